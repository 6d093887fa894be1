/*
 * Stand-in for the library's JSON API, which can't be had here: serves the lists of a data file on
 * the JVM's HTTP proxy port, newest ("created") first, most "sold" first or only those to
 * "recommend" as orderby asks.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LibraryApiStub {

    private final HttpServer server;

    public LibraryApiStub(String dataFile) throws IOException {
        JsonObject data = new Gson().fromJson(Files.readString(Path.of(dataFile)), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String name = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
            String list = name.matches("get_\\w+\\.json") ? name.substring(4, name.length() - 5) : "";
            String orderby = null;
            for (String parameter : String.valueOf(uri.getQuery()).split("&")) {
                if (parameter.startsWith("orderby=")) {
                    orderby = parameter.substring("orderby=".length());
                }
            }
            int status = 200;
            JsonObject answer = new JsonObject();
            if (list.isEmpty() || !data.has(list)) {
                status = 404;
            } else {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement item : data.getAsJsonArray(list)) {
                    items.add(item.getAsJsonObject());
                }
                items.sort(highestFirst("created"));
                if ("ib.field_bestsellers_value".equals(orderby)) {
                    items.sort(highestFirst("sold"));
                } else if ("recommend".equals(orderby)) {
                    items.removeIf(item -> !item.has("recommend") || !item.get("recommend").getAsBoolean());
                } else if (orderby != null) {
                    status = 400;
                }
                JsonArray output = new JsonArray();
                items.forEach(output::add);
                answer.addProperty("result", !items.isEmpty());
                answer.add("output", output);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private static Comparator<JsonObject> highestFirst(String field) {
        return Comparator.comparingInt(item -> item.has(field) ? -item.get(field).getAsInt() : 0);
    }

    public void stop() {
        server.stop(0);
    }
}
