/*
 * Builds a multipart form POST request from the base builder's arguments, sending each File value
 * as a file part and any other value as a text part. Each file part's body comes from
 * createProgressRequestBody, using the builder's media type and the stored progress listener.
 * Headers are attached only when the header map is non-null and non-empty.
 */
package cn.zenrito.okhttp.core.http.request.builder

import cn.zenrito.okhttp.core.http.request.ProgressListener
import okhttp3.MultipartBody
import okhttp3.Request
import java.io.File

/**
 *@Description: 上传的请求
 */
class UploadRequestBuilder(url: String) : BaseOkHttpRequestBuilder(url) {

    /**
     * Must be set before buildRequest whenever the arguments contain a File, because it is
     * dereferenced with !! there.
     */
    private var progressListener: ProgressListener? = null

    fun setProgressListener(progressListener: ProgressListener) {
        this.progressListener = progressListener
    }

    override fun buildRequest(): Request {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)

        for (entry: Map.Entry<String, *> in getArgs()) {
            val obj = entry.value
            // plain values go as text parts, files as file parts
            if (obj !is File) {
                builder.addFormDataPart(entry.key, obj.toString())
                continue
            }
            val file = obj as File
            builder.addFormDataPart(
                entry.key,
                file.getName(),
                createProgressRequestBody(getMediaType()!!, file, progressListener!!)
            )
        }
        val requestBody = builder.build()

        val reqBuilder = Request.Builder()
        if (getHeaderMap() != null && getHeaderMap()!!.isNotEmpty()) {
            val headers = createHeaders(getHeaderMap())
            reqBuilder.headers(headers!!)
        }
        return reqBuilder.url(getUrl()!!).post(requestBody).build()
    }
}
