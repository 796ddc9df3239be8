package com.elnovo.libs.gson.internal;

/**
 * Constructs instances of {@code T}.
 */
public interface ObjectConstructor<T> {
    /**
     * Takes no arguments, so any type information must be captured when the constructor is
     * created.
     */
    T construct();
}
