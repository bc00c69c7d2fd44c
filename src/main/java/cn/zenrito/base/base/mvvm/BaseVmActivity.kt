/*
 * Supplies an abstract activity base that inflates a data-binding layout, runs ARouter injection
 * and then calls the subclass hooks initViewModel, observe and init in that order. View models
 * come from providers scoped to this activity or to the BaseApplication, each built on first use.
 * One LoadingDialog is created on first use, reused by both showLoading overloads, and dismissed
 * by closeLoading or onDestroy.
 */
package cn.zenrito.base.base.mvvm

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.zenrito.BaseApplication
import cn.zenrito.base.views.loading.LoadingDialog
import cn.zenrito.okhttp.core.http.client.OkHttpClientConfigBuilder
import cn.zenrito.tools.ClickControl
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 简介　:按钮事件的连续触发和生命周期
 */
abstract class BaseVmActivity<BD : ViewDataBinding> : AppCompatActivity() {
    //防按钮点击
    var clickControl: ClickControl? = null

    //加载页面
    var loadingDialog: LoadingDialog? = null

    //获取当前activity的ViewModel，用于fragment和activity共享数据使用
    private var mActivityProvider: ViewModelProvider? = null

    //ApplicationScope
    private var mApplicationProvider: ViewModelProvider? = null

    //自动申明 binding 变量，可在子类内直接使用
    protected var binding: BD? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getLayoutId returns null, no content view is set here and binding stays null.
        getLayoutId()?.run {
            binding =DataBindingUtil.setContentView(this@BaseVmActivity, this)
            binding?.lifecycleOwner = this@BaseVmActivity
        }
        //注入
        ARouter.getInstance().inject(this)
        // The hooks run after binding and injection, so all three can use binding and injected
        // fields; init runs last, once observers are in place.
        initViewModel()//init viewModel
        observe()//观察数据
        init(savedInstanceState)
    }

    /**1获取当前Activity作用域的ViewModel*/
    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T? {
        // The provider is built once; repeated calls with the same class return the same instance,
        // which fragments using ViewModelProvider on this activity also receive.
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(this)
        }
        return mActivityProvider?.get(modelClass)
    }
    /**获取ApplicationScope作用域的viewModel*/
    protected open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        if (mApplicationProvider == null) {
            // The cast throws ClassCastException if the application class is not BaseApplication.
            mApplicationProvider =
                ViewModelProvider(applicationContext as BaseApplication)
        }
        return mApplicationProvider?.let { it[modelClass] }!!
    }
    open fun onClick(){

    }
    //防按钮连点
    fun clickControl(key: View?): Boolean {
        if (key==null) return false
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        // The view's id is the key passed to ClickControl, so views with the same id share one
        // key.
        return clickControl!!.clickControl(key.id)
    }
    //防按钮连点
    fun clickControl(key: Int?): Boolean {
        if (key==null) return false
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(key)
    }

    /*2显示加载弹窗*/
    fun showLoading(msg: String = "精彩需要等待...") {
        // Nothing is shown once the activity is finishing; the timeout is read from
        // OkHttpClientConfigBuilder.timeout.
        if (isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.msg = msg
        loadingDialog?.showDialog(OkHttpClientConfigBuilder.timeout)
    }
    //显示加载弹窗
    fun showLoading(msg: String = "精彩需要等待...",timeout:Int) {
        if (isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.msg = msg
        loadingDialog?.showDialog(timeout)
    }
    //关闭加载窗
    fun closeLoading() {
        loadingDialog?.dismiss()
    }

    /**3生命周期相关*/
    //初始化ViewModel
    open fun initViewModel(){}

    //资源始终使用默认配置
    override fun getResources(): Resources {
        // Every call overwrites the resource configuration with defaults, so the font scale is 1
        // for all resources read through this activity, whatever the device setting.
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults() //设置默认
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    open fun observe(){}
    abstract fun init(savedInstanceState: Bundle?)
    abstract fun getLayoutId(): Int?
}
