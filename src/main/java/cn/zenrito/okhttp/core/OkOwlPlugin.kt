/*
 * Runs a built request on the factory's client inside Observable.fromCallable, so the blocking
 * call happens on whichever scheduler subscribes. Each public method hands execute a reader that
 * turns the successful response into the emitted value: headers plus an adapted body, a saved
 * file, or the response text. A non-2xx status or an I/O error reaches subscribers through
 * onError.
 */
package cn.zenrito.okhttp.core

import cn.zenrito.okhttp.core.http.client.factory.SimpleOkHttpFactory
import cn.zenrito.okhttp.core.http.request.ProgressListener
import cn.zenrito.okhttp.core.http.request.builder.BaseOkHttpRequestBuilder
import cn.zenrito.okhttp.core.http.request.builder.DownloadRequestBuilder
import cn.zenrito.okhttp.core.http.request.builder.UploadRequestBuilder
import cn.zenrito.okhttp.core.http.response.adapter.BaseResultAdapter
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import okhttp3.Response

/**
 * Runs built requests on the shared client as Observables. A response that is not 2xx ends in an
 * IOException whose message is the HTTP status code.
 */
class OkOwlPlugin(private val factory: SimpleOkHttpFactory) {

    class ResponseBodyWithHeader<T>(val header: Map<String, String>, val body: T?)

    fun rxRequestHaveBodyWithHeader(builder: BaseOkHttpRequestBuilder, adapter: BaseResultAdapter<Any, ByteArray>): Observable<*> =
        Observable.fromCallable {
            /**
             * Each header name maps to header(name), which is the last value when a name repeats,
             * so earlier values are lost. The !! cannot fail, because the name came from names().
             */
            execute(builder) { ResponseBodyWithHeader(it.headers.names().associateWith { name -> it.header(name)!! }, adapter.adapter(it.body!!.bytes())) }
        }

    /** Saves the response body at savePath and emits that file. */
    fun download(builder: DownloadRequestBuilder, url: String, savePath: String, listener: ProgressListener): Observable<*> =
        Observable.fromCallable {
            execute(builder) { response ->
                val file = File(savePath)
                val body = response.body!!
                // This is -1 when the length is unknown; the percentage then stays 0 throughout.
                val sum = body.contentLength()
                var current = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = input.read(buffer)
                        while (read != -1) {
                            output.write(buffer, 0, read)
                            current += read
                            // With sum 20000, the 8192-byte chunks report 40, then 81, then 100.
                            listener.onProgress(sum, current, if (sum > 0) (current * 100 / sum).toInt() else 0)
                            read = input.read(buffer)
                        }
                    }
                }
                file
            }
        }

    /** Posts the file as the multipart part "file" and emits the response text. */
    fun uploadFile(builder: UploadRequestBuilder, url: String, file: File): Observable<*> =
        Observable.fromCallable {
            // Replaces any arguments already on the builder with the single entry for the file.
            builder.args = mapOf("file" to file)
            execute(builder) { it.body!!.string() }
        }

    /**
     * use closes the response after read returns, so read must consume the body inside the block.
     * A failing status throws an IOException whose message is the code, for example "404".
     */
    private fun <R : Any> execute(builder: BaseOkHttpRequestBuilder, read: (Response) -> R): R =
        factory.client.newCall(builder.buildRequest()).execute().use { response ->
            if (!response.isSuccessful) throw IOException(response.code.toString())
            read(response)
        }
}
