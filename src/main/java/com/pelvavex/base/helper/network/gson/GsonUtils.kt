/*
 * Builds a Gson for network JSON. Date fields use the "yyyy-MM-dd HH:mm:ss" pattern together with
 * JsonDateDeserializer. The listed number types and String go through this package's own adapters,
 * and maps with complex keys are written as arrays of key/value pairs.
 */
package com.pelvavex.base.helper.network.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvavex.base.helper.utils.JsonDateDeserializer
import java.util.Date

class GsonUtils {

    companion object {

        /**
         * Each call builds and returns a new Gson instance.
         */
        fun createGson(): Gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapter(Date::class.java, JsonDateDeserializer())
                .registerTypeAdapter(Int::class.java, IntegerTypeAdapter())
                .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
                .registerTypeAdapter(Long::class.java, LongTypeAdapter())
                .registerTypeAdapter(Float::class.java, FloatTypeAdapter())
                .registerTypeAdapter(String::class.java, StringTypeAdapter())
                .enableComplexMapKeySerialization()
                .create()

    }
}
