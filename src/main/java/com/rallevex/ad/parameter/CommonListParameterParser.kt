/*
 * Turns a JSONArray into a typed MutableList, chosen by a lower-case primitive type name. The
 * result is returned as Any, so callers must cast it to the list type matching the name they
 * passed.
 */
package com.rallevex.ad.parameter

import org.json.JSONArray

class CommonListParameterParser {

    companion object {

        /**
         * Holds the same seven names that the when branches in parseList accept.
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

        fun parseList(
            clazzSimpleName: String,
            jsonArray: JSONArray,
        ): Any {
            // Any other name throws IllegalArgumentException, including capitalized ones like
            // "Int". An empty array yields an empty list. An element the JSONArray getter cannot
            // convert throws JSONException.
            return when (clazzSimpleName) {
                "boolean" -> parseBooleanList(jsonArray)
                "short" -> parseShortList(jsonArray)
                "int" -> parseIntList(jsonArray)
                "long" -> parseLongList(jsonArray)
                "float" -> parseFloatList(jsonArray)
                "double" -> parseDoubleList(jsonArray)
                "string" -> parseStringList(jsonArray)
                else -> {
                    throw IllegalArgumentException("UnSupport Type")
                }
            }
        }

        private fun parseStringList(jsonArray: JSONArray): Any {
            val list = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getString(i))
            }
            return list
        }

        private fun parseDoubleList(jsonArray: JSONArray): Any {
            val list = mutableListOf<Double>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getDouble(i))
            }
            return list
        }

        private fun parseFloatList(jsonArray: JSONArray): Any {
            val list = mutableListOf<Float>()
            for (i in 0 until jsonArray.length()) {
                // Each value is read as a double and then narrowed, so precision beyond float is
                // lost.
                list.add(jsonArray.getDouble(i).toFloat())
            }
            return list
        }

        private fun parseLongList(jsonArray: JSONArray): Any {
            val list = mutableListOf<Long>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getLong(i))
            }
            return list
        }

        private fun parseIntList(jsonArray: JSONArray): Any {
            val list = mutableListOf<Int>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getInt(i))
            }
            return list
        }

        private fun parseShortList(jsonArray: JSONArray): Any {
            val list = mutableListOf<Short>()
            for (i in 0 until jsonArray.length()) {
                // toShort keeps the low 16 bits, so 70000 becomes 4464.
                list.add(jsonArray.getInt(i).toShort())
            }
            return list
        }

        private fun parseBooleanList(jsonArray: JSONArray): Any {
            val list = mutableListOf<Boolean>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getBoolean(i))
            }
            return list
        }

    }

}
