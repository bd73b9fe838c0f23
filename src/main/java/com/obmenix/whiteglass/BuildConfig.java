package com.obmenix.whiteglass;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
