/*
 * Lets Retrofit send and receive bodies declared as String as raw text instead of JSON. The
 * factory answers only for the exact String type and returns null for anything else, so Retrofit
 * moves on to later factories. Both converters are stateless singletons shared by every call.
 */
package com.miteria.common.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class StringConverterFactory : Converter.Factory() {
    companion object {
        val mediaType: MediaType? = MediaType.parse("text/plain")
    }
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody>? {
        return if (String::class.java == type) StringRequestConverter.instance else null
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation?>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        return if (String::class.java == type) StringResponseConverter.instance else null
    }

    class StringRequestConverter private constructor() : Converter<String?, RequestBody> {
        override fun convert(value: String?): RequestBody {
            // Request bodies go out labeled text/plain.
            return RequestBody.create(mediaType, value)
        }

        companion object {
            val instance = StringRequestConverter()
        }
    }

    class StringResponseConverter private constructor() : Converter<ResponseBody, String?> {
        override fun convert(value: ResponseBody?): String? {
            // string() reads the whole body into memory and then closes it.
            return value!!.string()
        }

        companion object {
            val instance = StringResponseConverter()
        }
    }
}
