/*
 * Builds a temporary server folder, starts ApiStandIn on a system-chosen port and a Server that
 * enables the real plug-in, then checks the last message each sender received. All tests share one
 * server, so the cache and each sender's cooldown carry over between lines, and each test uses its
 * own sender names.
 */
package com.elnovo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovo.util.RankUtil;
import com.sun.net.httpserver.HttpServer;
import mcsrranked.ApiStandIn;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/** Runs the jobs in the server stand-in, with the API stand-in serving the sample players. */
class ElnoVoTest {
    static final String KAI_ELO = "Kai: 950 elo (peak 950, Gold III, #?) 3W 7L (30.0% WR, 10 matches)"
            + " PB N/A avg N/A FF 0.0%";
    static final String ALEX_PB = "Alex: season PB 8:32.345, all-time PB 8:18.765, casual PB 7:50.001";
    static Path dir;
    static HttpServer api;
    static Server server;

    @BeforeAll
    static void start(@TempDir Path tmp) throws Exception {
        dir = tmp;
        // The link needs a file system that allows symbolic links and a working directory at the
        // project root, where the relative sample path resolves.
        Files.createSymbolicLink(dir.resolve("users"), Path.of("stubs/api/users").toAbsolutePath());
        Files.createDirectories(dir.resolve("matches"));
        // Epoch seconds, the unit that MatchInfo.date and todayMatches use.
        long now = System.currentTimeMillis() / 1000;
        // Today a win, a loss and a draw; the older win is left out.
        Files.writeString(dir.resolve("matches/alex.json"), Stream.of(match(now, "'alex'", 500000, 15),
                match(now, "'kai'", 1, -10), match(now, null, 1, 0), match(1700000000, "'alex'", 1, 20))
                .toList().toString().replace("'", "\""));
        api = ApiStandIn.start(dir, 0);
        server = start("on", "");
    }

    /**
     * Writes JSON with single quotes, which the caller turns into double quotes. winner comes
     * already quoted, or as null for a draw, which gives the result a null uuid.
     */
    static String match(long date, String winner, int time, int change) {
        return "{'date':" + date + ",'result':{'uuid':" + winner + ",'time':" + time
                + "},'changes':[{'uuid':'alex','change':" + change + "}]}";
    }

    static Server start(String folder, String config) throws Exception {
        Path file = Files.createDirectories(dir.resolve(folder + "/plugins/ElnoVo")).resolve("config.yml");
        // Only these keys, plus the extra text in config, are written; other settings come from
        // the jar's default config.yml.
        Files.writeString(file, "cooldown-seconds: 60\napi-url: http://127.0.0.1:" + api.getAddress().getPort() + config);
        return new Server(dir.resolve(folder).toFile());
    }

    /** Runs a line and returns the last message that name received, without colours. */
    static String say(Server on, String name, String text) {
        on.run(name, text);
        // await lets the asynchronous lookup finish, so its reply is in received before it is
        // read.
        on.getScheduler().await();
        List<String> received = on.received(name);
        return received.isEmpty() ? "" : received.get(received.size() - 1).replaceAll("\u00a7.", "");
    }

    @Test
    void commands() {
        assertEquals("Alex: 1650 elo (peak 1720, Diamond III, #42) 30W 20L (60.0% WR, 52 matches)"
                + " PB 8:32.345 avg 10:00.7 FF 7.7%", say(server, "console", "/elo Alex"));
        assertEquals(ALEX_PB, say(server, "console", "/pb Alex"));
        // From alex.json: one win and one loss, the draw still counts as a match, +5 is 15 - 10 +
        // 0, and the best time 500000 ms prints as 8:20.000. The match at 1700000000 is older than
        // today and is left out.
        assertEquals("Alex today: 1W 1L (+5 elo, now 1650), 3 matches, best 8:20.000",
                say(server, "console", "/today Alex"));
        assertEquals("Kai has played no matches today.", say(server, "console", "/today Kai"));
    }

    @Test
    void rules() throws Exception {
        assertEquals("Player Nobody was not found.", say(server, "console", "/elo Nobody"));
        // The console gives no argument, so onCommand returns false and the server sends the
        // usage.
        assertEquals("/pb [player]", say(server, "console", "/pb"));
        say(server, "Steve", "/pb Alex");
        // Steve's /pb started the 60-second cooldown, which covers /elo as well.
        assertEquals("Please wait 60s.", say(server, "Steve", "/elo Alex"));
        say(server, "console", "/elo Kai");
        api.stop(0);
        // Kai was fetched just before the API stopped, so this answer comes from the cache.
        assertEquals(KAI_ELO, say(server, "console", "/elo Kai"));
        assertEquals("Could not reach the MCSR Ranked API.", say(server, "console", "/elo Nobody"));
        // Restarts on the same port, which the plug-in's api-url still names.
        api = ApiStandIn.start(dir, api.getAddress().getPort());
    }

    @Test
    void chatAliases() throws Exception {
        assertEquals(KAI_ELO, say(server, "Steve2", "!elo Kai"));
        assertEquals(ALEX_PB, say(server, "Alex", "!pb"));
        server.removePermission("Guest", "elnovo.elo");
        assertEquals("", say(server, "Guest", "!elo Alex") + say(server, "Guest", "!rank Alex"));
        // A second server in folder off, with chat aliases disabled, must not answer at all.
        assertEquals("", say(start("off", "\nchat-aliases:\n  enabled: false"), "Steve", "!pb Alex"));
    }

    @Test
    void savesDefaultConfig() throws Exception {
        // Constructing a server enables the plug-in, whose saveDefaultConfig copies config.yml
        // into the new folder.
        new Server(dir.resolve("new").toFile());
        assertEquals(true, Files.exists(dir.resolve("new/plugins/ElnoVo/config.yml")));
    }

    @Test
    void rankTierEdges() {
        assertEquals(List.of("Unranked", "Coal III", "Coal I", "Iron III", "Diamond III", "Diamond II", "Netherite"),
                Stream.of(null, -5, 599, 600, 1666, 1667, 2000).map(RankUtil::formatRank).toList());
    }
}
