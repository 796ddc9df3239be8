/*
 * The query string, such as type=2, is not part of getPath, so each match file is served whole,
 * unlike the MCSR Ranked API, which filters matches by type.
 */
package mcsrranked;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

/**
 * Stand-in for the MCSR Ranked web API (the game's server): answers GET /users/{id} and
 * /users/{id}/matches from users/{id}.json and matches/{id}.json in a data folder.
 */
public final class ApiStandIn {

    public static HttpServer start(Path data, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/users/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Path file = data.resolve(path.length > 3 ? path[3] : "users")
                    .resolve(path[2].toLowerCase(Locale.ROOT) + ".json");
            boolean found = Files.isRegularFile(file);
            byte[] body = (found ? "{\"status\":\"success\",\"data\":" + Files.readString(file) + "}"
                    : "{\"status\":\"error\",\"data\":\"User is not exists.\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 400, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]), Integer.parseInt(args[1]));
    }
}
