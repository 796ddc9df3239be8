package com.elnovo.libs.gson.internal.bind;

import com.elnovo.libs.gson.TypeAdapter;

/**
 * Type adapter that exposes the adapter it delegates to for serialization.
 */
public abstract class SerializationDelegatingTypeAdapter<T> extends TypeAdapter<T> {
    /**
     * Returns the adapter that writes values on this adapter's behalf.
     */
    public abstract TypeAdapter<T> getSerializationDelegate();
}
