/*
 * Reads players and their matches from the MCSR Ranked API. getUser and getMatches both send a GET
 * to baseUrl/users/{name} plus a path through data, which parses the JSON envelope and returns its
 * data member only when status is "success". Gson then maps that member onto UserDetails or an
 * array of MatchInfo, and an unsuccessful status becomes null or an empty list.
 */
package com.elnovo.api;

import com.elnovo.api.model.MatchInfo;
import com.elnovo.api.model.UserDetails;
import com.elnovo.libs.gson.Gson;
import com.elnovo.libs.gson.JsonElement;
import com.elnovo.libs.gson.JsonObject;
import com.elnovo.libs.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Fetches players and their matches from the MCSR Ranked API; a failed connection or body throws. */
public class RankedApiClient {

    /**
     * One client serves every request, and the 10-second limit covers only connecting, not waiting
     * for the response.
     */
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
    private final Gson gson = new Gson();
    private final String baseUrl;

    public RankedApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public UserDetails getUser(String name) throws IOException, InterruptedException {
        JsonElement data = data(name, "");
        return data != null ? gson.fromJson(data, UserDetails.class) : null;
    }

    public List<MatchInfo> getMatches(String name) throws IOException, InterruptedException {
        JsonElement data = data(name, "/matches?type=2");
        return data != null ? Arrays.asList(gson.fromJson(data, MatchInfo[].class)) : List.of();
    }

    /** The envelope's data; null, for an unknown player, when its status is not success. */
    private JsonElement data(String name, String path) throws IOException, InterruptedException {
        // The name is URL-encoded, so for example "a b" is sent as a+b in the path.
        String user = "/users/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
        HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl + user + path)).build();
        String body = http.send(request, HttpResponse.BodyHandlers.ofString()).body();
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        return "success".equals(envelope.get("status").getAsString()) ? envelope.get("data") : null;
    }
}
