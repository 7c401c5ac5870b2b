package com.ellavik.neiquan.spirit.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the business servers on the *.example hosts). Not a rebuild: a plain
 * HTTP server on 127.0.0.1 that answers each path with the JSON it was given (by a test, or from a file
 * of sample answers) and keeps every request so a test can read what the app sent.
 *
 * start() sets the JVM settings http.proxyHost / http.proxyPort to this server, so every plain-HTTP URL
 * of the app reaches it unchanged. It routes by the URL's path (host ignored): an answer set for
 * "ulogin/userlogin.do" serves any path that ends with "/ulogin/userlogin.do". A path with no answer
 * gets {"code":"404","noAnswer":...}: a code the app treats as an error, with no errorMessage for it
 * to show (a test's toasts stay its own). PUT and DELETE (the file
 * uploads) are kept and answered 200 with an empty body.
 */
public final class BackendStandIn {

    /** One request as the app sent it. */
    public static final class Call {
        public final String method;
        public final String url;
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Call(String method, String url, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.url = url;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        /** The form fields of a form-encoded body, decoded. */
        public Map<String, String> form() {
            Map<String, String> form = new LinkedHashMap<>();
            if (body == null || body.isEmpty()) {
                return form;
            }
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return form;
        }

        @Override
        public String toString() {
            return method + " " + url + " " + body;
        }
    }

    private final HttpServer server;
    private final Map<String, String> answers = new LinkedHashMap<>();
    private final List<Call> calls = new ArrayList<>();

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1 and points the JVM's HTTP proxy setting at it. */
    public static BackendStandIn start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            BackendStandIn backend = new BackendStandIn(server);
            server.createContext("/", backend::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Answers the path (or any path ending with "/" + path) with this JSON from now on. */
    public synchronized BackendStandIn answer(String path, String json) {
        answers.put(path.startsWith("/") ? path.substring(1) : path, json);
        return this;
    }

    /** Loads answers from a JSON file that maps each path to the JSON to answer it with. */
    public synchronized BackendStandIn answersFrom(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                answer(e.getKey(), e.getValue().toString());
            }
        }
        return this;
    }

    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The requests whose path ends with the given tail, oldest first. */
    public synchronized List<Call> calls(String pathTail) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.path.endsWith(pathTail)) {
                found.add(call);
            }
        }
        return found;
    }

    /** The newest request whose path ends with the given tail, or null. */
    public synchronized Call last(String pathTail) {
        List<Call> found = calls(pathTail);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Forgets every answer and kept request. */
    public synchronized void reset() {
        answers.clear();
        calls.clear();
    }

    private synchronized String answerFor(String path) {
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        String found = answers.get(trimmed);
        if (found == null) {
            for (Map.Entry<String, String> e : answers.entrySet()) {
                if (trimmed.endsWith("/" + e.getKey())) {
                    found = e.getValue();
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), String.join(",", e.getValue()));
        }
        String host = uri.getHost() != null ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                : headers.getOrDefault("host", "");
        String url = "http://" + host + uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
        String method = exchange.getRequestMethod();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        synchronized (this) {
            calls.add(new Call(method, url, uri.getPath(), headers, body));
        }
        byte[] out;
        if ("PUT".equals(method) || "DELETE".equals(method)) {
            out = new byte[0];
        } else {
            String answer = answerFor(uri.getPath());
            if (answer == null) {
                answer = "{\"code\":\"404\",\"noAnswer\":\"no answer for " + uri.getPath() + "\"}";
            }
            out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
