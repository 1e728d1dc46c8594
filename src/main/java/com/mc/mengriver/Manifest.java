package com.mc.mengriver;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name for JPush messages; must equal the one declared in the app manifest.
         */
        public static final String JPUSH_MESSAGE="com.mc.mengriver.permission.JPUSH_MESSAGE";
    }
}
