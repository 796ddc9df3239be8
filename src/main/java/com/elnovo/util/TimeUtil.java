package com.elnovo.util;

import java.util.Locale;

/** Formats run times and percentages for the chat output. */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static String formatTime(Long ms) {
        return ms == null ? "N/A" : String.format(Locale.ROOT, "%d:%02d.%03d", ms / 60000, ms / 1000 % 60, ms % 1000);
    }

    /** Formats milliseconds as m:ss.t, the tenths cut rather than rounded, or "N/A" for null. */
    public static String formatTimeWithTenths(Long ms) {
        return ms == null ? "N/A" : String.format(Locale.ROOT, "%d:%02d.%d", ms / 60000, ms / 1000 % 60, ms % 1000 / 100);
    }

    public static String formatPercent(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
