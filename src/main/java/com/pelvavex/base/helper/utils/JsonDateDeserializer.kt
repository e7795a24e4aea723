/*
 * Gson deserializer for Date fields. It reads the JSON value as a string and first tries it as
 * epoch milliseconds, then tries two text patterns in order.
 */
package com.pelvavex.base.helper.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads a date sent as milliseconds or as "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd").
 */
class JsonDateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        val text = json.asString
        if (text.isEmpty()) return null
        text.toLongOrNull()?.let { return Date(it) }
        // The longer pattern must come first. parse stops once its pattern is matched and ignores
        // the rest, so the date-only pattern would drop the time.
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.CHINA).parse(text)
            } catch (e: ParseException) {
            }
        }
        // Reached only when every pattern has failed; an empty text already returned null.
        throw JsonParseException("not a date: $text")
    }
}
