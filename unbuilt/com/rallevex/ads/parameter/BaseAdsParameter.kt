/*
 * Saves a subclass's annotated fields to one private SharedPreferences file and loads them back,
 * using reflection. Each field that has a JsonKey annotation is read or written under that key.
 * Only primitive boolean, primitive int and String fields are handled; other types are skipped
 * silently. Loading overwrites a field only when a stored value exists, and saving writes the
 * fields' current values.
 */
package com.rallevex.ads.parameter

import android.content.Context
import com.rallevex.ads.parameter.annotation.JsonKey

abstract class BaseAdsParameter {
    /**
     * Both methods use this file name, so changing it means values saved under the old name are no
     * longer read.
     */
    private val ADS_PARAMETER_SP = "adsParameter"

    fun loadFromSharePreferencesIfNeed(context: Context) {
        val sharedPreferences = context.getSharedPreferences(ADS_PARAMETER_SP, Context.MODE_PRIVATE)
        // declaredFields lists only the fields of the runtime subclass itself, so fields declared
        // in an intermediate superclass are not persisted.
        val declaredFields = javaClass.declaredFields

        for (field in declaredFields) {
            if (field.annotations.isNotEmpty()) {
                // Kotlin backing fields are private, so get and set throw IllegalAccessException
                // without this.
                field.isAccessible = true
                val jsonKey = field.annotations.find { it is JsonKey } as? JsonKey

                if (jsonKey != null) {
                    // Only a non-null Kotlin Boolean compiles to a primitive boolean; a nullable
                    // Boolean? is boxed, matches no branch and is skipped.
                    if (field.type == Boolean::class.javaPrimitiveType) {
                        field.setBoolean(
                            this,
                            sharedPreferences.getBoolean(jsonKey.key, field.getBoolean(this))
                        )
                    } else if (field.type == Int::class.javaPrimitiveType) {
                        field.setInt(
                            this,
                            sharedPreferences.getInt(jsonKey.key, field.getInt(this))
                        )
                    } else if (field.type == String::class.java) {
                        // The field must hold a non-null String here, because the cast to String
                        // fails on null.
                        field.set(
                            this,
                            sharedPreferences.getString(jsonKey.key, field.get(this) as String)
                        )
                    }
                }
            }
        }
    }

    @Throws(IllegalAccessException::class)
    suspend fun updateToSharePreferences(context: Context) {
        val sharedPreferences = context.getSharedPreferences(ADS_PARAMETER_SP, Context.MODE_PRIVATE)
        // All puts collect on this one editor and are written together by the apply call at the
        // end.
        val editor = sharedPreferences.edit()
        val declaredFields = javaClass.declaredFields

        for (field in declaredFields) {
            if (field.annotations.isNotEmpty()) {
                field.isAccessible = true
                val jsonKey = field.annotations.find { it is JsonKey } as? JsonKey

                if (jsonKey != null) {
                    if (field.type == Boolean::class.javaPrimitiveType) {
                        editor.putBoolean(
                            jsonKey.key,
                            field.getBoolean(this)
                        )
                    } else if (field.type == Int::class.javaPrimitiveType) {
                        editor.putInt(
                            jsonKey.key,
                            field.getInt(this)
                        )
                    } else if (field.type == String::class.java) {
                        editor.putString(
                            jsonKey.key,
                            field.get(this) as String
                        )
                    }
                }
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // with no failure reported to the caller.
        editor.apply()
    }
}
