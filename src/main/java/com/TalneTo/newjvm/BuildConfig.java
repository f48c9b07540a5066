package com.TalneTo.newjvm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
