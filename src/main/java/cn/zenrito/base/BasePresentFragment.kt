/*
 * Base for presenter-driven fragments. The presenter is created in onActivityCreated, and in
 * onDestroy it is told to stop its Rx work unless isStopRx returns false. Bus events go through a
 * private BuxReceive that holds only a weak reference to the fragment. The receiver is registered
 * in onActivityCreated and unregistered in onDestroyView, so it listens only while the view
 * exists. Bar setup is reapplied on each visibility change when enabled, and the loading dialog
 * and click filter are created on first use and reused.
 */
package cn.zenrito.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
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
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BasePresentFragment<V : BaseContract.BaseView, P : BasePresenter<V>> : SupportFragment() {
    var mPresenter: P? = null
    var loadingDialog: LoadingDialog? = null
    var clickControl: ClickControl? = null
    /**
     * Non-null only between onActivityCreated and onDestroyView.
     */
    private var busReceiver: BuxReceive? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each view lifetime gets a fresh receiver. The previous one was unregistered in
        // onDestroyView, so a recreated view does not leave two receivers registered.
        val receiver = BuxReceive(this)
        busReceiver = receiver
        BusProvider.newInstance().register(receiver)
        // mPresenter stays null through onCreate and onCreateView. initPresenter is called again
        // each time onActivityCreated runs.
        mPresenter = initPresenter()
    }

    override fun onDestroyView() {
        // Unregistering before super keeps events from reaching a fragment whose view is being
        // torn down.
        busReceiver?.let { BusProvider.newInstance().unregister(it) }
        busReceiver = null
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        initImmersionBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // mPresenter is null if initPresenter returned null or onActivityCreated never ran, and
        // then nothing is stopped.
        if (isStopRx()) {
            mPresenter?.stopRx()
        }
    }

    /**
     * May return null. Every use of mPresenter in this class goes through a null check.
     */
    protected abstract fun initPresenter(): P?

    protected open fun initImmersionBar() {
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .keyboardEnable(keyboardEnable())
                .init()
        }
    }

    protected open fun keyboardEnable(): Boolean {
        return true
    }

    protected open fun isImmersionBarEnabled(): Boolean {
        return false
    }
    /**
     * 是否在结束时停止Rx事件
     */
    protected open fun isStopRx(): Boolean {
        return true
    }

    /**
     * 添加返回键监听
     */
    fun addOnKeyListener() {
        // Focus in touch mode lets the view receive key events. Nothing happens when the view is
        // not yet created.
        view?.apply { isFocusableInTouchMode = true }
            ?.apply { requestFocus() }
            ?.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Reacting only to ACTION_UP gives one call per press.
                    onBackListener()
                }
                // Only the back key is consumed; other keys pass through.
                keyCode == KeyEvent.KEYCODE_BACK
            }
    }

    /**
     * 返回键监听
     */
    fun onBackListener() {
        // Skips hosts that are missing or already finishing.
        if (_mActivity != null && !_mActivity.isFinishing) {
            _mActivity.onBackPressed()
        }
    }

    /**
     * 显示Loading
     */
    fun showLoading() {
        // Returns silently when the fragment is detached, so no dialog is built without a context.
        val context = context ?: return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog!!.showDialog(OkHttpClientConfigBuilder.timeout)
    }

    /**
     * 显示Loading
     * @param text 提示语
     */
    fun showLoading(text: String) {
        val context = context ?: return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog!!.setMsg(text)
        // The HTTP client's configured timeout is handed to the dialog.
        loadingDialog!!.showDialog(OkHttpClientConfigBuilder.timeout)
    }

    /**
     * 显示Loading
     * @param text 提示语
     */
    fun showLoading(text: String, timeout: Int) {
        val context = context ?: return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog!!.setMsg(text)
        // Unlike the other overloads, this one passes the caller's timeout instead of the HTTP
        // client's.
        loadingDialog!!.showDialog(timeout)
    }

    fun renewLoadingMsg(value: String) {
        // Only updates an existing dialog. Before the first showLoading call, it does nothing.
        loadingDialog?.setMsg(value)
    }

    /**
     * 关闭Loading
     */
    fun closeLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 防止重复点击
     * @param key 唯一值
     */
    fun clickControl(key: View?): Boolean {
        // A null view returns false without creating the ClickControl.
        if (key == null) {
            return false
        }
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(key.id)
    }

    /**
     * 防止重复点击
     * @param key 唯一值
     */
    fun clickControl(key: Int?): Boolean {
        // A null key returns false.
        if (key == null) {
            return false
        }
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        // Raw keys share one key space with view ids, so a key equal to a view's id shares that
        // view's throttle.
        return clickControl!!.clickControl(key)
    }

    /**
     * Nested and not inner, so this class holds no implicit reference to the fragment. Only the
     * weak reference below links the two.
     */
    private class BuxReceive constructor(fragment: BasePresentFragment<*, *>) :
        Subscribeable.Receive() {

        /**
         * Weak, so a registered receiver does not keep a destroyed fragment in memory.
         */
        private val mfragment: WeakReference<BasePresentFragment<*, *>> =
            WeakReference<BasePresentFragment<*, *>>(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // A null message or a null arg1 returns early.
            val arg1 = msg?.arg1 ?: return
            // 202: close the hosting page
            if (arg1 == 202) {
                // The fragment may already have been collected, and then the message is dropped.
                val reference: BasePresentFragment<*, *>? = mfragment.get()
                if (reference != null) {
                    // Each registered fragment that receives 202 calls onBackPressed on its host,
                    // so two live fragments on one activity produce two back presses.
                    reference._mActivity?.onBackPressed()
                }
            }
        }
    }
}
