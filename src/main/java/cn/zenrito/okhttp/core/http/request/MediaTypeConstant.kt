package cn.zenrito.okhttp.core.http.request

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * The body types the app sends: JSON and url-encoded form.
 */
object MediaTypeConstant {
    @JvmField
    val MEDIA_TYPE_JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    @JvmField
    val MEDIA_TYPE_NORMAL_FORM: MediaType? = "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()
}
