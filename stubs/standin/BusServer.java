/*
 * Stand-in for the bus server, which can't be had here: an HTTP server on loopback (JDK only).
 * GET /buses?origin=..&destination=..&date=.. answers a JSON array of the buses in buses.csv,
 * shipped beside this file, whose origin and destination match the request.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BusServer {
    private static final String[] FIELDS = {"strOperator", "strBusNumber", "dteDeparture", "dteArrival", "strRowType"};
    private final HttpServer server;

    /**
     * Starts serving at once, on a free port.
     */
    public BusServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/buses", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        StringBuilder json = new StringBuilder("[");
        try (BufferedReader lines = new BufferedReader(new InputStreamReader(
                BusServer.class.getResourceAsStream("buses.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = lines.readLine()) != null; ) {
                String[] bus = line.split(",");
                if (line.startsWith("#") || !bus[0].equals(query.get("origin")) || !bus[1].equals(query.get("destination"))) {
                    continue;
                }
                json.append(json.length() > 1 ? ",{" : "{");
                for (int i = 0; i < FIELDS.length; i++) {
                    json.append('"').append(FIELDS[i]).append("\":\"").append(bus[i + 2].replace("\"", "\\\"")).append("\",");
                }
                json.append("\"decPrice\":").append(Long.parseLong(bus[7])).append('}');
            }
        }
        byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
