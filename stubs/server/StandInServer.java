/*
 * Stand-in for the app's two servers (see README): the ad-parameter file host and the feedback service.
 * Run: java stubs/server/StandInServer.java PORT DIR
 *  - GET /path                   serves the file DIR/path (404 when absent), as the parameter host does
 *  - POST /1.1/classes/<Class>   stores the JSON object as DIR/1.1/classes/<Class>/<objectId>.json, answers
 *                                201 {"objectId": ..., "createdAt": ...}, as the feedback service does
 * Point the app at it with -Dremote.adParameterUrl=http://127.0.0.1:PORT/<file> and
 * -Dremote.feedbackUrl=http://127.0.0.1:PORT/1.1/classes/Feedback.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.UUID;

public class StandInServer {
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dir);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("StandInServer on 127.0.0.1:" + port + " serving " + dir);
    }

    static void handle(HttpExchange exchange, Path dir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = dir.resolve(path.substring(1)).normalize();
        if (!file.startsWith(dir)) {
            send(exchange, 403, "{\"error\":\"forbidden\"}");
        } else if (exchange.getRequestMethod().equals("GET")) {
            if (Files.isRegularFile(file)) send(exchange, 200, Files.readString(file));
            else send(exchange, 404, "{\"error\":\"not found\"}");
        } else if (exchange.getRequestMethod().equals("POST") && path.matches("/1\\.1/classes/\\w+")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!body.startsWith("{")) {
                send(exchange, 400, "{\"error\":\"a JSON object is expected\"}");
                return;
            }
            String objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            Files.createDirectories(file);
            Files.writeString(file.resolve(objectId + ".json"), body);
            send(exchange, 201, "{\"objectId\":\"" + objectId + "\",\"createdAt\":\"" + Instant.now() + "\"}");
        } else {
            send(exchange, 405, "{\"error\":\"method not allowed\"}");
        }
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
