/*
 * Gives fragments a shared base. On creation it asks ARouter to inject routed fields. Each time
 * the fragment becomes visible it reapplies the status and navigation bar setup, which a subclass
 * turns on by overriding isImmersionBarEnabled. One LoadingDialog is created on the first
 * showLoading call and reused until closeLoading dismisses it, and a ClickControl, also created on
 * first use, filters repeated taps by view id.
 */
package cn.zenrito.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import cn.zenrito.base.views.loading.LoadingDialog
import cn.zenrito.okhttp.core.http.client.OkHttpClientConfigBuilder
import cn.zenrito.tools.ClickControl
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import me.yokeyword.fragmentation.SupportFragment

open class BaseFragment : SupportFragment(){
    var loadingDialog: LoadingDialog? = null
    var clickControl: ClickControl? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs inside super.onCreate from a subclass's view, so routed fields are set
        // once the subclass's own super call returns.
        ARouter.getInstance().inject(this)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // This runs on every change to visible, not only the first, so the bar colours come back
        // after another page has changed them.
        initImmersionBar()
    }

    protected open fun initImmersionBar() {
        // This is false by default, and then nothing here touches the bars.
        if(isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .keyboardEnable(keyboardEnable())
                .init()
        }
    }

    protected open fun keyboardEnable():Boolean{
        return true
    }

    protected open fun isImmersionBarEnabled() = false
    /**
     * 添加返回键监听
     */
    fun addOnKeyListener() {
       // The view must be focusable in touch mode to receive key events. The chain stops silently
       // when the fragment has no view yet, so call this after the view is created.
       view?.apply { isFocusableInTouchMode = true }
            ?.apply { requestFocus() }
           ?.setOnKeyListener { v, keyCode, event ->
               if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                   // Acting only on ACTION_UP means one press gives one call, not one call for the
                   // down event and another for the up event.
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
        // No back action is sent to a host that is missing or already finishing.
        if (_mActivity != null && !_mActivity.isFinishing) {
            _mActivity.onBackPressed()
        }
    }

    /**
     * 显示Loading
     */
    fun showLoading() {
        // Returns silently when the fragment is not attached, so no dialog is built without a
        // context.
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
        // The no-argument showLoading never calls setMsg, so text set here is not cleared by it.
        loadingDialog?.setMsg(text)
        loadingDialog!!.showDialog(OkHttpClientConfigBuilder.timeout)
    }

    /**
     * 关闭Loading
     */
    fun closeLoading() {
        // Does nothing if loading was never shown. The dialog object is kept for reuse.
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
        // Throttling is keyed on the view id, so views that share an id, including views that have
        // none, share one throttle.
        return clickControl!!.clickControl(key.id)
    }
}
