package com.rallevex.remote.home.create
