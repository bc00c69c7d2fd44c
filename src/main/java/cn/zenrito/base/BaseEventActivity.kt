/*
 * Abstract activity base that subscribes itself to the RxBus instead of using a separate receiver.
 * onCreate sets the layout id, registers this activity when isOpenRxBus() is true, injects ARouter
 * fields, then calls initTitle, initView and initData in that order; onDestroy unregisters under
 * the same check and dismisses the loading dialog. Of the four Subscribeable handlers only the
 * background-thread one does anything, passing each event to the abstract onEventBack. It also
 * provides the loading dialog, click gating by view id, ViewPump wrapping and a resources override
 * that resets the configuration to defaults.
 */
package cn.zenrito.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import cn.zenrito.base.views.loading.LoadingDialog
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.okhttp.core.http.client.OkHttpClientConfigBuilder
import cn.zenrito.tools.ClickControl
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity基类
 *
 *
 * 所有的Activity的基类，完成注册事件等一系列初始化功能
 */
abstract class BaseEventActivity : SupportActivity(), Subscribeable {

    /**
     * Created lazily by showLoading and dismissed in onDestroy if it exists.
     */
    var loadingDialog: LoadingDialog? = null
    var clickControl: ClickControl? = null
    /**
     * 设置布局
     *
     * @return layout布局
     */
    protected abstract fun getContentView(): Int

    /**
     * 初始化 Title
     */
    protected abstract fun initTitle()


    /**
     * 初始化布局
     */
    protected abstract fun initView()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化RxBus注册
     * 子类来控制使用，为了使子类控制生命周期
     */
    protected open fun isOpenRxBus(): Boolean {
        return false
    }

    /**
     * Receives every event delivered to onEventBackgroundThread, including null, on a background
     * thread.
     */
    protected abstract fun onEventBack(msg: EventMessage<*>?)

    /**
     * Left empty: only background-thread events reach subclasses, through onEventBack.
     */
    override fun onEvent(msg: EventMessage<*>?) {

    }

    override fun onEventMainThread(msg: EventMessage<*>?) {
    }

    override fun onEventAsync(msg: EventMessage<*>?) {
    }

    /**
     * 在后台线程接收事件，交给onEventBack处理
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun onEventBackgroundThread(msg: EventMessage<*>?) {
        // Because delivery is on a background thread, an onEventBack that touches views must
        // switch to the main thread first.
        onEventBack(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        // 注册RxBus
        if (isOpenRxBus()) {
            // Registration happens before the init hooks, so events may reach onEventBack while
            // initView or initData is still running.
            BusProvider.newInstance().register(this)
        }
        // Injected fields are set before initTitle, initView and initData run.
        ARouter.getInstance().inject(this)
        initTitle()
        initView()
        initData()
    }

    protected fun startActivity(clazz: Class<out BaseEventActivity>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    protected fun startSupperActivity(clazz: Class<in BaseEventActivity>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    protected fun startActivityForResout(clazz: Class<out BaseEventActivity>, resout: Int) {
        val intent = Intent(this, clazz)
        startActivityForResult(intent, resout)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregisters only under the same condition onCreate used to register, so isOpenRxBus
        // should give the same answer both times.
        if (isOpenRxBus()) {
            BusProvider.newInstance().unregister(this)
        }
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    fun showLoading() {
        // Dialogs cannot be shown on a finishing activity, so the call is ignored.
        if (isFinishing) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.showDialog(OkHttpClientConfigBuilder.timeout)
    }

    fun closeLoading() {
        loadingDialog?.dismiss()
    }
    /**
     * 是否开启键盘监听
     */
    protected open fun keyboardEnable(): Boolean {
        return true
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // A null base context is not passed to super at all; otherwise ViewPump wraps it to
            // intercept inflation.
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
        }
    }
    /**
     * 隐藏键盘
     */
    protected open fun hindKeyboard() {
        val manager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, and nothing is hidden.
        manager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 控制按钮点击
     */
    fun clickControl(key: View?): Boolean {
        // Null views are refused; otherwise one lazily created ClickControl decides by view id.
        if (key == null) return false
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(key.id)
    }

    /**
     * 沉浸式状态栏
     */
    protected open fun initImmersionBar() {
        // Not called by onCreate; subclasses call it to get the white navigation bar.
        ImmersionBar.with(this).navigationBarColor("#ffffff").init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    /**
     * Reset on each call, which keeps font scale at 1.0 regardless of the system font size.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }
}
