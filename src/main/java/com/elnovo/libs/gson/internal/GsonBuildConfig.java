package com.elnovo.libs.gson.internal;

/**
 * Stores a few build-time configuration constants.
 */
public final class GsonBuildConfig {
    public static final String VERSION = "2.10.1";

    /**
     * The private constructor stops instantiation, because this class only holds constants.
     */
    private GsonBuildConfig() {
    }
}
