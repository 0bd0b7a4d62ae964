/*
 * Captures List<Brand> as a Gson TypeToken so JSON arrays deserialize into typed brand lists.
 */
package com.rallevex.remote.home.create

import com.google.gson.reflect.TypeToken
import com.rallevex.remote.entity.Brand

class BrandListType internal constructor() : TypeToken<List<Brand>>()
