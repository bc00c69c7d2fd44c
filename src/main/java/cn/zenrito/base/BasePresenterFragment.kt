/*
 * Provides a fragment base that owns a presenter, a shared loading dialog, a repeat-click guard
 * and a bus listener that pops back on one event code. The presenter is built in onActivityCreated
 * and told to stop its Rx work in onDestroy, so it is null before the activity is created. The bus
 * receiver lives from onActivityCreated to onDestroyView and reaches the fragment only through a
 * weak reference. Subclasses supply initPresenter and may opt into the immersion bar.
 */
package cn.zenrito.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.loading.LoadingDialog
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.okhttp.core.http.client.OkHttpClientConfigBuilder
import cn.zenrito.tools.ClickControl

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment基类,包含一个Presenter,自行销毁
 *
 * @property mPresenter P 泛型代表任意presenter,且继承 BasePresenter
 */
abstract class BasePresenterFragment<V : BaseContract.BaseView, P : BasePresenter<V>> : Fragment() {
    /**
     * Null until onActivityCreated runs initPresenter, and it can stay null because initPresenter
     * may return null, so callers must use safe calls.
     */
    var mPresenter: P? = null
    var clickControl: ClickControl? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Kept so onDestroyView can unregister the same receiver object it registered, then cleared so
     * a second destroy does nothing.
     */
    private var busReceiver: BuxReceive? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注解的初始化
        ARouter.getInstance().inject(this)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here and not in onCreate so it pairs with the unregister in onDestroyView; if
        // the view is recreated, a fresh receiver and a fresh presenter replace the old ones.
        val receiver = BuxReceive(this)
        busReceiver = receiver
        BusProvider.newInstance().register(receiver)
        //生成泛型对应的presenter
        mPresenter = initPresenter()
    }

    override fun onDestroyView() {
        busReceiver?.let { BusProvider.newInstance().unregister(it) }
        busReceiver = null
        super.onDestroyView()
    }

    /**
     * 生成泛型对应的presenter
     */
    protected abstract fun initPresenter(): P?

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; a null presenter skips the stop.
        mPresenter?.stopRx()
    }

    /**
     * 是否可以使用沉浸式
     */
    protected open fun isImmersionBarEnabled(): Boolean = false

    /**
     * 软件盘弹起后所占空间
     */
    protected open fun keyboardEnable():Boolean=true
    /**
     * 初始化沉浸式
     */
    protected open fun initImmersionBar() {
        // Does nothing unless a subclass overrides isImmersionBarEnabled to return true;
        // keyboardEnable is read on each call.
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.cl_ffffff)
                    .navigationBarColor(R.color.cl_ffffff)
                    .keyboardEnable(keyboardEnable())
                    .init()
        }
    }

    //点击返回键的操作
    fun addOnKeyListener() {
        // The key listener only receives events while the root view has focus, hence
        // focusable-in-touch-mode and requestFocus first; with no view yet, all three calls are
        // skipped.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Returning true for the down event as well keeps that back press from reaching
                // the activity's own handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event?.action == KeyEvent.ACTION_UP) {
                        onBackListener()
                    }
                    return true
                }
                // One back press calls onBackListener once, on its up event. Only back keys are
                // consumed; other keys pass on.
                return false
            }
        })
    }

    /**
     * 返回键的操作
     */
    fun onBackListener() {
        activity?.let{
            // A finishing activity is skipped so repeated presses do not call onBackPressed again.
            if( !it.isFinishing){
                it.onBackPressed()
            }
        }
    }

    /**
     * 展示默认的过度动画
     */
    fun showLoading() {
        context?.let {
            // One dialog is created lazily from the attached context and reused by both
            // showLoading overloads; with no context nothing is shown, and the HTTP client's
            // configured timeout is handed to showDialog.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(it)
            }
            loadingDialog?.showDialog(OkHttpClientConfigBuilder.timeout)
        }
    }
    /**
     * 展示自定义文字的过度动画
     */
    fun showLoading(text:String) {
        context?.let {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(it)
            }
            // The message is set on the shared dialog before it is shown.
            loadingDialog?.setMsg(text)
            loadingDialog?.showDialog(OkHttpClientConfigBuilder.timeout)
        }
    }
    /**
     * 更新展示弹窗
     *
     * @param value
     */
    fun renewLoadingMsg(value: String) {
        // Does nothing until a showLoading call has created the dialog.
        if (loadingDialog != null) {
            loadingDialog?.setMsg(value)
        }
    }
    /**
     * 关闭过度动画
     */
    fun closeLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * 防止重复点击
     *
     * @param key
     * @return
     */
    fun clickControl(key: View?): Boolean {
        // A null view returns false without creating or touching the guard.
        if (key == null) {
            return false
        }
        // Both overloads share one lazily created ClickControl, so clickControl(button) and
        // clickControl(button.id) check the same key.
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(key.id)
    }

    /**
     * 防止重复点击
     *
     * @param key
     * @return
     */
    fun clickControl(key: Int?): Boolean {
        if (key == null) {
            return false
        }
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(key)
    }

    /**
     * Holds the fragment weakly so a registered receiver does not keep a destroyed fragment alive;
     * if the fragment is gone or has no activity, the event is ignored.
     */
    private class BuxReceive constructor(fragment: BasePresenterFragment<*, *>) : Subscribeable.Receive() {
        private val mfragment: WeakReference<BasePresenterFragment<*, *>> = WeakReference(fragment)
        /**
         * Delivered on the main thread, where the activity's back handling is invoked.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (null != msg && msg.arg1 == 202) {// 收到202事件时返回上一页
                mfragment.get()?.activity?.onBackPressed()
            }
        }
    }
}
