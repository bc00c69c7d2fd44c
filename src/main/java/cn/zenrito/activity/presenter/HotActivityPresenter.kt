/*
 * Fetches the hot-activity list and returns it to the view as HotActivityModel objects. The
 * response data arrives as a JSON array string, and unwrapNestedJson turns object-shaped string
 * fields into real objects before fastjson maps the items. Results reach the view only while
 * mRefUI.get() returns it, and a non-200 code shows the message as a toast without updating the
 * view.
 */
package cn.zenrito.activity.presenter

import cn.zenrito.activity.HotActivityApi
import cn.zenrito.activity.model.HotActivityModel
import cn.zenrito.activity.presenter.contract.HotActivityContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject

class HotActivityPresenter(view: HotActivityContract.View) :
    BasePresenter<HotActivityContract.View>(view), HotActivityContract.Present {
    override fun getActivityList() {
        // The request asks for the data field as a String, which is why it is parsed by hand
        // below.
        doRequest(
            HttpSimpleRxRequest.getHttpArgsBuild(HotActivityApi.FIND_RECOMMEND_VIDEO_LIST_API, false),
            String::class.java,
            object : HttpProcess<HttpResult<String>>() {
                override fun onNext(result: HttpResult<String>) {
                    val ui = mRefUI.get()
                    // If the view is gone, the result is dropped.
                    ui ?: return
                    if (result.code == HttpCode.code_200) {
                        if (result.data != null) {
                            var json: String? = result.data
                            // unwrap nested JSON strings so they parse as objects
                            json = unwrapNestedJson(JSON.parseArray(json))?.let { JSON.toJSONString(it) }
                            // For example, [{"param":"{\"type\":\"h5\"}"}] becomes
                            // [{"param":{"type":"h5"}}]. Other string values are kept as they are.
                            val hotActivityList: List<HotActivityModel> = JSON.parseArray(json, HotActivityModel::class.java)
                            ui.getActivityListSuc(hotActivityList)
                        } else {
                            // Null data counts as an empty list, so the fragment shows its empty
                            // view.
                            ui.getActivityListSuc(ArrayList())
                        }
                    } else {
                        ToastHelper.showToast(result.msg)
                    }
                }

                override fun onError(e: Throwable): Boolean {
                    // On error only the loading state is closed; the list and empty view keep what
                    // they showed before.
                    mRefUI.get()?.closeLoading()
                    return false
                }
            })
    }


}

/**
 * Replaces string values that hold a whole JSON object with that object, at any depth, so
 * [{"param":"{\"type\":\"h5\"}"}] becomes [{"param":{"type":"h5"}}]. Other values are kept as
 * they are.
 */
fun unwrapNestedJson(value: Any?): Any? = when (value) {
    is JSONObject -> {
        // The keys are copied into a list first, so the object is not changed while its own key
        // set is being iterated.
        for (key in value.keys.toList()) value[key] = unwrapNestedJson(value[key])
        value
    }
    is JSONArray -> {
        // Each element is replaced in place by index, so the same array is returned with its
        // contents rewritten.
        for (i in 0 until value.size) value[i] = unwrapNestedJson(value[i])
        value
    }
    is String -> if (value.startsWith("{") && value.endsWith("}")) {
        try {
            // The parsed object is walked again, so a string nested inside an unwrapped string is
            // unwrapped too.
            unwrapNestedJson(JSON.parseObject(value))
        } catch (e: JSONException) {
            // A braced string that is not valid JSON, such as "{abc}", stays a string. Strings
            // starting with "[" are never tried, so arrays stored as strings also stay strings.
            value
        }
    } else value
    else -> value
}
