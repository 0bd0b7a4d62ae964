/*
 * Fills the annotated fields of a BaseAdsParameter from a JSONObject by reflection. parseJson
 * stores the caller's subTypes in the shared listType field, then hands each declared field to
 * setFieldValue, which reads the field's JsonKey, its qualifier and its type annotation.
 * parseJsonField picks a lookup strategy from the qualifier, either a plain key, a
 * region-dependent key, or a language or country map with an "others" entry, and then converts by
 * type. Nested objects are built by parseObj and lists by parseList, and both recurse back into
 * parseJsonField. listType must be set before any custom-typed list is parsed, and it is cleared
 * again when parseJson returns.
 */
package com.rallevex.ad.parameter

import android.content.Context
import com.rallevex.ad.impl.utils.Utils
import com.rallevex.ad.parameter.annotation.CNQualifier
import com.rallevex.ad.parameter.annotation.CountryQualifier
import com.rallevex.ad.parameter.annotation.JsonKey
import com.rallevex.ad.parameter.annotation.LanguageQualifier
import com.rallevex.ad.parameter.annotation.ListType
import com.rallevex.ad.parameter.annotation.ObjectType
import java.lang.reflect.Field
import org.json.JSONArray
import org.json.JSONObject

/**
 * Has no instance members; all parsing goes through the companion's parseJson.
 */
class AdsParameterParser {

    companion object {

        /**
         * Candidate element classes for ListType fields that are not common types, matched by
         * simple name in parseList; holds the subTypes of the current parseJson call and is empty
         * otherwise.
         */
        private var listType: List<Class<*>> = emptyList()

        /**
         * Fills and returns the same parameter instance. Only the runtime class's own declared
         * fields are visited, so fields inherited from a superclass are never set.
         */
        fun <T : BaseAdsParameter> parseJson(
            context: Context,
            parameter: T,
            obj: JSONObject,
            subTypes: List<Class<*>> = emptyList()
        ): T {
            // Set before walking the fields, because nested parseList calls resolve custom element
            // classes from it.
            listType = subTypes
            parameter::class.java.declaredFields.forEach {
                setFieldValue(context, it, parameter, obj)
            }
            listType = emptyList()
            return parameter
        }

        private fun setFieldValue(
            context: Context,
            field: Field,
            obj: Any,
            jsonObj: JSONObject
        ) {
            // Fields with no annotations, or with annotations but no JsonKey, keep whatever value
            // they already had.
            val annotations = field.annotations
            if (annotations.isNotEmpty()) {
                // Required so private fields can be written through field.set.
                field.isAccessible = true
                val keyField = annotations.firstOrNull { it is JsonKey } as? JsonKey
                // If several qualifiers are present, the first one in annotation order is used.
                val filter: Annotation? = annotations.firstOrNull {
                    return@firstOrNull (it is CNQualifier || it is LanguageQualifier || it is CountryQualifier)
                }
                val typeAnnotation =
                    annotations.firstOrNull { it is ObjectType || it is ListType }

                // The presence check covers only JsonKey.key; a missing key leaves the field
                // unchanged. Passing false marks this as a top-level field, so list and object
                // values may arrive as JSON-encoded strings.
                if (keyField != null && jsonObj.has(keyField.key)) {
                    field.set(
                        obj,
                        parseJsonField(
                            context,
                            field.type,
                            keyField,
                            typeAnnotation,
                            filter,
                            jsonObj,
                            false
                        )
                    )
                }
            }
        }

        /**
         * Creates clazz through its no-argument constructor, which getDeclaredConstructor requires
         * to exist, and fills it like setFieldValue does. It passes true for nesting, so lists and
         * objects are read directly as JSON arrays and objects.
         */
        private fun parseObj(
            context: Context,
            clazz: Class<*>,
            jsonObj: JSONObject
        ): Any {
            val obj = clazz.getDeclaredConstructor().newInstance()
            obj::class.java.declaredFields.forEach {
                val annotations = it.annotations
                if (annotations.isNotEmpty()) {
                    it.isAccessible = true
                    val keyField = annotations.firstOrNull { annotation ->
                        annotation is JsonKey
                    } as? JsonKey
                    val filterField = annotations.firstOrNull { annotation ->
                        return@firstOrNull (annotation is CNQualifier || annotation is LanguageQualifier || annotation is CountryQualifier)
                    }
                    val typeAnnotation =
                        annotations.firstOrNull { annotation ->
                            annotation is ObjectType || annotation is ListType
                        }
                    if (keyField != null && jsonObj.has(keyField.key)) {
                        val value = parseJsonField(
                            context,
                            it.type,
                            keyField,
                            typeAnnotation,
                            filterField,
                            jsonObj,
                            true
                        )
                        it.set(obj, value)
                    }
                }
            }
            return obj
        }

        private fun parseList(
            context: Context,
            clazzSimpleName: String,
            jsonArray: JSONArray
        ): Any {
            // Names are lowercased before the check, so "String" and "string" select the same
            // common parser.
            return if (CommonListParameterParser.commonTypes.contains(clazzSimpleName.lowercase())) {
                CommonListParameterParser.parseList(clazzSimpleName.lowercase(), jsonArray)
            } else {
                val itemList = mutableListOf<Any>()
                // Unlike the common-type check, this lookup is an exact, case-sensitive simpleName
                // match against listType. An unknown name throws.
                val clazz = listType.firstOrNull {
                    it.simpleName == clazzSimpleName
                } ?: throw IllegalArgumentException("参数类型不对 $clazzSimpleName")
                // Every array element must be a JSON object, since getJSONObject throws on any
                // other element.
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    val value = parseObj(
                        context,
                        clazz,
                        jsonObj
                    )
                    itemList.add(value)
                }
                itemList
            }
        }

        private fun parseJsonField(
            context: Context,
            clazz: Class<*>,
            keyAnnotation: JsonKey,
            typeAnnotation: Annotation?,
            qualifierAnnotation: Annotation?,
            jsonObj: JSONObject,
            fieldIsNested: Boolean
        ): Any {
            // With no qualifier the value sits directly under JsonKey.key. CNQualifier switches
            // the key by region. The language and country branches treat the value as a map from
            // locale code to entry.
            return when (qualifierAnnotation) {
                null -> {
                    when (typeAnnotation) {
                        is ObjectType -> {
                            val obj = jsonObj.getJSONObject(keyAnnotation.key)
                            parseObj(context, clazz, obj)
                        }

                        is ListType -> {
                            // A top-level value is read as a string and parsed into an array,
                            // which lets the source hold the array as encoded text. A nested value
                            // is read as an array directly.
                            val jsonArray = if (!fieldIsNested) {
                                JSONArray(jsonObj.getString(keyAnnotation.key))
                            } else {
                                jsonObj.getJSONArray(keyAnnotation.key)
                            }
                            parseList(
                                context,
                                typeAnnotation.clazzSimpleName,
                                jsonArray
                            )
                        }

                        else -> {
                            when (clazz) {
                                // Booleans are stored as ints: 1 gives true, and any other int,
                                // such as 0 or 2, gives false.
                                Boolean::class.javaPrimitiveType -> {
                                    val value = jsonObj.getInt(keyAnnotation.key)
                                    value == 1
                                }

                                Int::class.javaPrimitiveType -> {
                                    jsonObj.getInt(keyAnnotation.key)
                                }

                                Long::class.javaPrimitiveType -> {
                                    jsonObj.getLong(keyAnnotation.key)
                                }

                                // A Kotlin String field's type is java.lang.String, so this
                                // matches it.
                                String::class.java -> {
                                    jsonObj.getString(keyAnnotation.key)
                                }

                                else -> {
                                    // Only primitive boolean, int and long matched above. Any
                                    // other type, including boxed ones, is parsed as an object,
                                    // read from a string at top level or directly when nested.
                                    val obj = if (!fieldIsNested) {
                                        JSONObject(jsonObj.getString(keyAnnotation.key))
                                    } else {
                                        jsonObj.getJSONObject(keyAnnotation.key)
                                    }
                                    parseObj(context, clazz, obj)
                                }
                            }
                        }
                    }
                }

                is CNQualifier -> {
                    // When Utils.isCN is true, CNQualifier.key replaces JsonKey.key. That key was
                    // never checked with has, so it must exist, or the getters below throw. Field
                    // types outside the four simple types, with no type annotation, end in an
                    // IllegalArgumentException.
                    val key = if (Utils.isCN(context)) {
                        qualifierAnnotation.key
                    } else {
                        keyAnnotation.key
                    }
                    when (typeAnnotation) {
                        is ObjectType -> {
                            val value = runCatching {
                                jsonObj.getJSONObject(key)
                            }.getOrDefault(JSONObject(jsonObj.getString(key)))
                            parseObj(
                                context,
                                clazz,
                                value
                            )
                        }

                        is ListType -> {
                            // Here the array is always read directly, whatever the nesting, unlike
                            // the unqualified branch.
                            val jsonArray = jsonObj.getJSONArray(key)
                            parseList(
                                context,
                                typeAnnotation.clazzSimpleName,
                                jsonArray
                            )
                        }

                        else -> when (clazz) {
                            Boolean::class.javaPrimitiveType -> {
                                jsonObj.getInt(key) == 1
                            }

                            Int::class.javaPrimitiveType -> {
                                jsonObj.getInt(key)
                            }

                            Long::class.javaPrimitiveType -> {
                                jsonObj.getLong(key)
                            }

                            String::class.java -> {
                                jsonObj.getString(key)
                            }

                            else -> throw IllegalArgumentException("UnSupport type")
                        }
                    }
                }

                is LanguageQualifier -> {
                    // The value under JsonKey.key may be a nested object or a string holding one.
                    // In either case it becomes the language map.
                    val value = runCatching {
                        jsonObj.getJSONObject(keyAnnotation.key)
                    }.getOrDefault(JSONObject(jsonObj.getString(keyAnnotation.key)))
                    // Entry for the current language, otherwise the "others" entry
                    if (typeAnnotation is ListType) {
                        // Any failure for the current code, whether the key is missing or is not
                        // an array, falls back to "others". For example, a code of "fr" with no
                        // "fr" entry reads value["others"]. If "others" is missing too, the
                        // exception propagates.
                        val jsonArray = runCatching {
                            value.getJSONArray(Utils.getLanguageCode(context))
                        }.getOrElse { value.getJSONArray("others") }
                        parseList(
                            context,
                            typeAnnotation.clazzSimpleName,
                            jsonArray
                        )
                    } else {
                        // Without ListType the entry is always parsed as an object. Simple types
                        // such as Int or String are not supported under this qualifier.
                        val obj = runCatching {
                            value.getJSONObject(Utils.getLanguageCode(context))
                        }.getOrElse { value.getJSONObject("others") }
                        parseObj(context, clazz, obj)
                    }
                }

                else -> {
                    // Only CountryQualifier can reach this branch, because the filter selects just
                    // the three qualifier types. It mirrors the language branch, keyed by
                    // Utils.getCountryCode.
                    val value = runCatching {
                        jsonObj.getJSONObject(keyAnnotation.key)
                    }.getOrDefault(JSONObject(jsonObj.getString(keyAnnotation.key)))
                    if (typeAnnotation is ListType) {
                        val jsonArray = runCatching {
                            value.getJSONArray(Utils.getCountryCode(context))
                        }.getOrElse { value.getJSONArray("others") }
                        parseList(context, typeAnnotation.clazzSimpleName, jsonArray)
                    } else {
                        // Falls back to the "others" object whenever the country entry cannot be
                        // read as an object.
                        val obj = runCatching {
                            value.getJSONObject(Utils.getCountryCode(context))
                        }.getOrElse { value.getJSONObject("others") }
                        parseObj(context, clazz, obj)
                    }
                }
            }
        }
    }
}
