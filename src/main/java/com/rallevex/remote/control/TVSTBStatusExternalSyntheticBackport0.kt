package com.rallevex.remote.control
