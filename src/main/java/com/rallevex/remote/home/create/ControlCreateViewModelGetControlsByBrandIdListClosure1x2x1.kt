package com.rallevex.remote.home.create

import com.google.gson.reflect.TypeToken
import com.rallevex.remote.entity.RemoteIndex

class ControlCreateViewModelGetControlsByBrandIdListClosure1x2x1 : TypeToken<List<RemoteIndex>>()
