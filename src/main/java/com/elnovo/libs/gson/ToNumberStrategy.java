package com.elnovo.libs.gson;

import com.elnovo.libs.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Allows customization of number deserialization.
 */
public interface ToNumberStrategy {
    /**
     * Reads the next number token; the strategy decides which Number subtype is returned.
     */
    Number readNumber(JsonReader in) throws IOException;
}
