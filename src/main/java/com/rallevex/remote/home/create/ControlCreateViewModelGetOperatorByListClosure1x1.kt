package com.rallevex.remote.home.create

import com.google.gson.reflect.TypeToken

class ControlCreateViewModelGetOperatorByListClosure1x1 : TypeToken<List<StbCity>>()
