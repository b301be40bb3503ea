package com.tool.myad;

public final class R {

    private R() {
    }

    public static final class id {

        public static int splash_ad_container = 2131363567;

        private id() {
        }
    }

    public static final class layout {
        public static int splash_ad_show = 2131559040;

        private layout() {
        }
    }

}
