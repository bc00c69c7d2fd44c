/*
 * Subclasses fill the url, args, headers and media type through the setters, then call the
 * protected create methods to build their request. The JSON and bytes bodies use the mediaType
 * field. The progress body takes its media type as a parameter and streams a file, reporting
 * progress through a ProgressListener.
 */
package cn.zenrito.okhttp.core.http.request.builder;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import cn.zenrito.okhttp.core.http.request.MediaTypeConstant;
import cn.zenrito.okhttp.core.http.request.ProgressListener;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The url, arguments, headers and body type of one OkHttp request, and the bodies built from them;
 * subclasses build the request of their kind.
 */
public abstract class BaseOkHttpRequestBuilder implements BaseRequestBuilder<Request> {
    private final String url;
    /**
     * Never null: setArgs turns null into an empty map.
     */
    private Map<String, ?> args = Collections.emptyMap();
    private Map<String, String> headerMap;
    /**
     * The JSON type by default; only createRequestJsonBody and createBytesTypeRequestBody read
     * this field.
     */
    private MediaType mediaType = MediaTypeConstant.MEDIA_TYPE_JSON;

    public BaseOkHttpRequestBuilder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, ?> getArgs() {
        return args;
    }

    public void setArgs(Map<String, ?> args) {
        this.args = args == null ? Collections.<String, Object>emptyMap() : args;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    protected Headers createHeaders(Map<String, String> headerMap) {
        // A null map gives null Headers, not an empty set, so a caller must check for null before
        // using the result.
        return headerMap == null ? null : Headers.of(headerMap);
    }

    protected RequestBody createRequestFormBody(Map<String, ?> args) {
        FormBody.Builder form = new FormBody.Builder();
        if (args != null) {
            for (Map.Entry<String, ?> entry : args.entrySet()) {
                // String.valueOf turns the number 3 into "3" and a null value into the text
                // "null".
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return form.build();
    }

    protected RequestBody createRequestJsonBody(String json) {
        return RequestBody.create(json, mediaType);
    }

    protected RequestBody createBytesTypeRequestBody(byte[] bytes) {
        return RequestBody.create(bytes, mediaType);
    }

    /** A file body that reports how much of the file has been written. */
    protected RequestBody createProgressRequestBody(final MediaType mediaType, final File file, final ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sum = contentLength();
                long current = 0;
                try (Source source = Okio.source(file)) {
                    long read;
                    // Reads up to 8192 bytes into the sink's buffer and flushes after each chunk,
                    // so progress follows the bytes handed on rather than the bytes read ahead.
                    while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                        sink.flush();
                        current += read;
                        // An empty file reports 100 at once instead of dividing by zero. A
                        // 20000-byte file reports 40, 81 and then 100.
                        listener.onProgress(sum, current, sum == 0 ? 100 : (int) (current * 100 / sum));
                    }
                }
            }
        };
    }
}
