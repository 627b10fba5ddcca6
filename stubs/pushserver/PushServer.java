// Stand-in for the app's push-registration server (POST .../registertokens, form-urlencoded body):
// keeps every registration that carries a device_token and answers {"success":1}, else {"success":0}.
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushServer {
    private final HttpServer server;
    private final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();

    private PushServer(HttpServer server) { this.server = server; }

    public static PushServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        PushServer push = new PushServer(http);
        http.createContext("/", push::handle);
        http.start();
        return push;
    }

    public int port() { return server.getAddress().getPort(); }

    public String registerUrl() { return "http://127.0.0.1:" + port() + "/apps/ci-dashboard/pushsystem/registertokens"; }

    public List<Map<String, String>> registrations() { return new ArrayList<>(registrations); }

    public void stop() { server.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().endsWith("/registertokens")) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = form.get("device_token");
            boolean ok = token != null && !token.isEmpty();
            if (ok) registrations.add(form);
            byte[] body = ("{\"success\":" + (ok ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        PushServer push = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Push server listening: " + push.registerUrl());
    }
}
