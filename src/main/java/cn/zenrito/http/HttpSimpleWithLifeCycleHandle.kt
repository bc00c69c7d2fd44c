/*
 * Serves as a base RxJava observer for responses that carry headers and a HttpResult body. Each
 * subscription is tied to a CompositeDisposable the caller owns, so disposing that composite
 * cancels it. Each emitted response goes through handleHeadler first, and handleBody runs only if
 * that returns true. A body code of 401 and an error whose message is exactly "401" both post
 * event 202 on the bus; subclasses override the hooks to add their own handling.
 */
package cn.zenrito.http

import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.okhttp.core.OkOwlPlugin

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * @desc 该网络处理器搭配生命周期处理
 */
abstract class HttpSimpleWithLifeCycleHandle<T : HttpResult<*>>  //1 先处理获取的 headler 再决定 body
    (//************ 当前对象生命周期
    var mCompositeDisposable: CompositeDisposable
) : Observer<OkOwlPlugin.ResponseBodyWithHeader<T>> {
    override fun onSubscribe(d: Disposable) {
        // Adding the subscription to the shared composite lets the owner cancel this request by
        // clearing or disposing it.
        mCompositeDisposable.add(d)
    }

    override fun onNext(result: OkOwlPlugin.ResponseBodyWithHeader<T>) {
        if (!handleHeadler(result.header)) {
            return
        }
        handleBody(result)
        //2 还需要处理body
    }

    override fun onError(e: Throwable) {
        // 当 token 失效时请求错误进行处理，202 为登录失效事件
        if (e.message.equals(HttpCode.code_logout_401)) {
            BusProvider.newInstance().post(
                EventMessage.getSimpleEMsg(202, null)
            )
        }
    }

    override fun onComplete() {}
    /**
     *  处理 Headler  统一处理,由子类实现接着调用body
     *
     * @param headlers
     */
    open fun handleHeadler(headlers: Map<String, String>): Boolean {
        // The default lets every response go on to handleBody.
        return true
    }

    /**
     *  处理 Body
     *
     * @param result
     */
    open fun handleBody(result: OkOwlPlugin.ResponseBodyWithHeader<T>): Boolean {
        val body = result.body
        if (body != null) {
            // Returns true only after posting the logout event; a null body or any other code
            // gives false.
            if (body.code == HttpCode.code_logout
            ) {
                BusProvider.newInstance().post(
                    EventMessage.getSimpleEMsg(202, null)
                )
                return true
            } else if (body.code == HttpCode.code_login_20004) {
            }
        }
        return false
    }


}
