/*
 * Subclassing TypeToken keeps List<RemoteIndex> visible to Gson despite generic erasure.
 */
package com.rallevex.remote.home.create

import com.google.gson.reflect.TypeToken
import com.rallevex.remote.entity.RemoteIndex

class BrandControlsListType : TypeToken<List<RemoteIndex>>()
