package com.elnovo.managers;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Per-player command cooldowns, tracked in memory. */
public class CooldownManager {

    private final Map<UUID, Long> lastUse = new ConcurrentHashMap<>();

    /**
     * Attempts to consume a command use for {@code playerId}.
     *
     * @return 0 if the command may run now, otherwise the remaining cooldown in whole seconds.
     */
    public long tryUse(UUID playerId, int cooldownSeconds) {
        long now = System.currentTimeMillis();
        Long last = lastUse.get(playerId);

        if (last != null) {
            long elapsed = now - last;
            long needed = cooldownSeconds * 1000L;
            if (elapsed < needed) {
                // This rounds up, so 1500 ms remaining reports 2 seconds. It never returns 0 while
                // the player is still blocked.
                return Math.max(1, (needed - elapsed + 999) / 1000);
            }
        }

        // Only a permitted use restarts the cooldown; denied attempts leave the stored time
        // unchanged.
        lastUse.put(playerId, now);
        return 0;
    }
}
