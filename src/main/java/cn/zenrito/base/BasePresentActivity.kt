/*
 * Base for presenter-driven activities. onCreate builds the view binding, sets the content view,
 * optionally registers on the bus, injects routed fields, creates the presenter, and then calls
 * initTitle, initView and initData in that order. Subclasses supply the binding, the content view
 * and the presenter. The loading dialog and the click filter are each created on first use and
 * reused. onDestroy unregisters from the bus and dismisses the dialog.
 */
package cn.zenrito.base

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

/**
 * V is the view contract that P drives. VB has no bound, so any object can serve as the binding.
 */
abstract class BasePresentActivity< V : BaseContract.BaseView,P : BasePresenter<V>,VB> : SupportActivity(),
    Subscribeable {

    /**
     * Null until onCreate calls initPresenter, so code that runs earlier sees null.
     */
    var mPresenter: P? = null
    var mViewBinding: VB? = null
    var loadingDialog: LoadingDialog? = null
    var clickControl: ClickControl? = null
    protected abstract fun initPresenter(): P
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built first so that getContentView, called next, can return its root.
        mViewBinding = initViewBinding()
        setContentView(getContentView())
        // Registration happens before the init hooks, so events posted during setup already reach
        // this activity.
        if (isOpenRxBus()) {
            BusProvider.newInstance().register(this)
        }
        ARouter.getInstance().inject(this)
        // The presenter is created before initTitle, initView and initData, so those hooks can
        // call it.
        mPresenter=initPresenter()
        initTitle()
        initView()
        initData()
    }
    protected abstract fun getContentView():View

    protected abstract fun initData()

    protected abstract fun initViewBinding(): VB

    protected abstract fun initView()

    protected abstract fun initTitle()

    override fun attachBaseContext(newBase: Context?) {
        // ViewPump wraps the context so it can intercept view inflation. With a null context, the
        // super call is skipped entirely.
        if(newBase!=null) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // This must match the check in onCreate. Unregistering stays paired with registering only
        // while isOpenRxBus returns the same value both times.
        if (isOpenRxBus()) {
            BusProvider.newInstance().unregister(this)
        }
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The out bound limits targets to this base or its subclasses with the same type arguments.
     */
    protected fun startActivity(clazz: Class<out BasePresentActivity<V,P,VB>>) {
        val intent = Intent(this, clazz)
        this.startActivity(intent)
    }
    /**
     * Class<in ...> accepts this base class or its supertypes, not its subclasses.
     */
    protected fun startSupperActivity(clazz: Class<in BasePresentActivity<V,P,VB>>) {
        val intent = Intent(this, clazz)
        this.startActivity(intent)
    }

    /**
     * resout is passed through as the request code and comes back in onActivityResult.
     */
    protected fun startActivityForResout(clazz: Class<out BasePresentActivity<V,P,VB>>, resout: Int) {
        val intent = Intent(this, clazz)
        this.startActivityForResult(intent, resout)
    }

    /**
     * 显示Loading
     */
    fun showLoading() {
        // No dialog is shown for an activity that is already finishing.
        if (this.isFinishing) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.showDialog(OkHttpClientConfigBuilder.timeout)
    }

    /**
     * 显示Loading
     */
    fun showLoading(text: String) {
        if (this.isFinishing) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        // The no-argument overload never calls setMsg, so this text stays on the reused dialog for
        // later calls.
        loadingDialog!!.setMsg(text)
        loadingDialog!!.showDialog(OkHttpClientConfigBuilder.timeout)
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
        // Throttling is keyed on the view id, so views with the same id share one throttle.
        return clickControl!!.clickControl(key.id)
    }

    /**
     * 是否开启订阅
     */
    protected open fun isOpenRxBus(): Boolean {
        // Off by default. A subclass that returns true is registered in onCreate and unregistered
        // in onDestroy.
        return false
    }

    protected open fun keyboardEnable(): Boolean {
        return true
    }

    protected open fun hindKeyboard() {
        val imm: InputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, and nothing is hidden.
        imm.hideSoftInputFromWindow(
            this.getCurrentFocus()?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
    protected open fun initImmersionBar() {
        // onCreate does not call this, so a subclass calls it to apply the white navigation bar.
        ImmersionBar.with(this)
            .navigationBarColor("#ffffff")
            .init();
    }
    /**
     * Sets horizontal slide animations as this activity's default for fragment transitions.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return  DefaultHorizontalAnimator()
    }

    override fun onEvent(msg: EventMessage<*>?) {
    }

    override fun onEventMainThread(msg: EventMessage<*>?) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun onEventBackgroundThread(msg: EventMessage<*>?) {
        onEventBack(msg)
    }
    /**
     * Runs off the main thread, so view updates must be posted to the main thread.
     */
    protected abstract fun onEventBack(msg: EventMessage<*>?)

    override fun onEventAsync(msg: EventMessage<*>?) {
    }

}
