/*
 * Abstract activity base on Fragmentation's SupportActivity that fixes the startup order: onCreate
 * sets the layout id from getContentView, optionally registers itself on the RxBus, registers a
 * close-event receiver, injects ARouter fields, then calls initTitle, initView and initData in
 * that order. The private receiver holds the activity weakly and finishes it when a main-thread
 * event with arg1 equal to 202 arrives; onDestroy unregisters it and dismisses the loading dialog.
 * It also supplies a lazily created loading dialog, click gating by view id, ViewPump context
 * wrapping and a resources override that resets the configuration to defaults.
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
import java.lang.ref.WeakReference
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
abstract class BaseActivity : SupportActivity() {

    /**
     * Created on the first showLoading call and reused after that; it stays null if loading was
     * never shown.
     */
    var loadingDialog: LoadingDialog? = null
    var clickControl: ClickControl? = null
    /**
     * Set only when isRegisterBus() returned true in onCreate; onDestroy unregisters it and clears
     * it.
     */
    private var closeReceive: BuxCloseReceive? = null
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
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init hooks run, so initView can look up views from it.
        setContentView(getContentView())
        // 注册RxBus
        if (isOpenRxBus()) {
            BusProvider.newInstance().register(this)
        }
        if (isRegisterBus()) {
            // The receiver is registered instead of the activity, so a subclass gets close
            // handling without subscribing itself, and the bus holds the activity only through a
            // weak reference.
            val receive = BuxCloseReceive(this)
            closeReceive = receive
            BusProvider.newInstance().register(receive)
        }
        // Injection runs before the three init hooks, so route extras injected into fields are
        // already set when initTitle, initView and initData read them.
        ARouter.getInstance().inject(this)
        initTitle()
        initView()
        initData()
    }

    protected fun startActivity(clazz: Class<out BaseActivity>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    protected fun startSupperActivity(clazz: Class<in BaseActivity>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    protected fun startActivityForResout(clazz: Class<out BaseActivity>, resout: Int) {
        val intent = Intent(this, clazz)
        startActivityForResult(intent, resout)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        // Stops close events from reaching the receiver of a destroyed activity; nothing happens
        // when isRegisterBus() returned false.
        closeReceive?.let { BusProvider.newInstance().unregister(it) }
        closeReceive = null
        super.onDestroy()
    }

    fun showLoading() {
        // A finishing activity cannot show a new dialog, so the request is dropped.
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
        // With a null base context super.attachBaseContext is not called at all; otherwise the
        // context is wrapped so ViewPump can intercept view inflation.
        if (newBase != null) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
        }
    }
    /**
     * 隐藏键盘
     */
    protected open fun hindKeyboard() {
        // With no focused view there is no window token, and nothing is hidden.
        val manager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 控制按钮点击
     */
    fun clickControl(key: View?): Boolean {
        // A null view counts as not allowed; otherwise the decision goes to one lazily created
        // ClickControl keyed by view id, so views sharing an id share its state.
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
        // onCreate does not call this; a subclass that wants the white navigation bar must call it
        // itself.
        ImmersionBar.with(this).navigationBarColor("#ffffff").init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    /**
     * 是否注册关闭页面的事件接收
     */
    protected open fun isRegisterBus(): Boolean {
        return true
    }

    /**
     * Runs on each call and resets the configuration to defaults, so font scale is 1.0 whatever
     * the system font size setting is.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    /**
     * Private subscriber registered in onCreate when isRegisterBus() is true; the weak reference
     * lets the activity be collected even if the receiver stays on the bus.
     */
    private class BuxCloseReceive(activity: BaseActivity) : Subscribeable.Receive() {
        private val mActivity: WeakReference<BaseActivity> = WeakReference(activity)
        /**
         * Delivered on the main thread, so finish() is called from the UI thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg == null) {
                return
            }
            val arg1 = msg.arg1
            // arg1为202时关闭当前页面
            if (arg1 == 202) {
                val activity = mActivity.get()
                activity?.finish()
            }
        }
    }
}
