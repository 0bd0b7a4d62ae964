package com.rallevex.ad;

public final class R {
    private R() {
    }
}
