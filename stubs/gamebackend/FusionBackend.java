// Stand-in for the game backend (a game's server, not rebuilt): fusionInit, fusionLogin and fusionOrder on /common/.
package gamebackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs alone as `java stubs/gamebackend/FusionBackend.java PORT`, or in-process through start(0). */
public class FusionBackend {
    private static final AtomicInteger ORDERS = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        System.out.println("game backend stand-in on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/common/", FusionBackend::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = fields(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = fields(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
        String action = query.get("ct") + "/" + query.get("ac");
        long time = System.currentTimeMillis() / 1000;
        String answer;
        if (action.equals("system/fusionInit")) {
            answer = ok("\"time\":" + time);
        } else if (action.equals("user/fusionLogin")) {
            String rid = "r" + form.get("uid");
            String token = Integer.toHexString((rid + form.get("token")).hashCode());
            String error = missing(form, "uid", "token");
            answer = error != null ? error : ok("\"rid\":\"" + rid + "\",\"token\":\"" + token
                    + "\",\"vsign\":\"" + Integer.toHexString((rid + token + time).hashCode()) + "\",\"time\":" + time
                    + ",\"username\":\"mi_" + form.get("uid") + "\",\"game_model\":\"1\"");
        } else if (action.equals("pay/fusionOrder")) {
            String error = missing(form, "rid", "productid", "price");
            answer = error != null ? error : ok("\"cno\":\"XM" + time + ORDERS.incrementAndGet()
                    + "\",\"productid\":\"" + form.get("productid") + "\"");
        } else {
            answer = "{\"code\":404,\"msg\":\"unknown action " + action + "\"}";
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String ok(String data) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{" + data + "}}";
    }

    /** The error answer for the first required field that is empty, or null. */
    private static String missing(Map<String, String> form, String... names) {
        for (String name : names) {
            if (form.getOrDefault(name, "").isEmpty()) {
                return "{\"code\":1001,\"msg\":\"缺少参数 " + name + "\"}";
            }
        }
        return null;
    }

    private static Map<String, String> fields(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] nameValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], "UTF-8"));
        }
        return fields;
    }
}
