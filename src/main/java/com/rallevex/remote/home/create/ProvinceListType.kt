/*
 * Captures List<Province> as a Gson type for parsing JSON arrays.
 */
package com.rallevex.remote.home.create

import com.google.gson.reflect.TypeToken

class ProvinceListType : TypeToken<List<Province>>()
