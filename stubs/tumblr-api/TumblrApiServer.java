/*
 * A small replacement for the Tumblr API's blog posts endpoint, which cannot be reached from
 * here. It serves GET <base>/<blog>/posts/photo?id=<id>&api_key=<key>, with <base> = /v2/blog,
 * from a folder of post JSON files, one file per blog and id: <folder>/<blog>/<id>.json holds one
 * post object as the API gives it. The answer is wrapped as the API wraps it,
 * {"response":{"posts":[<post>]}}; a post it does not hold is answered 404. GET <base>/<blog>/avatar
 * is answered with <folder>/<blog>/avatar.png as image/png, 404 when the folder has none.
 *
 * Run: java stubs/tumblr-api/TumblrApiServer.java <port> <folder>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TumblrApiServer {
    private static final Pattern POSTS = Pattern.compile("/v2/blog/([^/]+)/posts/photo");
    private static final Pattern AVATAR = Pattern.compile("/v2/blog/([^/]+)/avatar");
    private static final Pattern ID = Pattern.compile("(?:^|&)id=([^&]*)");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path folder = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        System.out.println("Tumblr API replacement on http://127.0.0.1:" + port + "/v2/blog/ serving " + folder);
    }

    private static void answer(HttpExchange exchange, Path folder) throws IOException {
        Matcher avatar = AVATAR.matcher(exchange.getRequestURI().getPath());
        if ("GET".equals(exchange.getRequestMethod()) && avatar.matches()) {
            Path image = folder.resolve(avatar.group(1)).resolve("avatar.png");
            boolean found = Files.isRegularFile(image);
            send(exchange, found ? 200 : 404, "image/png", found ? Files.readAllBytes(image) : new byte[0]);
            return;
        }
        Matcher path = POSTS.matcher(exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getRawQuery();
        Matcher id = ID.matcher(query == null ? "" : query);
        Path post = null;
        if ("GET".equals(exchange.getRequestMethod()) && path.matches() && id.find()) {
            post = folder.resolve(path.group(1)).resolve(URLDecoder.decode(id.group(1), "UTF-8") + ".json");
        }
        int status;
        String body;
        if (post != null && Files.isRegularFile(post)) {
            status = 200;
            body = "{\"meta\":{\"status\":200,\"msg\":\"OK\"},\"response\":{\"posts\":["
                    + new String(Files.readAllBytes(post), StandardCharsets.UTF_8).trim() + "]}}";
        } else {
            status = 404;
            body = "{\"meta\":{\"status\":404,\"msg\":\"Not Found\"},\"response\":[]}";
        }
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
    }
}
