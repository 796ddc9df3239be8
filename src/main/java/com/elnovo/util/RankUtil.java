package com.elnovo.util;

/**
 * Maps numeric MCSR elo ratings to rank names
 * (each tier split into III/II/I divisions).
 */
public final class RankUtil {

    /**
     * Index 0 is the lowest division and covers the low end of each tier.
     */
    private static final String[] DIVISIONS = {"III", "II", "I"};

    private record Tier(String name, int min, int max) {
    }

    private static final Tier[] TIERS = {
            new Tier("Coal", 0, 599),
            new Tier("Iron", 600, 899),
            new Tier("Gold", 900, 1199),
            new Tier("Emerald", 1200, 1499),
            new Tier("Diamond", 1500, 1999)
    };

    private RankUtil() {
    }

    /** Returns e.g. "Diamond II" or "Netherite"; a {@code null} elo yields "Unranked". */
    public static String formatRank(Integer elo) {
        if (elo == null) {
            return "Unranked";
        }
        // Elo of 2000 or more has no divisions.
        if (elo >= 2000) {
            return "Netherite";
        }

        // Negative elo is treated as 0, which gives Coal III.
        int clamped = Math.max(0, elo);
        for (Tier tier : TIERS) {
            if (clamped >= tier.min() && clamped <= tier.max()) {
                int span = tier.max() - tier.min() + 1;
                // This splits a tier into thirds by offset. Iron spans 300, so 600-699 is III,
                // 700-799 is II and 800-899 is I. Diamond spans 500, so 1500-1666 is III.
                int division = (clamped - tier.min()) * DIVISIONS.length / span;
                return tier.name() + " " + DIVISIONS[division];
            }
        }
        return "Unranked";
    }
}
