package com.elnovo.libs.gson;

import java.lang.reflect.Type;

/**
 * Context used when serializing a Java object to JSON.
 */
public interface JsonSerializationContext {
    JsonElement serialize(Object src);

    /**
     * Use this overload when the runtime class of src loses generic type information.
     */
    JsonElement serialize(Object src, Type typeOfSrc);
}
