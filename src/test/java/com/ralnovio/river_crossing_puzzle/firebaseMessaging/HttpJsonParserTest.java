/*
 * Tests HttpJsonParser.makeHttpRequest against a local JDK HttpServer that is started fresh before
 * each test and stopped after it. The handler records the method, the request URI and the body
 * into seen, and replies with whatever answer holds. Each test therefore sets answer before the
 * call and checks seen after it. GET parameters must arrive URL-encoded in the query and POST
 * parameters form-encoded in the body, and a reply that is not a JSON object yields null.
 */
package com.ralnovio.river_crossing_puzzle.firebaseMessaging;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpJsonParserTest {
    private HttpServer server;
    private String url;
    private String seen;
    private String answer;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the last line of setUp reads back into
        // url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            seen = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body;
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getSendsQueryAndParsesAnswer() throws Exception {
        answer = "{\"success\":1,\"name\":\"x\"}";
        JSONObject json = new HttpJsonParser().makeHttpRequest(url, "GET", new HashMap<>(Map.of("q", "a b&c")));
        // Trace: a b&c becomes a+b%26c, with the space as + and the & as %26; the trailing space
        // is the empty GET body.
        assertEquals("GET /api?q=a+b%26c ", seen);
        assertEquals(1, json.getInt("success"));
        assertEquals("x", json.getString("name"));
    }

    @Test
    public void emptyGetKeepsUrlNonObjectGivesNullPostSendsBody() throws Exception {
        answer = "[1,2]";
        assertNull(new HttpJsonParser().makeHttpRequest(url, "GET", new HashMap<>()));
        // With no parameters, no question mark is appended to the URL.
        assertEquals("GET /api ", seen);

        answer = "{\"success\":0}";
        JSONObject json = new HttpJsonParser().makeHttpRequest(url, "POST", new HashMap<>(Map.of("device_token", "t 1")));
        assertEquals("POST /api device_token=t+1", seen);
        assertEquals(0, json.getInt("success"));
    }
}
