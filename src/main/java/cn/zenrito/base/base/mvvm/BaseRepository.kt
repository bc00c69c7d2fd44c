/*
 * Gives repositories a helper that runs suspend work on the IO dispatcher, and a helper that wraps
 * a map as a JSON request body.
 */
package cn.zenrito.base.base.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * @Description: repository基类
 */
open class BaseRepository {

    protected suspend fun <T> withIO(block: suspend () -> T) = withContext(Dispatchers.IO) { block() }


    /**
     * Converts the map through org.json, so nested maps and lists become nested JSON, and sends
     * the text with a UTF-8 JSON media type.
     */
    fun getBody(map: Map<*, *>): RequestBody {
        val gson = JSONObject(map)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return gson.toString().toRequestBody(mediaType)
    }


}
