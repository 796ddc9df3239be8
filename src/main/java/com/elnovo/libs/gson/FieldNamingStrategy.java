package com.elnovo.libs.gson;

import java.lang.reflect.Field;

/**
 * Used to determine the serialized name of a field.
 */
public interface FieldNamingStrategy {
    /**
     * Returns the JSON property name to use for the given field.
     */
    String translateName(Field f);
}
