package com.elnovo.libs.gson.internal;

import com.elnovo.libs.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Provides internal access to package private methods in {@link JsonReader}.
 */
public abstract class JsonReaderInternalAccess {
    /**
     * This is null until an implementation is assigned, and callers depend on it being set before
     * use.
     */
    public static JsonReaderInternalAccess INSTANCE;

    /** Shared helper to read JSON field names as values. */
    public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
