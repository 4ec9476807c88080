// Stand-in for the comments service: answers spoken text with a few viewer replies built from its words.
// Run: java stubs/comments-api/CommentsApi.java PORT   (listens on 127.0.0.1:PORT)
// POST /?type=normal|hater with {"text": "..."} -> JSON array of reply strings; no readable text -> 400.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentsApi {
    private static final Pattern TEXT = Pattern.compile("\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final String[] FRIENDLY = {
        "Love what you said about %s!", "So true about %s", "Tell us more about %s", "%s is a great topic, keep going"
    };
    private static final String[] HOSTILE = {
        "Nobody cares about %s", "%s? Boring.", "Stop talking about %s already", "Worst take on %s ever"
    };

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", CommentsApi::handle);
        server.start();
        System.out.println("comments-api listening on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        boolean hater = query != null && query.contains("type=hater");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<String> words = "POST".equals(exchange.getRequestMethod()) ? words(body) : List.of();
        if (words.isEmpty()) {
            send(exchange, 400, "{\"error\":\"no readable text\"}");
            return;
        }
        String[] templates = hater ? HOSTILE : FRIENDLY;
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < words.size(); i++) {
            String reply = String.format(templates[i % templates.length], words.get(i));
            json.append(i == 0 ? "" : ",").append('"').append(reply.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        send(exchange, 200, json.append(']').toString());
    }

    /** Up to three distinct words of the text, longest first. */
    static List<String> words(String body) {
        Matcher m = TEXT.matcher(body);
        if (!m.find()) {
            return List.of();
        }
        String text = m.group(1).replaceAll("\\\\u[0-9a-fA-F]{4}|\\\\.", " ");
        Set<String> distinct = new LinkedHashSet<>();
        for (String word : text.split("[^\\p{L}\\p{N}']+")) {
            if (!word.isEmpty()) {
                distinct.add(word.toLowerCase());
            }
        }
        List<String> words = new ArrayList<>(distinct);
        words.sort((a, b) -> b.length() - a.length());
        return words.subList(0, Math.min(3, words.size()));
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
