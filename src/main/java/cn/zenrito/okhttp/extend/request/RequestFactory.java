/*
 * Chooses one concrete request builder in the constructor from the protocol and method constants
 * of RequestConfig, attaches the header map to it, and hands that same builder out on every call
 * to getRequestBuilder.
 */
package cn.zenrito.okhttp.extend.request;

import java.util.Map;

import cn.zenrito.okhttp.core.http.request.BaseRequestFactory;
import cn.zenrito.okhttp.core.http.request.builder.BaseOkHttpRequestBuilder;
import cn.zenrito.okhttp.core.http.request.builder.DownloadRequestBuilder;
import cn.zenrito.okhttp.core.http.request.builder.GetRequestBuilder;
import cn.zenrito.okhttp.core.http.request.builder.PostRequestBuilder;
import cn.zenrito.okhttp.core.http.request.builder.UploadRequestBuilder;

/**
 * Picks the request builder for a protocol (upload, download) or, for a plain request, its method.
 */
public class RequestFactory implements BaseRequestFactory {
    private final BaseOkHttpRequestBuilder requestBuilder;

    public RequestFactory(int method, int protocol, String url, Map<String, String> header) {
        // Protocol wins over method, so an upload asked for with method GET still gets an
        // UploadRequestBuilder.
        if (protocol == RequestConfig.PROTOCOL_TYPE_UPLOAD_FILE) {
            requestBuilder = new UploadRequestBuilder(url);
        } else if (protocol == RequestConfig.PROTOCOL_TYPE_DOWNLOAD_FILE) {
            requestBuilder = new DownloadRequestBuilder(url);
        } else if (method == RequestConfig.REQUEST_METHOD_POST) {
            requestBuilder = new PostRequestBuilder(url);
        } else {
            // Any other method value, unknown ones included, falls back to GET.
            requestBuilder = new GetRequestBuilder(url);
        }
        // A null header map leaves the builder with no headers.
        requestBuilder.setHeaderMap(header);
    }

    @Override
    public BaseOkHttpRequestBuilder getRequestBuilder() {
        return requestBuilder;
    }
}
