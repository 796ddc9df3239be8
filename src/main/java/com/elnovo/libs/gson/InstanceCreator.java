package com.elnovo.libs.gson;

import java.lang.reflect.Type;

/**
 * Used when deserializing a specific type needs to be created via a custom creator.
 */
public interface InstanceCreator<T> {
    /**
     * The requested type may be generic, such as a parameterized type.
     */
    T createInstance(Type type);
}
