package com.rallevex.remote.home.create

import com.google.gson.reflect.TypeToken

class ControlCreateViewModelGetProvincesListClosure1x1 : TypeToken<List<Province>>()
