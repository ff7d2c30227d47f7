// Stand-in for the app's server (which can't be had here): a small local HTTP server, not a
// rebuild of the server. It answers every request in the envelope RestResponseBase reads
// ({"version","errorCode","errorDescription","response"}), taking the response for a path from a
// data folder: DATA/<path without the prefix>.json holds the response object; a path with no file
// gets a success envelope without response; DATA/<path>.envelope.json, where it exists, is sent
// as the whole envelope (so data can give an error). It builds no answer of its own and records
// every request (path and form body) for a run or a test to read.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** One request as it arrived: the path without the prefix and its decoded form fields. */
    public static class Received {
        public final String path;
        public final Map<String, String> fields;

        Received(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return path + " " + fields;
        }
    }

    private final File dataDir;
    private final String prefix;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** prefix: the API prefix the app puts before each path (BaseConfig "prefix", e.g. /evh). */
    public StandInServer(File dataDir, String prefix) {
        this.dataDir = dataDir;
        this.prefix = prefix == null ? "" : prefix;
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the server base, http://127.0.0.1:PORT. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public List<Received> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Forgets the requests recorded so far, so that a test sees only its own. */
    public void clear() {
        received.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(prefix)) {
            path = path.substring(prefix.length());
        }
        String form = readAll(exchange.getRequestBody());
        // an upload (multipart: a file's bytes) has no form fields to read
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = type != null && type.startsWith("multipart/") ? new LinkedHashMap<>() : parseForm(form);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            fields.putAll(parseForm(query));
        }
        received.add(new Received(path, fields));

        String body;
        File envelope = new File(dataDir, path + ".envelope.json");
        File response = new File(dataDir, path + ".json");
        if (envelope.isFile()) {
            body = read(envelope);
        } else if (response.isFile()) {
            body = "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":" + read(response) + "}";
        } else {
            body = "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\"}";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    /** java standin.StandInServer DATA_DIR [PORT [PREFIX]]: serves until stopped, printing each request. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer(new File(args[0]), args.length > 2 ? args[2] : "/evh");
        System.out.println("stand-in server at " + s.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
        int shown = 0;
        while (true) {
            Thread.sleep(500);
            List<Received> all = s.getReceived();
            for (; shown < all.size(); shown++) {
                System.out.println(all.get(shown));
            }
        }
    }
}
