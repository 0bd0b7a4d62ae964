/*
 * Captures List<StbCity> as a Gson type for parsing JSON arrays.
 */
package com.rallevex.remote.home.create

import com.google.gson.reflect.TypeToken

class StbCityListType : TypeToken<List<StbCity>>()
