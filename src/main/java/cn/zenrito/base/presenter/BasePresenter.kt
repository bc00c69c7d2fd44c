package cn.zenrito.base.presenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.httpcommon.http.HttpArgsBuild
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.HttpSimpleWithLifeCycleHandle
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.okhttp.core.OkOwlPlugin
import com.alibaba.fastjson.util.ParameterizedTypeImpl
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * MVP presenter: holds its view weakly and runs its requests until stopRx() cancels them.
 */
@Suppress("UNCHECKED_CAST")
open class BasePresenter<V : BaseContract.BaseView>(view: BaseContract.BaseView) {
    // some presenters hand their view on as a plain BaseView; it is still their V
    val mRefUI: WeakReference<V> = WeakReference(view as V)
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Sends the request and hands the parsed HttpResult, whose data is a clazz, to process. A body with
     * the session-expired code is handled by the handle (logout event) and not handed on; a failure the
     * process does not handle closes the view's loading.
     */
    fun <T> doRequest(build: HttpArgsBuild, clazz: Class<out T>, process: HttpProcess<HttpResult<T>>) {
        val type = ParameterizedTypeImpl(arrayOf(clazz), null, HttpResult::class.java)
        HttpSimpleRxRequest.doRequest(build, object : HttpSimpleWithLifeCycleHandle<HttpResult<T>>(mCompositeDisposable) {
            override fun handleBody(result: OkOwlPlugin.ResponseBodyWithHeader<HttpResult<T>>): Boolean {
                if (super.handleBody(result)) return true
                process.onNext(result.body!!)
                return false
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (!process.onError(e)) mRefUI.get()?.closeLoading()
            }
        }, type)
    }

    fun stopRx() {
        mCompositeDisposable.clear()
    }
}
