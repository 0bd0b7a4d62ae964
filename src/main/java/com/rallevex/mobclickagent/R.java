package com.rallevex.mobclickagent;

public final class R {
    private R() {
    }
}
