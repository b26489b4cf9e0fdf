/*
 * Serves answers from a data file read once at start, so results never change while it runs, and
 * unlike the real API it counts no quota and sends no etag.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the YouTube Data API v3 server, which can't be had here: a small HTTP server on
 * loopback (JDK com.sun.net.httpserver) answering GET youtube/v3/channels, playlistItems and search
 * from the data file youtube-data.tsv beside it. Each answer is computed from the request: the parts
 * and fields asked, q matched against titles and descriptions, pages of maxResults with
 * nextPageToken and pageInfo, and the API's JSON error answers (keyInvalid, playlistNotFound).
 * start(port) also points the app's client at it through the system property youtube.api.rootUrl.
 */
public final class YouTubeApiServer {

    public static final String ROOT_URL_PROPERTY = com.ixlerel.dev20251.app748127.YouTubeConnector.ROOT_URL_PROPERTY;
    private static final String DATA = "stubs/standin/youtube-data.tsv";

    private static HttpServer server;
    private static final Set<String> keys = new HashSet<>();
    /** Channel rows: id, username, title. */
    private static final List<String[]> channels = new ArrayList<>();
    /** Playlist id to its video ids, uploads playlists included. */
    private static final Map<String, List<String>> playlists = new LinkedHashMap<>();
    /** Video id to its row: id, channel id, published, thumbnail URL, title, description; newest first. */
    private static final Map<String, String[]> videos = new LinkedHashMap<>();

    private YouTubeApiServer() {
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /**
     * Starts the server on loopback (port 0: any free port) unless it runs already, sets the system
     * property youtube.api.rootUrl to its base URL and returns that URL.
     */
    public static synchronized String start(int port) {
        try {
            if (server == null) {
                load();
                HttpServer started = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                started.createContext("/youtube/v3/", YouTubeApiServer::handle);
                started.start();
                server = started;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
        System.setProperty(ROOT_URL_PROPERTY, url);
        return url;
    }

    private static void load() throws IOException {
        for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            String[] row = Arrays.copyOfRange(f, 1, f.length);
            switch (f[0]) {
                case "key":
                    keys.add(f[1]);
                    break;
                case "channel":
                    channels.add(row);
                    playlists.put(uploads(f[1]), new ArrayList<>());
                    break;
                case "playlist":
                    playlists.put(f[1], Arrays.asList(f[3].split(",")));
                    break;
                case "video":
                    videos.put(f[1], row);
                    playlists.get(uploads(f[2])).add(f[1]);
                    break;
                default:
                    break;
            }
        }
    }

    private static String uploads(String channelId) {
        return "UU" + channelId.substring(2);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.merge(name, value, (a, b) -> a + "," + b);
        }
        String path = exchange.getRequestURI().getPath();
        String kind = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        Object answer;
        // Only the key query parameter authorizes a request here, whereas the real API also
        // accepts OAuth access tokens.
        if (!keys.contains(query.get("key"))) {
            status = 400;
            answer = error(status, "usageLimits", "keyInvalid", "API key not valid. Please pass a valid API key.");
        } else if (query.get("part") == null) {
            status = 400;
            answer = error(status, "global", "required", "Required parameter: part");
        } else {
            Set<String> parts = new HashSet<>(Arrays.asList(query.get("part").split(",")));
            List<Map<String, Object>> items = new ArrayList<>();
            answer = null;
            if (kind.equals("channels")) {
                // Only id and forUsername pick channels here, so other filters the real API takes,
                // such as forHandle or mine, are ignored and yield an empty list.
                List<String> ids = Arrays.asList(query.getOrDefault("id", "").split(","));
                for (String[] c : channels) {
                    if (ids.contains(c[0]) || c[1].equalsIgnoreCase(query.get("forUsername"))) {
                        items.add(map("kind", "youtube#channel", "id", c[0],
                                "snippet", map("title", c[2], "customUrl", "@" + c[1]),
                                "contentDetails", map("relatedPlaylists", map("uploads", uploads(c[0])))));
                    }
                }
            } else if (kind.equals("playlistItems")) {
                String playlistId = query.getOrDefault("playlistId", "");
                List<String> list = playlists.get(playlistId);
                if (list == null) {
                    status = 404;
                    answer = error(status, "youtube.playlistItem", "playlistNotFound",
                            "The playlist identified with the request's playlistId parameter cannot be found.");
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        String[] v = videos.get(list.get(i));
                        Map<String, Object> snippet = snippet(v);
                        snippet.put("playlistId", playlistId);
                        snippet.put("position", i);
                        snippet.put("resourceId", map("kind", "youtube#video", "videoId", v[0]));
                        items.add(map("kind", "youtube#playlistItem", "id", playlistId + "." + i, "snippet", snippet,
                                "contentDetails", map("videoId", v[0], "videoPublishedAt", v[2])));
                    }
                }
            } else if (kind.equals("search")) {
                // The real search ranks by relevance and also returns channels and playlists
                // unless type is set. This one only keeps videos whose title plus description
                // contains every lowercased word of q, in file order, and it ignores parameters
                // such as type, channelId and order.
                String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+");
                for (String[] v : videos.values()) {
                    String text = (v[4] + " " + v[5]).toLowerCase(Locale.ROOT);
                    if (Arrays.stream(words).allMatch(text::contains)) {
                        items.add(map("kind", "youtube#searchResult", "id", map("kind", "youtube#video", "videoId", v[0]),
                                "snippet", snippet(v)));
                    }
                }
            } else {
                status = 404;
                answer = error(status, "global", "notFound", "Not Found");
            }
            if (answer == null) {
                for (Map<String, Object> item : items) {
                    item.keySet().removeIf(k -> !k.equals("kind") && !k.equals("id") && !parts.contains(k));
                }
                answer = page(kind, items, query);
                if (((Map<?, ?>) answer).containsKey("error")) {
                    status = 400;
                }
            }
        }
        if (status == 200 && query.get("fields") != null) {
            answer = select(answer, fields(query.get("fields"), new int[1]));
        }
        StringBuilder json = new StringBuilder();
        json(json, answer);
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> snippet(String[] v) {
        return map("publishedAt", v[2], "channelId", v[1], "title", v[4], "description", v[5],
                "thumbnails", map("high", map("url", v[3], "width", 480, "height", 360)));
    }

    /** One page of the items: maxResults (5 unless asked, at most 50) from the pageToken's offset. */
    private static Object page(String kind, List<Map<String, Object>> items, Map<String, String> query) {
        String token = query.get("pageToken");
        int max = Math.min(50, Integer.parseInt(query.getOrDefault("maxResults", "5")));
        int from;
        try {
            from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token.substring(1));
        } catch (RuntimeException e) {
            return error(400, "youtube.parameter", "invalidPageToken", "The request specifies an invalid page token.");
        }
        int to = Math.min(items.size(), from + max);
        // Page tokens here are "P" plus the item offset and there is never a prevPageToken,
        // whereas the real API returns opaque tokens and a prevPageToken after the first page.
        return map("kind", "youtube#" + kind.replaceFirst("s$", "") + "ListResponse",
                "nextPageToken", to < items.size() ? "P" + to : null,
                "pageInfo", map("totalResults", items.size(), "resultsPerPage", max),
                "items", from < to ? items.subList(from, to) : new ArrayList<>());
    }

    private static Map<String, Object> error(int code, String domain, String reason, String message) {
        return map("error", map("code", code, "message", message,
                "errors", List.of(map("message", message, "domain", domain, "reason", reason))));
    }

    /** A map of the given names and values, leaving out null values. */
    private static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                map.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * Parses a fields selector such as "items(id/videoId,snippet/title),nextPageToken" from pos up to
     * a closing parenthesis: each name maps to its own selection, empty for the whole value.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(String spec, int[] pos) {
        Map<String, Object> selection = new LinkedHashMap<>();
        while (pos[0] < spec.length() && spec.charAt(pos[0]) != ')') {
            if (spec.charAt(pos[0]) == ',') {
                pos[0]++;
                continue;
            }
            Map<String, Object> level = selection;
            char next = '/';
            while (next == '/') {
                int start = pos[0];
                while (pos[0] < spec.length() && ",/()".indexOf(spec.charAt(pos[0])) < 0) {
                    pos[0]++;
                }
                level = (Map<String, Object>) level.computeIfAbsent(spec.substring(start, pos[0]).trim(),
                        k -> new LinkedHashMap<String, Object>());
                next = pos[0] < spec.length() ? spec.charAt(pos[0]) : ',';
                if (next == '/') {
                    pos[0]++;
                } else if (next == '(') {
                    pos[0]++;
                    level.putAll(fields(spec, pos));
                    pos[0]++;
                }
            }
        }
        return selection;
    }

    /** The value cut down to the selection; lists are cut item by item. */
    @SuppressWarnings("unchecked")
    private static Object select(Object value, Map<String, Object> selection) {
        if (selection.isEmpty()) {
            return value;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(select(item, selection));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : selection.entrySet()) {
                if (((Map<String, Object>) value).containsKey(e.getKey())) {
                    map.put(e.getKey(), select(((Map<String, Object>) value).get(e.getKey()),
                            (Map<String, Object>) e.getValue()));
                }
            }
            return map;
        }
        return value;
    }

    private static void json(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(sep);
                json(out, e.getKey());
                out.append(':');
                json(out, e.getValue());
                sep = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                out.append(sep);
                json(out, item);
                sep = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else {
            out.append(value);
        }
    }
}
