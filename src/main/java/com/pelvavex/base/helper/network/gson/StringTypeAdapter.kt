/*
 * Makes Gson turn a JSON null into an empty string when reading and a null field into an empty
 * string when writing, so a null string is never sent as JSON null.
 */
package com.pelvavex.base.helper.network.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a null string as "", so that non-null fields stay non-null.
 */
class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        out.value(value ?: "")
    }

    override fun read(reader: JsonReader): String {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return ""
        }
        // nextString also accepts a number token and returns its text, so 12 reads as "12"; a
        // boolean, array or object throws IllegalStateException.
        return reader.nextString()
    }
}
