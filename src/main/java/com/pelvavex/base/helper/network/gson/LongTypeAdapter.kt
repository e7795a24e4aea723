package com.pelvavex.base.helper.network.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a null or empty value as 0L and a number sent as a string as that number.
 */
class LongTypeAdapter : TypeAdapter<Long>() {
    override fun write(out: JsonWriter, value: Long?) {
        out.value(value ?: 0L)
    }

    override fun read(reader: JsonReader): Long {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0L
        }
        val text = reader.nextString()
        return if (text.isEmpty()) 0L else text.toLong()
    }
}
