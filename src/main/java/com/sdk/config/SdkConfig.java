package com.sdk.config;

// Carrier sign-in SDK settings.
public final class SdkConfig {
    public static int flag;
}
