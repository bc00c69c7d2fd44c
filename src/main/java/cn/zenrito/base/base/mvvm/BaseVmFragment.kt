/*
 * Supplies an abstract fragment base whose hooks follow the fragment lifecycle: initViewModel in
 * onAttach, then ARouter injection and initFragmentViewModel in onCreate, binding inflation in
 * onCreateView, and finally init, observe and onClick in onViewCreated. View models come from
 * providers scoped to the host activity, this fragment or the BaseApplication, each built on first
 * use. A bus receiver is registered in onActivityCreated and released in onDestroyView. When a
 * message has arg1 equal to 202, the receiver presses back on the host activity.
 */
package cn.zenrito.base.base.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.zenrito.BaseApplication
import cn.zenrito.base.R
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

abstract class BaseVmFragment<BD:ViewDataBinding> : Fragment() {
    //防按钮连点
    var clickControl: ClickControl? = null
    var loadingDialog: LoadingDialog? = null

    //获取当前activity的ViewModel，用于fragment和activity共享数据使用
    private var activityProvider: ViewModelProvider? = null
    private var fragmentProvider: ViewModelProvider? = null
    private var mApplicationProvider: ViewModelProvider? = null

    //自动申明 binding 变量，可在子类内直接使用
    private var mBinding: ViewDataBinding? = null
    protected var binding: BD? = null

    /**
     * Both are set in onAttach, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: AppCompatActivity
    lateinit var mContext: Context
    private var busReceiver: BuxReceive? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注入
        ARouter.getInstance().inject(this)
        // initViewModel has already run from onAttach, so this hook comes second, after injection.
        initFragmentViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The receiver holds this fragment only weakly, so bus registration does not keep the
        // fragment alive. A new receiver is registered each time this callback runs and is
        // released in onDestroyView.
        busReceiver?.let { BusProvider.newInstance().unregister(it) }
        val receiver = BuxReceive(this)
        busReceiver = receiver
        BusProvider.newInstance().register(receiver)
    }

    override fun onDestroyView() {
        busReceiver?.let { BusProvider.newInstance().unregister(it) }
        busReceiver = null
        super.onDestroyView()
    }

    /**获取Activity实例*/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as AppCompatActivity
        initViewModel()
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getLayoutId()?.run {
            binding = DataBindingUtil.inflate(inflater,this,container,false)
            // The binding follows the view lifecycle, so its LiveData updates stop when the view
            // is destroyed even if the fragment stays in the back stack.
            binding?.lifecycleOwner = viewLifecycleOwner
            return binding?.root
        }
        // With a null layout id, the framework default view is returned and binding stays null.
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the activity base, init runs before observe here.
        init(savedInstanceState)
        observe()
        onClick()
    }
    /**沉浸式*/
    protected open fun initImmersionBar() {
        // The bars are tinted only when a subclass overrides isImmersionBarEnabled to return true.
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)//设置状态栏和导航栏颜色
                .keyboardEnable(keyboardEnable())
                .init()
        }
    }
    protected open fun isImmersionBarEnabled(): Boolean {
        return false
    }
    protected open fun keyboardEnable(): Boolean {
        return true
    }
    /**1初始化ViewModel*/
    open fun initViewModel(){}
    open fun initFragmentViewModel(){}
    open fun initView(){}
    open fun loadData(){}
    /**2获取当前Activity的ViewModel，用于fragment和activity之间共享数据使用*/
    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityProvider == null) {
            // With the host activity as owner, this returns the same instance the activity and its
            // other fragments get for that class.
            activityProvider = ViewModelProvider(mActivity)
        }
        return activityProvider!![modelClass]
    }
    /**获取Fragment的ViewModel*/
    protected open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (fragmentProvider == null) {
            // Scoped to this fragment, so the instance survives configuration changes and is
            // cleared when the fragment is finally removed.
            fragmentProvider = ViewModelProvider(this)
        }
        return fragmentProvider!![modelClass]
    }

    /**获取ApplicationScope作用域的viewModel*/
    protected open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        if (mApplicationProvider == null) {
            // Requires onAttach to have set mActivity, and throws ClassCastException unless the
            // application is a BaseApplication.
            mApplicationProvider = ViewModelProvider(mActivity.applicationContext as BaseApplication)
        }
        return mApplicationProvider?.let { it[modelClass] }!!

    }

    /**3按钮事件相关方法*/
    open fun onClick(){}
    //防按钮连点
    fun clickControl(key: View?): Boolean {
        if (null==key) return false
        if (clickControl == null) {
            clickControl = ClickControl()
        }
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

    /**显示网络加载窗*/
    fun showLoading(text: String = "正在加载中") {
        // A detached fragment has no context, so nothing is shown.
        if (context==null) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog?.msg = text
        loadingDialog?.showDialog(OkHttpClientConfigBuilder.timeout)
    }
    fun renewLoadingMsg(value: String){
        // Changes only the text of a dialog that already exists; before the first showLoading it
        // does nothing.
        loadingDialog?.msg = value
    }
    fun closeLoading() {
        loadingDialog?.dismiss()
    }

    /**4抽象方法*/
    @LayoutRes
    abstract fun getLayoutId(): Int?
    abstract fun init(savedInstanceState: Bundle?)
    open fun observe(){}

    /**5接收总线事件*/
    private class BuxReceive(fragment: BaseVmFragment<*>) : Subscribeable.Receive() {
        private val mfragment: WeakReference<BaseVmFragment<*>>

        init {
            mfragment = WeakReference(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg != null) {
                //202：关闭当前页面
                if (msg.arg1 == 202) {
                    // If the fragment has already been collected, the message is ignored.
                    val fragment = mfragment.get() ?: return
                    fragment.mActivity?.onBackPressed()
                }
            }
        }
    }

}
