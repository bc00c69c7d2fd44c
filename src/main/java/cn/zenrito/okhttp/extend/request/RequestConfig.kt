package cn.zenrito.okhttp.extend.request

import okhttp3.MediaType

/**
 * How one request is sent: its method (GET or POST), its protocol (a plain request of that method, a file
 * upload or a file download) and the media type of its body.
 */
class RequestConfig {
    var method: Int = REQUEST_METHOD_GET
    var protocol: Int = REQUEST_METHOD_GET
    var mediaType: MediaType? = null

    companion object StaticParams {
        const val REQUEST_METHOD_GET = 1
        const val REQUEST_METHOD_POST = 2
        const val PROTOCOL_TYPE_UPLOAD_FILE = 3
        const val PROTOCOL_TYPE_DOWNLOAD_FILE = 4
    }
}
