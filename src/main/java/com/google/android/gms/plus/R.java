package com.google.android.gms.plus;

public final class R {
    public static final class drawable {
        public static final int ic_plusone_medium_off_client = 2131230982;
        public static final int ic_plusone_small_off_client = 2131230983;
        public static final int ic_plusone_standard_off_client = 2131230984;
        public static final int ic_plusone_tall_off_client = 2131230985;
    }
}
