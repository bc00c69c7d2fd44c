/*
 * Provides an activity base built on a Fragmentation SupportActivity, with a view-binding slot,
 * optional bus registration, a lazily created loading dialog and a repeat-click guard. onCreate
 * fixes the order of setup: binding, content view, bus, ARouter injection, then the three init
 * hooks. onDestroy undoes the bus registration and dismisses the dialog. The base context is
 * wrapped by ViewPump, and fragment transitions use a horizontal animator.
 */
package cn.zenrito.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import cn.zenrito.base.views.loading.LoadingDialog
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.okhttp.core.http.client.OkHttpClientConfigBuilder
import cn.zenrito.tools.ClickControl

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

abstract  class BaseViewBindingActivity<VB>  : SupportActivity() {
    var mViewBinding: VB? = null
    var clickControl: ClickControl? = null
    var loadingDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewBinding runs before getContentView, so the view returned can come from the
        // binding.
        mViewBinding=initViewBinding()
        setContentView(getContentView())
        // isOpenRxBus must give the same answer here and in onDestroy, or register and unregister
        // will not pair up.
        if(isOpenRxBus()) {
            BusProvider.newInstance().register(this)
        }
        //注解的初始化
        ARouter.getInstance().inject(this)
        // These hooks run after ARouter injection, so injected fields are already filled in when
        // they execute.
        initTitle()
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    protected abstract fun initTitle()

    //初始化ViewBinding
    protected abstract fun initViewBinding(): VB?

    //获取布局View
    protected abstract fun getContentView(): View?

    //初始化View
    protected abstract fun initView()

    //初始化数据
    protected abstract fun initData()


    override fun onDestroy() {
        if(isOpenRxBus()) {
            BusProvider.newInstance().unregister(this)
        }
        // Dismissed before super.onDestroy so the dialog window is not left on a destroyed
        // activity; a dialog never created is skipped by the safe call.
        loadingDialog?.dismiss()
        super.onDestroy()
    }


    override fun attachBaseContext(newBase: Context?) {
        // ViewPump wraps the context so view inflation in this activity passes through ViewPump.
        newBase?.let { super.attachBaseContext(ViewPumpContextWrapper.wrap(it)) }
    }

    /**
     * Accepts only subclasses of this base with the same binding type.
     */
    protected fun startActivity(clazz: Class<out BaseViewBindingActivity<VB>?>) {
        startActivity(Intent(this, clazz))
    }
    //如果跳转到本例子,那么必须传递传递父类本身
    protected fun startSupperActivity(clazz: Class<in BaseViewBindingActivity<VB>?>) {
        // The in-projection accepts this class or any supertype, such as SupportActivity, which
        // the out version above would reject.
        startActivity(Intent(this, clazz))
    }

    protected fun startActivityForResout(clazz: Class<out BaseViewBindingActivity<VB>?>, resout: Int) {
        // resout is passed as the request code that comes back in onActivityResult.
        startActivityForResult(Intent(this, clazz), resout)
    }

    /**
     * 展示默认的过度动画
     */
    fun showLoading() {
        // A finishing activity gets no dialog, and none is created.
        if(isFinishing){
            return
        }
        // Created once and reused; closeLoading and onDestroy dismiss this same instance.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.showDialog(OkHttpClientConfigBuilder.timeout)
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
        if (key == null) {
            return false
        }
        // After the lazy init the guard is non-null, so the !! does not throw.
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl?.clickControl(key.id)!!
    }

    /**
     * 隐藏键盘
     */
    protected open fun hindKeyboard() {
        val manager = (this).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, and nothing is hidden.
        manager.hideSoftInputFromWindow(currentFocus?.windowToken,2)
    }


    /**
     * 软件盘弹起后所占空间
     */
    protected open fun keyboardEnable():Boolean=true
    /**
     * 是否使用RxBus
     *
     * @return
     */
    protected  open fun isOpenRxBus():Boolean    = false

    /**
     * 初始化沉浸式
     */
    protected  open fun initImmersionBar() {
                // Unlike the fragment version, nothing gates this; only the navigation bar colour
                // is set, to white.
                ImmersionBar.with(this)
                        .navigationBarColor("#ffffff")
                        .init()

    }
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // Fragments managed through Fragmentation switch with this horizontal animation.
        return DefaultHorizontalAnimator()
    }
}
