package cn.zenrito.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MultipartReader;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Uploaded files: /app/oss/putFile keeps the file and answers its URL, which the server then serves
 * under /files/. The same path serves the seed's images (seed/files) and the pages other parts of the
 * server publish (activity and article pages).
 */
final class Files {
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger(1);

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("/app/oss/putFile", call -> {
            if (call.file == null) {
                throw new StubServer.Failure(-1, "没有文件");
            }
            String name = next.getAndIncrement() + "-" + call.fileName;
            stored.put(name, call.file);
            return "https://" + call.headers.get("host") + "/files/" + name;
        });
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
            String type = name.endsWith(".html") ? "text/html;charset=utf-8" : name.endsWith(".png") ? "image/png" : null;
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
