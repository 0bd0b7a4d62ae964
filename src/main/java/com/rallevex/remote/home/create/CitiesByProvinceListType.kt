/*
 * Subclassing TypeToken keeps List<StbCity> visible to Gson despite generic erasure.
 */
package com.rallevex.remote.home.create

import com.google.gson.reflect.TypeToken

class CitiesByProvinceListType : TypeToken<List<StbCity>>()
