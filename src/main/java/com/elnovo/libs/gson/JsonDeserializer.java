package com.elnovo.libs.gson;

import java.lang.reflect.Type;

/**
 * Interface for a custom deserializer.
 */
public interface JsonDeserializer<T> {
    /**
     * Throws JsonParseException when the element cannot be read as typeOfT.
     */
    T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
