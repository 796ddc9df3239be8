package com.elnovo.api.model;

import java.util.List;

/** A match as the MCSR Ranked API sends it. */
public class MatchInfo {

    /** Epoch seconds. */
    public long date;
    public boolean forfeited;
    public Result result;
    public List<EloChange> changes;

    /** The winner's uuid (null in a draw) and the time in milliseconds. */
    public static class Result {
        public String uuid;
        public Long time;
    }

    /** One player's elo change in the match. */
    public static class EloChange {
        public String uuid;
        public Integer change;
    }

    public boolean isWinFor(String uuid) {
        return result != null && result.uuid != null && result.uuid.equals(uuid);
    }

    /** Another player won; a draw is no loss. */
    public boolean isLossFor(String uuid) {
        return result != null && result.uuid != null && !result.uuid.equals(uuid);
    }

    public EloChange changeFor(String uuid) {
        return changes == null ? null
                : changes.stream().filter(change -> uuid.equals(change.uuid)).findFirst().orElse(null);
    }
}
