/*
 * Stand-in for the IPTV portal server (not part of the app). It answers what the app asks through
 * interfaces/ApiService (GET player_api.php) and the stream URLs movie/<user>/<pass>/<id>.<ext>
 * and series/<user>/<pass>/<episode id>.<ext>, on 127.0.0.1. Every answer is built from the
 * request and the catalogue file stubs/portal/catalogue.json (override: -Dportal.catalogue=FILE
 * or the first argument of main). The app reaches it as iptv-portal.example:8000 through
 * stubs/hosts and -Djdk.net.hosts.file.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PortalServer {
    public static final String DEFAULT_CATALOGUE = "stubs/portal/catalogue.json";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject catalogue;

    private PortalServer(HttpServer server, JsonObject catalogue) {
        this.server = server;
        this.catalogue = catalogue;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the default catalogue file. */
    public static PortalServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("portal.catalogue", DEFAULT_CATALOGUE)));
    }

    public static PortalServer start(int port, Path catalogueFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(catalogueFile, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("portal.address", "127.0.0.1"), port), 0);
        PortalServer portal = new PortalServer(server, data);
        server.createContext("/", portal::handle);
        server.start();
        return portal;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves on 127.0.0.1:8000 until the process is ended. */
    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : System.getProperty("portal.catalogue", DEFAULT_CATALOGUE));
        PortalServer portal = start(8000, file);
        System.out.println("Portal stand-in on http://127.0.0.1:" + portal.port() + "/ serving " + file);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + port();
            }
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/player_api.php")) {
                JsonElement answer = api(query(exchange.getRequestURI().getRawQuery()), host);
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
            } else {
                String body = stream(path.split("/"));
                if (body == null) {
                    send(exchange, 404, "text/plain", "Not found\n");
                } else {
                    send(exchange, 200, "application/octet-stream", body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private JsonElement api(Map<String, String> query, String host) {
        JsonObject user = user(query.get("username"), query.get("password"));
        String action = query.get("action");
        // Without an action, or for an account that is unknown or not Active, the answer is the
        // account object, which is neither a list nor holds "info" or "episodes".
        if (action == null || !active(user)) {
            return account(user, host);
        }
        String base = "http://" + host + "/";
        switch (action) {
            case "get_vod_categories":
                return categories(catalogue.getAsJsonArray("movie_categories"));
            case "get_series_categories":
                return categories(catalogue.getAsJsonArray("series_categories"));
            case "get_vod_streams":
                return vodStreams(base);
            case "get_vod_info":
                return vodInfo(find(catalogue.getAsJsonArray("movies"), "stream_id", query.get("vod_id")), base);
            case "get_series":
                JsonArray list = new JsonArray();
                int num = 0;
                for (JsonElement series : catalogue.getAsJsonArray("series")) {
                    JsonObject item = seriesFields(series.getAsJsonObject(), base);
                    item.addProperty("num", ++num);
                    list.add(item);
                }
                return list;
            case "get_series_info":
                return seriesInfo(find(catalogue.getAsJsonArray("series"), "series_id", query.get("series_id")), base);
            default:
                return account(user, host);
        }
    }

    private JsonObject account(JsonObject user, String host) {
        JsonObject answer = new JsonObject();
        JsonObject userInfo = user == null ? new JsonObject() : user.deepCopy();
        userInfo.addProperty("auth", user == null ? 0 : 1);
        answer.add("user_info", userInfo);
        if (user != null) {
            JsonObject serverInfo = new JsonObject();
            serverInfo.addProperty("url", host.replaceFirst(":\\d+$", ""));
            serverInfo.addProperty("port", String.valueOf(port()));
            serverInfo.addProperty("server_protocol", "http");
            answer.add("server_info", serverInfo);
        }
        return answer;
    }

    private static JsonArray categories(JsonArray source) {
        JsonArray list = new JsonArray();
        for (JsonElement category : source) {
            JsonObject item = new JsonObject();
            copy(category.getAsJsonObject(), item, "category_id", "category_name");
            item.addProperty("parent_id", 0);
            list.add(item);
        }
        return list;
    }

    private JsonArray vodStreams(String base) {
        JsonArray list = new JsonArray();
        int num = 0;
        for (JsonElement element : catalogue.getAsJsonArray("movies")) {
            JsonObject movie = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("num", ++num);
            copy(movie, item, "name", "stream_id", "rating", "added", "category_id", "container_extension");
            item.addProperty("stream_type", "movie");
            item.addProperty("stream_icon", url(base, movie.get("icon")));
            list.add(item);
        }
        return list;
    }

    private static JsonObject vodInfo(JsonObject movie, String base) {
        JsonObject answer = new JsonObject();
        if (movie == null) {
            answer.add("info", new JsonArray());
            answer.add("movie_data", new JsonArray());
            return answer;
        }
        JsonObject info = new JsonObject();
        copy(movie, info, "name", "plot", "cast", "director", "genre", "releasedate", "duration", "rating");
        info.add("description", movie.get("plot"));
        info.add("actors", movie.get("cast"));
        info.addProperty("movie_image", url(base, movie.get("icon")));
        info.addProperty("cover_big", url(base, movie.get("icon")));
        info.addProperty("youtube_trailer", movie.has("youtube_trailer") ? movie.get("youtube_trailer").getAsString() : "");
        info.add("backdrop_path", urls(base, movie.getAsJsonArray("backdrop_path")));
        JsonObject movieData = new JsonObject();
        copy(movie, movieData, "stream_id", "name", "added", "category_id", "container_extension");
        answer.add("info", info);
        answer.add("movie_data", movieData);
        return answer;
    }

    private static JsonObject seriesFields(JsonObject series, String base) {
        JsonObject item = new JsonObject();
        copy(series, item, "name", "series_id", "plot", "cast", "director", "genre", "releaseDate",
                "last_modified", "rating", "category_id");
        item.addProperty("cover", url(base, series.get("cover")));
        item.addProperty("youtube_trailer", series.has("youtube_trailer") ? series.get("youtube_trailer").getAsString() : "");
        item.add("backdrop_path", urls(base, series.getAsJsonArray("backdrop_path")));
        return item;
    }

    private static JsonObject seriesInfo(JsonObject series, String base) {
        JsonObject answer = new JsonObject();
        JsonArray seasons = new JsonArray();
        answer.add("seasons", seasons);
        if (series == null) {
            // No "episodes": the app reports that the series has no data.
            answer.add("info", new JsonArray());
            return answer;
        }
        answer.add("info", seriesFields(series, base));
        JsonObject episodes = new JsonObject();
        for (JsonElement seasonElement : series.getAsJsonArray("seasons")) {
            JsonObject season = seasonElement.getAsJsonObject();
            int number = season.get("season_number").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement episodeElement : season.getAsJsonArray("episodes")) {
                JsonObject episode = episodeElement.getAsJsonObject();
                JsonObject item = new JsonObject();
                copy(episode, item, "id", "container_extension", "added");
                item.addProperty("episode_num", list.size() + 1);
                item.addProperty("title", String.format("%s - S%02dE%02d - %s", series.get("name").getAsString(),
                        number, list.size() + 1, episode.get("name").getAsString()));
                item.addProperty("season", number);
                JsonObject info = new JsonObject();
                copy(episode, info, "name", "plot", "releasedate", "rating", "duration");
                info.addProperty("movie_image", url(base, episode.get("image")));
                item.add("info", info);
                list.add(item);
            }
            episodes.add(String.valueOf(number), list);
            JsonObject seasonItem = new JsonObject();
            seasonItem.addProperty("season_number", number);
            seasonItem.addProperty("name", "Season " + number);
            seasonItem.addProperty("episode_count", list.size());
            seasonItem.addProperty("cover", url(base, series.get("cover")));
            seasons.add(seasonItem);
        }
        answer.add("episodes", episodes);
        return answer;
    }

    /** The body of a stream URL, or null when the account, kind or id is unknown. */
    private String stream(String[] parts) {
        if (parts.length != 5 || !active(user(parts[2], parts[3]))) {
            return null;
        }
        int dot = parts[4].lastIndexOf('.');
        String id = dot < 0 ? parts[4] : parts[4].substring(0, dot);
        if (parts[1].equals("movie") && find(catalogue.getAsJsonArray("movies"), "stream_id", id) != null) {
            // The body is one line of text naming the id rather than media data, unlike a real
            // IPTV portal, which sends the video itself at this URL, so a player that opens it
            // gets nothing it can decode.
            return "stand-in movie stream " + id + "\n";
        }
        if (parts[1].equals("series")) {
            for (JsonElement series : catalogue.getAsJsonArray("series")) {
                for (JsonElement season : series.getAsJsonObject().getAsJsonArray("seasons")) {
                    if (find(season.getAsJsonObject().getAsJsonArray("episodes"), "id", id) != null) {
                        // As with movies, an episode URL that matches the catalogue answers with a
                        // short text line instead of the episode's video.
                        return "stand-in episode stream " + id + "\n";
                    }
                }
            }
        }
        return null;
    }

    private JsonObject user(String username, String password) {
        for (JsonElement element : catalogue.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password)) {
                return user;
            }
        }
        return null;
    }

    private static boolean active(JsonObject user) {
        return user != null && "Active".equals(user.get("status").getAsString());
    }

    private static JsonObject find(JsonArray list, String key, String id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Copies the keys; a key the source lacks is written as null. */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.add(key, from.get(key));
        }
    }

    /** Catalogue image paths are relative to the server the request came in on. */
    private static String url(String base, JsonElement path) {
        if (path == null || path.isJsonNull()) {
            return "";
        }
        String value = path.getAsString();
        return value.startsWith("http") ? value : base + value;
    }

    private static JsonArray urls(String base, JsonArray paths) {
        JsonArray list = new JsonArray();
        if (paths != null) {
            for (JsonElement path : paths) {
                list.add(url(base, path));
            }
        }
        return list;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
