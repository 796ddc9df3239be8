package com.elnovo.libs.gson;

/**
 * Determines if a field or type should be excluded from serialization or deserialization.
 */
public interface ExclusionStrategy {
    /**
     * A true result excludes the field from serialization and deserialization.
     */
    boolean shouldSkipField(FieldAttributes f);

    boolean shouldSkipClass(Class<?> clazz);
}
