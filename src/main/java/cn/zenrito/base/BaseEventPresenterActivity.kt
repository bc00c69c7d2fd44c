/*
 * Abstract activity base that adds a view binding and a presenter to the event-driven activity
 * setup. onCreate first builds the binding, then sets the View returned by getContentView,
 * registers on the RxBus when isOpenRxBus() is true, injects ARouter fields, creates the
 * presenter, and finally calls initTitle, initView and initData. Only background-thread events are
 * forwarded, to the abstract onEventBack; onDestroy unregisters under the same check and dismisses
 * the loading dialog. Loading can be shown with or without a message, and clicks are gated by view
 * id through a lazily created ClickControl.
 */
package cn.zenrito.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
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
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseEventPresenterActivity<V : BaseContract.BaseView,P : BasePresenter<V>,VB> : SupportActivity(), Subscribeable {
    /**
     * Created by either showLoading overload on first use and shared by both.
     */
    var loadingDialog: LoadingDialog? = null
    var clickControl: ClickControl? = null
    /**
     * Assigned first in onCreate, so getContentView and every later hook can use it.
     */
    var mViewBinding:VB? = null
    /**
     * Assigned in onCreate after ARouter injection, so initPresenter can read injected fields and
     * the init hooks can call the presenter.
     */
    var mPresenter:P? = null
    /**
     * 设置布局
     *
     * @return layout布局
     */
    protected abstract fun getContentView():View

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
     * 在后台线程接收事件，交给onEventBack处理
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun onEventBackgroundThread(msg: EventMessage<*>?) {
        // Runs on a background thread, so onEventBack must switch to the main thread before
        // updating views.
        onEventBack(msg)
    }

    protected abstract fun onEventBack(msg: EventMessage<*>?)

    override fun onEvent(msg: EventMessage<*>?) {

    }

    /**
     * Left empty, like onEvent and onEventAsync: subclasses receive events only through
     * onEventBack.
     */
    override fun onEventMainThread(msg: EventMessage<*>?) {
    }

    override fun onEventAsync(msg: EventMessage<*>?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, because getContentView returns a View
        // rather than a layout id, which is typically the binding's root.
        mViewBinding = initViewBinding()
        setContentView(getContentView())
        // 注册RxBus
        if (isOpenRxBus()) {
            // Registering before the presenter is created means an event can reach onEventBack
            // while mPresenter is still null.
            BusProvider.newInstance().register(this)
        }
        ARouter.getInstance().inject(this)
        mPresenter = initPresenter()
        initTitle()
        initView()
        initData()

    }

    override fun onDestroy() {
        // Uses the same check as onCreate, so isOpenRxBus should return the same value throughout
        // the activity's life.
        if (isOpenRxBus()) {
            BusProvider.newInstance().unregister(this)
        }
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    protected abstract fun initViewBinding():VB

    protected abstract fun initPresenter():P


    protected fun startActivity(clazz: Class<out BaseEventPresenterActivity<V, P, VB>>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    protected fun startSupperActivity(clazz: Class<in BaseEventPresenterActivity<V, P, VB>>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    protected fun startActivityForResout(clazz: Class<out BaseEventPresenterActivity<V, P, VB>>, resout: Int) {
        val intent = Intent(this, clazz)
        startActivityForResult(intent, resout)
    }

    fun showLoading() {
        if (isFinishing) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.showDialog(OkHttpClientConfigBuilder.timeout)
    }

    fun showLoading(text: String) {
        if (isFinishing) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        // The message is set on the shared dialog, and this class does not reset it when the
        // no-argument showLoading is called later.
        loadingDialog!!.setMsg(text)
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
        // A null base context skips super.attachBaseContext entirely; otherwise ViewPump wraps it.
        if (newBase != null) {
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
        // Null views are refused; otherwise one ClickControl, created on first use, decides by
        // view id.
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
        // Not called in onCreate; subclasses call it themselves to get the white navigation bar.
        ImmersionBar.with(this).navigationBarColor("#ffffff").init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }
}
