package com.rallevex.ad.csj;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int rallevex_tt_file_paths = 2131820546;

        private xml() {
        }
    }
}
