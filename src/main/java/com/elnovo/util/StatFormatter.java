/*
 * Turns fetched player data into chat text. Each format method fills a placeholder map and hands
 * it to the config template elo-format, pb-format or today-format. It uses today-no-matches when
 * the day's list is empty. Missing values fall back to "?" or to the current elo, and TimeUtil
 * formats times and percentages.
 */
package com.elnovo.util;

import com.elnovo.api.model.MatchInfo;
import com.elnovo.api.model.UserDetails;
import com.elnovo.managers.ConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Builds the chat output lines for each command from fetched player data. */
public class StatFormatter {

    private final ConfigManager config;

    public StatFormatter(ConfigManager config) {
        this.config = config;
    }

    public String formatElo(UserDetails user) {
        UserDetails.StatGroup season = user.statistics.season;
        long wins = UserDetails.ranked(season.wins);
        long losses = UserDetails.ranked(season.loses);
        long graded = wins + losses;
        long matches = UserDetails.ranked(season.playedMatches);
        long forfeits = UserDetails.ranked(season.forfeits);
        long completions = UserDetails.ranked(season.completions);
        // If the total completion time is absent, no average is computed and avgTime stays null.
        Long completionTime = UserDetails.rankedOrNull(season.completionTime);

        Long avgTime = null;
        if (completions > 0 && completionTime != null) {
            // This is integer division: 3 completions totalling 1000 give an average of 333.
            avgTime = completionTime / completions;
        }

        Map<String, String> ph = new HashMap<>();
        ph.put("player", user.nickname);
        ph.put("elo", String.valueOf(user.eloRate));
        Integer peak = (user.seasonResult != null && user.seasonResult.highest != null)
                ? user.seasonResult.highest : user.eloRate;
        ph.put("peak", String.valueOf(peak));
        ph.put("rank", RankUtil.formatRank(user.eloRate));
        ph.put("lbrank", user.eloRank != null ? String.valueOf(user.eloRank) : "?");
        ph.put("wins", String.valueOf(wins));
        ph.put("losses", String.valueOf(losses));
        // The win rate counts only decided games: 6 wins and 2 losses give 75.0. Zero decided
        // games yields 0.0 instead of dividing by zero.
        ph.put("winrate", TimeUtil.formatPercent(graded > 0 ? 100.0 * wins / graded : 0.0));
        ph.put("matches", String.valueOf(matches));
        ph.put("pb", TimeUtil.formatTime(UserDetails.rankedOrNull(season.bestTime)));
        ph.put("avg", TimeUtil.formatTimeWithTenths(avgTime));
        // The forfeit rate divides by played matches, not wins plus losses, so 2 forfeits in 10
        // matches is 20.0.
        ph.put("ffrate", TimeUtil.formatPercent(matches > 0 ? 100.0 * forfeits / matches : 0.0));

        return config.message("elo-format", ph);
    }

    public String formatPb(UserDetails user) {
        Map<String, String> ph = new HashMap<>();
        ph.put("player", user.nickname);
        ph.put("season_pb", TimeUtil.formatTime(UserDetails.rankedOrNull(user.statistics.season.bestTime)));
        ph.put("alltime_pb", TimeUtil.formatTime(UserDetails.rankedOrNull(user.statistics.total.bestTime)));
        // The casual best comes from the total group through casualOrNull rather than the ranked
        // value.
        ph.put("casual_pb", TimeUtil.formatTime(UserDetails.casualOrNull(user.statistics.total.bestTime)));
        return config.message("pb-format", ph);
    }

    public String formatToday(UserDetails user, List<MatchInfo> todayMatches) {
        if (todayMatches.isEmpty()) {
            return config.message("today-no-matches", Map.of("player", user.nickname));
        }

        int wins = 0;
        int losses = 0;
        int eloDelta = 0;
        Long bestTime = null;

        for (MatchInfo match : todayMatches) {
            if (match.isWinFor(user.uuid)) {
                wins++;
                // Only non-forfeited wins with a recorded time can set the day's best time, and
                // the smallest such time is kept.
                if (!match.forfeited && match.result != null && match.result.time != null) {
                    if (bestTime == null || match.result.time < bestTime) {
                        bestTime = match.result.time;
                    }
                }
            } else if (match.isLossFor(user.uuid)) {
                losses++;
            }

            // The elo change is summed over every match, whether won, lost or neither. Entries
            // without a change value are skipped.
            MatchInfo.EloChange change = match.changeFor(user.uuid);
            if (change != null && change.change != null) {
                eloDelta += change.change;
            }
        }

        Map<String, String> ph = new HashMap<>();
        ph.put("player", user.nickname);
        ph.put("wins", String.valueOf(wins));
        ph.put("losses", String.valueOf(losses));
        // A plus sign is added for zero or gains, giving +0 or +25, while negative totals keep
        // their own minus.
        ph.put("elo_change", (eloDelta >= 0 ? "+" : "") + eloDelta);
        ph.put("elo", user.eloRate != null ? String.valueOf(user.eloRate) : "?");
        // The count is the whole list, so it can exceed wins plus losses.
        ph.put("matches", String.valueOf(todayMatches.size()));
        ph.put("best", TimeUtil.formatTime(bestTime));

        return config.message("today-format", ph);
    }
}
