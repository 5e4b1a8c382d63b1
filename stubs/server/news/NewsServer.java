/*
 * Stand-in for the app's news server, which can't be had here. Under /news-app/ it answers each
 * path that the JSON data file holds as {"data": ...} and counts picture views
 * (imageText/countImageText?id=N); any other path serves a file of the folder. "{server}" in the
 * data file stands for this server's address.
 *
 *   java -cp fastjson.jar stubs/server/news/NewsServer.java PORT DATA_FILE FOLDER
 */
package news;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class NewsServer {
    private static final String ROOT = "/news-app/";
    public final JSONObject data;
    private final Path folder;

    public NewsServer(int port, Path dataFile, Path folder) throws IOException {
        String text = Files.readString(dataFile).replace("{server}", "http://127.0.0.1:" + port);
        this.data = JSON.parseObject(text);
        this.folder = folder.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(ROOT) ? path.substring(ROOT.length()) : "";
        Object answer = name.equals("imageText/countImageText")
                ? count(exchange.getRequestURI().getQuery()) : data.get(name);
        if (answer != null) {
            JSONObject body = new JSONObject();
            body.put("data", answer);
            send(exchange, 200, "application/json;charset=utf-8",
                    body.toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = folder.resolve(path.substring(1)).normalize();
        if (file.startsWith(folder) && Files.isRegularFile(file)) {
            String type = Files.probeContentType(file);
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Adds one to the count of the picture whose id the query names; null when there is none. */
    private synchronized Integer count(String query) {
        String id = query == null ? "" : query.replaceFirst("^id=", "");
        for (Object item : data.getJSONArray("imageText/findImageText")) {
            JSONObject picture = (JSONObject) item;
            if (picture.getString("id").equals(id)) {
                picture.put("count", picture.getIntValue("count") + 1);
                return picture.getIntValue("count");
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new NewsServer(Integer.parseInt(args[0]), Path.of(args[1]), Path.of(args[2]));
        System.out.println("News server on http://127.0.0.1:" + args[0] + ROOT);
    }
}
