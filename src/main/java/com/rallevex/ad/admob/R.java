package com.rallevex.ad.admob;

public final class R {
    private R() {
    }
}
