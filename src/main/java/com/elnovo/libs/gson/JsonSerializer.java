package com.elnovo.libs.gson;

import java.lang.reflect.Type;

/**
 * Interface for a custom serializer.
 */
public interface JsonSerializer<T> {
    /**
     * Returns the JSON tree for src; the context serializes any nested values.
     */
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
