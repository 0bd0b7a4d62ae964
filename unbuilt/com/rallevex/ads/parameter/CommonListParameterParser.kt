/*
 * Turns a JSONArray into an ArrayList of one primitive type or String, chosen by a lowercase type
 * name. parseList picks one private helper per type. Each helper walks the indices from 0 up to
 * the array length and reads every element with the matching JSONArray getter.
 */
package com.rallevex.ads.parameter

import org.json.JSONArray
import org.json.JSONException

class CommonListParameterParser {
    companion object {
        /**
         * These are the seven names that parseList accepts; matching is case-sensitive, so "Int"
         * or "String" is rejected.
         */
        val commonTypes = arrayListOf(
            "boolean",
            "short",
            "int",
            "long",
            "float",
            "double",
            "string"
        )

        @Throws(JSONException::class)
        fun parseList(clazzSimpleName: String, jsonArray: JSONArray): Any {
            // A name that matches no branch falls through to the IllegalArgumentException below,
            // not to a JSONException.
            when (clazzSimpleName) {
                "boolean" -> return parseBooleanList(jsonArray)
                "short" -> return parseShortList(jsonArray)
                "int" -> return parseIntList(jsonArray)
                "long" -> return parseLongList(jsonArray)
                "float" -> return parseFloatList(jsonArray)
                "double" -> return parseDoubleList(jsonArray)
                "string" -> return parseStringList(jsonArray)
            }
            throw IllegalArgumentException("UnSupport Type")
        }

        private fun parseStringList(jsonArray: JSONArray): Any {
            val result = arrayListOf<String>()
            // The range excludes length, so an empty array gives an empty list.
            for (i in 0..<jsonArray.length()) {
                result.add(jsonArray.getString(i))
            }
            return result
        }

        private fun parseDoubleList(jsonArray: JSONArray): Any {
            val result = arrayListOf<Double>()
            for (i in 0..<jsonArray.length()) {
                // An element that cannot be converted to the requested type raises a
                // JSONException, which parseList declares.
                result.add(jsonArray.getDouble(i))
            }
            return result
        }

        private fun parseFloatList(jsonArray: JSONArray): Any {
            val result = arrayListOf<Float>()
            for (i in 0..<jsonArray.length()) {
                // Each value is read as a double and then narrowed, so precision is lost beyond
                // about seven significant digits.
                result.add(jsonArray.getDouble(i).toFloat())
            }
            return result
        }

        private fun parseLongList(jsonArray: JSONArray): Any {
            val result = arrayListOf<Long>()
            for (i in 0..<jsonArray.length()) {
                result.add(jsonArray.getLong(i))
            }
            return result
        }

        private fun parseIntList(jsonArray: JSONArray): Any {
            val result = arrayListOf<Int>()
            for (i in 0..<jsonArray.length()) {
                result.add(jsonArray.getInt(i))
            }
            return result
        }

        private fun parseShortList(jsonArray: JSONArray): Any {
            val result = arrayListOf<Short>()
            for (i in 0..<jsonArray.length()) {
                // toShort keeps only the low 16 bits, so 40000 becomes 40000 - 65536 = -25536.
                result.add(jsonArray.getInt(i).toShort())
            }
            return result
        }

        private fun parseBooleanList(jsonArray: JSONArray): Any {
            val result = arrayListOf<Boolean>()
            for (i in 0..<jsonArray.length()) {
                result.add(jsonArray.getBoolean(i))
            }
            return result
        }
    }
}
