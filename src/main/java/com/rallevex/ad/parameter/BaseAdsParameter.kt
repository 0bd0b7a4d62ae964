/*
 * Mirrors a subclass's @JsonKey-annotated fields to and from the private "adsParameter"
 * SharedPreferences file by reflection. Only fields declared directly in the runtime class are
 * scanned. Only primitive boolean, primitive int and String fields are handled, so nullable
 * Boolean or Int properties and other types are skipped.
 */
package com.rallevex.ad.parameter

import android.content.Context
import android.content.SharedPreferences
import com.rallevex.ad.parameter.annotation.JsonKey

abstract class BaseAdsParameter {

    private val ADS_PARAMETER_SP = "adsParameter"

    fun loadFromSharePreferencesIfNeed(context: Context) {
        val pf = context.getSharedPreferences(ADS_PARAMETER_SP, Context.MODE_PRIVATE)
        // 反射字段
        val fields = this::class.java.declaredFields
        fields.forEach { field ->
            if (field.annotations.isNotEmpty()) {
                field.isAccessible = true
                // JsonKey注解,表示字段对应的参数键
                val annotation = field.annotations.firstNotNullOfOrNull { it as? JsonKey }
                annotation?.let {
                    when (field.type) {
                        Boolean::class.javaPrimitiveType -> {
                            // The current field value is the default, so a key never saved leaves
                            // the field unchanged.
                            field.setBoolean(this, pf.getBoolean(it.key, field.getBoolean(this)))
                        }
                        Int::class.javaPrimitiveType -> {
                            field.setInt(this, pf.getInt(it.key, field.getInt(this)))
                        }
                        String::class.java -> {
                            // A String field that is null here makes the cast throw.
                            field.set(this, pf.getString(it.key, field.get(this) as String))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each handled field is written under its JsonKey key; nothing in this function suspends.
     */
    suspend fun updateToSharePreferences(context: Context) {
        val pf = context.getSharedPreferences(ADS_PARAMETER_SP, Context.MODE_PRIVATE)
        val editor = pf.edit()
        // 反射字段
        val fields = this::class.java.declaredFields
        fields.forEach { field ->
            if (field.annotations.isNotEmpty()) {
                field.isAccessible = true
                // JsonKey注解,表示字段对应的参数键
                val annotation = field.annotations.firstNotNullOfOrNull { it as? JsonKey }
                annotation?.let {
                    when (field.type) {
                        Boolean::class.javaPrimitiveType -> {
                            editor.putBoolean(it.key, field.getBoolean(this))
                        }
                        Int::class.javaPrimitiveType -> {
                            editor.putInt(it.key, field.getInt(this))
                        }
                        String::class.java -> {
                            editor.putString(it.key, field.get(this) as String)
                        }
                    }
                }
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the call returns before the file is written.
        editor.apply()
    }

}
