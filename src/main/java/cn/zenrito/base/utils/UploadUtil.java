/*
 * Uploads a file to the server's /app/oss/putFile endpoint as a multipart form with a contentType
 * field and a file part. The login token stored in MMKV goes in the token header. upload runs the
 * request on the calling thread and returns the response body. uploadFile only builds a Call with
 * five-minute read and connect timeouts and leaves execute or enqueue to the caller. getInstance
 * hands out the one instance held by a lazily loaded holder class.
 */
package cn.zenrito.base.utils;

import cn.zenrito.common.httpcommon.kv.MMKvManager;
import cn.zenrito.http.ApiHost;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UploadUtil {
    /**
     * Built once when the class initializes, so every upload uses the host in effect at that
     * moment.
     */
    private static final String url = ApiHost.StaticParams_2.getHost() + "/app/oss/putFile";

    private UploadUtil() {
    }

    public static final String RTF = "RTF";
    public static final String FILE = "FILE";
    public static final String IMAGE = "IMAGE";
    public static final String VIDEO = "VIDEO";



    private static class UploadUtilInstance {
        /**
         * The holder loads on the first getInstance call, and class initialization creates the
         * instance once.
         */
        private static final UploadUtil INSTANCE = new UploadUtil();
    }

    public static UploadUtil getInstance() {
        return UploadUtilInstance.INSTANCE;
    }


    /**
     * 上传文件
     */
    public ResponseBody upload(File file, String contentType) throws IOException {
        OkHttpClient client = new OkHttpClient();
        // A missing token is sent as an empty header, since OkHttp rejects a null header value.
        String token = MMKvManager.Companion.getString("MMKvManager_login_token");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("contentType", contentType)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request.Builder()
                .header("token", token == null ? "" : token)
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        // A status outside 200 to 299 closes the response and throws, so callers get an
        // IOException rather than an error body.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // The caller owns the returned body and must close it to release the connection.
        return response.body();

    }

    public Call uploadFile(File file, String contentType) throws IOException {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .build();
        String token = MMKvManager.Companion.getString("MMKvManager_login_token");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("contentType", contentType)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request.Builder()
                .header("token", token == null ? "" : token)
                .url(url)
                .post(body)
                .build();
        // The call is returned unexecuted; execute or enqueue sends it.
        Call call = client.newCall(request);
        return call;
    }


}
