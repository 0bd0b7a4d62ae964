/*
 * Builds ad parameter objects from a JSONObject by reflection: parseJson creates the target class
 * and, for each declared field with a JsonKey annotation whose key is present, stores the value
 * that parseJsonField produces. parseJsonField chooses a decoding from the field's qualifier and
 * type annotations. It reads primitives and strings directly, hands objects to parseObj and arrays
 * to parseList, and these call back into parseJsonField for nested fields. Qualifier annotations
 * pick between keys, or between per-language and per-country entries, using Utils and the Context.
 * parseJson keeps its subTypes in the shared listType field only while it runs, so parseList can
 * find list element classes by simple name.
 */
package com.rallevex.ads.parameter

import android.content.Context
import com.rallevex.ads.Utils
import com.rallevex.ads.parameter.annotation.CNQualifier
import com.rallevex.ads.parameter.annotation.CountryQualifier
import com.rallevex.ads.parameter.annotation.JsonKey
import com.rallevex.ads.parameter.annotation.LanguageQualifier
import com.rallevex.ads.parameter.annotation.ListType
import com.rallevex.ads.parameter.annotation.ObjectType
import java.lang.reflect.Field
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class AdsParameterParser {
    companion object {
        // Element classes available to parseList while a parseJson call is running
        private var listType: List<Class<*>> = listOf()
        fun parseJson(
            context: Context,
            clazz: Class<out BaseAdsParameter>,
            obj: JSONObject,
            subTypes: List<Class<*>> = listOf()
        ): BaseAdsParameter {
            // newInstance needs an accessible no-argument constructor, and any field the JSON does
            // not set keeps the value that constructor gives it.
            val createObj = clazz.newInstance()
            // This must be set before the field loop, because every ListType field that reaches
            // parseList looks up its element class here; after the reset, parseList finds only the
            // common types.
            listType = subTypes
            // declaredFields holds only fields declared on the concrete class itself, so annotated
            // fields inherited from a superclass are not filled.
            createObj.javaClass.declaredFields.forEach {
                setFieldValue(context, it, createObj, obj)
            }
            listType = listOf()
            return createObj
        }

        /**
         * Fills one top-level field. Presence is checked only against the JsonKey key, so a
         * CNQualifier field is parsed only when that key exists, even on a CN device where the CN
         * key is the one read. nestedObj is false here, so unqualified object and list values go
         * through getString and are parsed again.
         */
        private fun setFieldValue(context: Context, field: Field, obj: Any, jsonObj: JSONObject) {
            if (field.annotations.isEmpty()) return
            // This is needed so set also works on private fields.
            field.isAccessible = true

            val keyAnnotation = field.annotations.firstOrNull { it is JsonKey }
            // If a field carries several qualifier or type annotations, the first one in the
            // annotations array is used.
            val qualifierAnnotation =
                field.annotations.firstOrNull { it is CNQualifier || it is LanguageQualifier || it is CountryQualifier }
            val typeAnnotation =
                field.annotations.firstOrNull { it is ObjectType || it is ListType }
            keyAnnotation?.let {
                it as JsonKey
                if (jsonObj.has(it.key())) {
                    field.set(obj, parseJsonField(context,field.type, it,
                        typeAnnotation, qualifierAnnotation, jsonObj, false))
                }
            }
        }

        /**
         * Builds a nested object the same way parseJson does, but through getDeclaredConstructor,
         * so the class needs a no-argument constructor. It passes nestedObj as true, so object and
         * list values are read as real JSON objects and arrays, not as strings.
         */
        private fun parseObj(context: Context, clazz: Class<*>, jsonObj: JSONObject): Any {
            val obj = clazz.getDeclaredConstructor().newInstance()
            obj.javaClass.declaredFields.forEach { field ->
                if (field.annotations.isEmpty()) {
                    return@forEach
                }
                field.isAccessible = true
                val keyAnnotation = field.annotations.firstOrNull { it is JsonKey }
                val qualifierAnnotation =
                    field.annotations.firstOrNull { it is CNQualifier || it is LanguageQualifier || it is CountryQualifier }
                val typeAnnotation =
                    field.annotations.firstOrNull { it is ObjectType || it is ListType }
                keyAnnotation?.let {
                    it as JsonKey
                    if (jsonObj.has(it.key())) {
                        field.set(obj, parseJsonField(context,field.type, it,
                            typeAnnotation, qualifierAnnotation, jsonObj,
                            true))
                    }
                }
            }
            return obj
        }

        /**
         * Decodes an array for a ListType field. Names in CommonListParameterParser.commonTypes,
         * compared in lower case with the default locale, are passed on to it. Any other name must
         * exactly match the simpleName of a class in listType, or an IllegalArgumentException is
         * thrown.
         */
        private fun parseList(context: Context, clazzSimpleName: String, jsonArray: JSONArray): Any {
            if (CommonListParameterParser.commonTypes.contains(clazzSimpleName.lowercase(Locale.getDefault()))) {
                return CommonListParameterParser.parseList(
                    clazzSimpleName.lowercase(Locale.getDefault()),
                    jsonArray
                )
            }
            val resultList = mutableListOf<Any>()
            val paramClass = listType.firstOrNull { it.simpleName == clazzSimpleName }
                ?: throw IllegalArgumentException("参数类型不对 $clazzSimpleName")
            // Each element must be a JSON object, or getJSONObject throws and the whole parse
            // fails; an empty array gives an empty list.
            repeat(jsonArray.length()) { index ->
                resultList.add(parseObj(context, paramClass, jsonArray.getJSONObject(index)))
            }
            return resultList
        }

        /**
         * Returns the value to store for one field. With no qualifier the type annotation decides;
         * with one, the qualifier decides which key or sub-entry is read. A missing key or a wrong
         * JSON type shows up as a JSONException from the getters.
         */
        private fun parseJsonField(
            context: Context,
            clazz: Class<*>,
            keyAnnotation: JsonKey,
            typeAnnotation: Annotation?,
            qualifierAnnotation: Annotation?,
            jsonObj: JSONObject,
            nestedObj: Boolean
        ): Any {
            return if (qualifierAnnotation == null) {
                when (typeAnnotation) {
                    is ObjectType -> {
                        parseObj(
                            context,clazz,
                            jsonObj.getJSONObject(keyAnnotation.key())
                        )
                    }
                    is ListType -> {
                        // Top-level lists are read as a string and parsed again, so a value stored
                        // as the text "[{...}]" becomes a JSONArray here.
                        if (!nestedObj) {
                            val value = jsonObj.getString(keyAnnotation.key())
                            parseList(
                                context,typeAnnotation.clazzSimpleName(),
                                JSONArray(value)
                            )
                        } else {
                            parseList(context,
                                typeAnnotation.clazzSimpleName(),
                                jsonObj.getJSONArray(keyAnnotation.key())
                            )
                        }
                    }
                    else -> {
                        when (clazz) {
                            // Booleans are stored as integers: 1 gives true, and 0 or any other
                            // number gives false.
                            Boolean::class.javaPrimitiveType -> {
                                jsonObj.getInt(keyAnnotation.key()) == 1
                            }
                            Int::class.javaPrimitiveType -> {
                                jsonObj.getInt(keyAnnotation.key())
                            }
                            Long::class.javaPrimitiveType -> {
                                jsonObj.getLong(keyAnnotation.key())
                            }
                            String::class.java -> {
                                jsonObj.getString(keyAnnotation.key())
                            }
                            else -> {
                                // A field of any other class with no type annotation is also
                                // treated as an object, read from string text at the top level and
                                // from a nested object otherwise.
                                if (!nestedObj) {
                                    val jsonObject = JSONObject(jsonObj.getString(keyAnnotation.key()))
                                    parseObj(context,clazz, jsonObject)
                                } else {
                                    parseObj(context,clazz, jsonObj.getJSONObject(keyAnnotation.key()))
                                }
                            }
                        }
                    }
                }
            } else {
                when (qualifierAnnotation) {
                    is CNQualifier -> {
                        val isCountryCN = Utils.isCN(context)
                        // On a CN device the qualifier's key replaces the JsonKey key. For
                        // example, with JsonKey "a" and qualifier key "a_cn", isCN true reads
                        // "a_cn".
                        val key = if (isCountryCN) qualifierAnnotation.key() else keyAnnotation.key()
                        when (typeAnnotation) {
                            is ObjectType -> {
                                // Accepts the entry as either a nested JSON object or a string of
                                // JSON object text; the getOrDefault argument is built eagerly,
                                // before the runCatching result is known.
                                parseObj(
                                    context,clazz, runCatching {
                                        jsonObj.getJSONObject(key)
                                    }.getOrDefault(JSONObject(jsonObj.getString(key))))
                            }
                            is ListType -> {
                                // Unlike the unqualified path, a CN-qualified list must be a real
                                // JSON array at any nesting level, not a string.
                                parseList(context,
                                    typeAnnotation.clazzSimpleName(),
                                    jsonObj.getJSONArray(key)
                                )
                            }
                            else -> {
                                when (clazz) {
                                    Boolean::class.javaPrimitiveType -> {
                                        jsonObj.getInt(if (isCountryCN) qualifierAnnotation.key() else keyAnnotation.key()) == 1
                                    }
                                    Int::class.javaPrimitiveType -> {
                                        jsonObj.getInt(if (isCountryCN) qualifierAnnotation.key() else keyAnnotation.key())
                                    }
                                    Long::class.javaPrimitiveType -> {
                                        jsonObj.getLong(if (isCountryCN) qualifierAnnotation.key() else keyAnnotation.key())
                                    }
                                    String::class.java -> {
                                        jsonObj.getString(if (isCountryCN) qualifierAnnotation.key() else keyAnnotation.key())
                                    }
                                    else -> {
                                        // CN-qualified fields of any other class need an
                                        // ObjectType annotation; without one, parsing stops here.
                                        throw IllegalArgumentException("UnSupport type")
                                    }
                                }
                            }
                        }
                    }
                    is LanguageQualifier -> {
                        // Value for the current language code, falling back to "others"
                        val main = runCatching { jsonObj.getJSONObject(keyAnnotation.key()) }
                            .getOrDefault(JSONObject(jsonObj.getString(keyAnnotation.key())))
                        // main maps language codes to entries. If Utils returns "de", the "de"
                        // entry is used; if that entry is missing or of the wrong JSON type,
                        // "others" is read instead, and a missing "others" throws.
                        if (typeAnnotation is ListType) {
                            parseList(
                                context,
                                typeAnnotation.clazzSimpleName(),
                                runCatching { main.getJSONArray(Utils.getLanguageCode(context)) }
                                    .getOrElse { main.getJSONArray("others") }
                            )
                        } else {
                            // Anything not annotated ListType is built with parseObj, so primitive
                            // or String fields cannot be decoded with LanguageQualifier.
                            parseObj(
                                context,clazz,
                                runCatching { main.getJSONObject(Utils.getLanguageCode(context)) }
                                    .getOrElse { main.getJSONObject("others") }
                            )
                        }
                    }
                    else -> {
                        // Only CountryQualifier can reach this branch, since qualifierAnnotation
                        // is limited to the three qualifier types. It works like the language
                        // branch, with the country code from Utils as the sub-key and "others" as
                        // the fallback.
                        val main = runCatching { jsonObj.getJSONObject(keyAnnotation.key()) }
                            .getOrDefault(JSONObject(jsonObj.getString(keyAnnotation.key())))
                        if (typeAnnotation is ListType) {
                            parseList(
                                context,
                                typeAnnotation.clazzSimpleName(),
                                runCatching { main.getJSONArray(Utils.getCountryCode(context)) }.getOrElse { main.getJSONArray("others") }
                            )
                        } else {
                            parseObj(
                                context,clazz,
                                runCatching { main.getJSONObject(Utils.getCountryCode(context)) }.getOrElse { main.getJSONObject("others") }
                            )
                        }
                    }
                }
            }
        }
    }
}
