package cn.zenrito.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MultipartReader;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Uploaded files: /app/oss/putFile (the app's upload helper) and /app/file/uploadAMR (recorded audio)
 * keep the file and answer its URL, which the server then serves under /files/. The same path serves
 * the seed's images (seed/files) and what other parts of the server publish (activity and article
 * pages, the lives' placeholder streams).
 */
final class Files {
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger(1);

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/oss/putFile", this::store);
        endpoints.put("/app/file/uploadAMR", this::store);
    }

    private String store(StubServer.Call call) throws StubServer.Failure {
        if (call.file == null) {
            throw new StubServer.Failure(-1, "没有文件");
        }
        String name = next.getAndIncrement() + "-" + call.fileName;
        stored.put(name, call.file);
        return call.url("/files/" + name);
    }

    /**
     * The path ("/files/name") of a URL this server gave out for a stored or seed file, as content
     * keeps it; a URL of any other place is refused. Empty stays "".
     */
    String local(StubServer.Call call, String url) throws StubServer.Failure {
        if (url == null || url.isEmpty()) {
            return "";
        }
        String base = call.url("/files/");
        String path = url.startsWith(base) ? "/files/" + url.substring(base.length()) : url;
        String name = path.startsWith("/files/") ? path.substring("/files/".length()) : "";
        if (!stored.containsKey(name) && (name.isEmpty() || name.contains("/") || name.contains("..")
                || Files.class.getResource("seed/files/" + name) == null)) {
            throw new StubServer.Failure(-1, "文件不存在，请重新上传");
        }
        return path;
    }

    /** A small HTML page with a (plain-text) title, as the server publishes it. */
    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Plain text as HTML text. */
    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Serves content under /files/name from now on (a page another part of the server builds). */
    void publish(String name, byte[] content) {
        stored.put(name, content);
    }

    /** Answers a GET of a stored, published or seed file; false for any other path. */
    boolean serve(HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith("/files/")) {
            return false;
        }
        String name = path.substring("/files/".length());
        byte[] file = stored.get(name);
        if (file == null && !name.isEmpty() && !name.contains("/") && !name.contains("..")) {
            try (InputStream in = Files.class.getResourceAsStream("seed/files/" + name)) {
                file = in == null ? null : in.readAllBytes();
            }
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            String type = name.endsWith(".html") ? "text/html;charset=utf-8" : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".flv") ? "video/x-flv" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : null;
            if (type != null) {
                exchange.getResponseHeaders().set("Content-Type", type);
            }
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        }
        return true;
    }

    /** The text parts become arguments, the part named "file" the call's file. */
    static void readMultipart(StubServer.Call call, String contentType, byte[] body) throws IOException {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = field(disposition, "name");
                BufferedSource content = part.body();
                if ("file".equals(name)) {
                    call.fileName = field(disposition, "filename");
                    call.file = content.readByteArray();
                } else {
                    call.args.put(name, content.readUtf8());
                }
            }
        }
    }

    private static String field(String disposition, String key) {
        int at = disposition.indexOf(key + "=\"");
        return at < 0 ? null : disposition.substring(at + key.length() + 2, disposition.indexOf('"', at + key.length() + 2));
    }
}
