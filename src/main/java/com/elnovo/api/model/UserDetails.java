package com.elnovo.api.model;

/** A player as the MCSR Ranked API sends it. */
public class UserDetails {

    public String uuid;
    public String nickname;
    public Integer eloRate;
    public Integer eloRank;
    public SeasonResult seasonResult;
    public Statistics statistics;

    /** The player's results in the current season. */
    public static class SeasonResult {
        public Integer highest;
    }

    /** Statistics of the current season and of all time. */
    public static class Statistics {
        public StatGroup season;
        public StatGroup total;
    }

    /** One group of statistics, each value split into ranked and casual. */
    public static class StatGroup {
        public StatPair wins, loses, playedMatches, forfeits, completions, completionTime, bestTime;
    }

    /** A value for ranked and for casual matches. */
    public static class StatPair {
        public Long ranked;
        public Long casual;
    }

    public static long ranked(StatPair pair) {
        Long value = rankedOrNull(pair);
        return value != null ? value : 0;
    }

    public static Long rankedOrNull(StatPair pair) {
        return pair != null ? pair.ranked : null;
    }

    public static Long casualOrNull(StatPair pair) {
        return pair != null ? pair.casual : null;
    }
}
