/*
 * Caches player details and match lists in two concurrent maps keyed by lower-cased key, and each
 * entry carries its own expiry time. The getters return null on a miss or an expired entry.
 * Expired entries stay in the map until they are overwritten or clear() is called.
 */
package com.elnovo.managers;

import com.elnovo.api.model.MatchInfo;
import com.elnovo.api.model.UserDetails;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Short-lived in-memory cache for player lookups and match lists.
 * Each entry expires after the TTL given when it was stored.
 */
public class CacheManager {

    /**
     * An entry is valid only strictly before expiresAt, so a TTL of 0 makes it expire immediately.
     */
    private record Entry<T>(T value, long expiresAt) {
        boolean valid() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    private final Map<String, Entry<UserDetails>> users = new ConcurrentHashMap<>();
    private final Map<String, Entry<List<MatchInfo>>> matches = new ConcurrentHashMap<>();

    public UserDetails getUser(String key) {
        Entry<UserDetails> entry = users.get(key(key));
        return entry != null && entry.valid() ? entry.value() : null;
    }

    public void putUser(String key, UserDetails data, int ttlSeconds) {
        users.put(key(key), new Entry<>(data, expiry(ttlSeconds)));
    }

    public List<MatchInfo> getMatches(String key) {
        Entry<List<MatchInfo>> entry = matches.get(key(key));
        return entry != null && entry.valid() ? entry.value() : null;
    }

    public void putMatches(String key, List<MatchInfo> data, int ttlSeconds) {
        matches.put(key(key), new Entry<>(data, expiry(ttlSeconds)));
    }

    public void clear() {
        users.clear();
        matches.clear();
    }

    private static String key(String raw) {
        // Lower-casing makes lookups case-insensitive, so "Steve" and "steve" share one entry.
        return raw.toLowerCase();
    }

    private static long expiry(int ttlSeconds) {
        // The 1000L literal makes the multiplication long, so large TTLs cannot overflow int.
        return System.currentTimeMillis() + ttlSeconds * 1000L;
    }
}
