package com.example.memorydemo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
