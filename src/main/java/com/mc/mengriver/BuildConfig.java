package com.mc.mengriver;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
