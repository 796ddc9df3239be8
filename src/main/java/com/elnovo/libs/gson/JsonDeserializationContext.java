package com.elnovo.libs.gson;

import java.lang.reflect.Type;

/**
 * Context used when deserializing a JSON element into a Java object.
 */
public interface JsonDeserializationContext {
    <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;
}
