package com.elnovo.libs.gson;

import com.elnovo.libs.gson.reflect.TypeToken;

/**
 * Creates type adapters for multiple types.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
