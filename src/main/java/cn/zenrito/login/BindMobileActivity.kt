/*
 * Lets a user attach a mobile number to the account identified by a unionCode, which start()
 * passes in as an Intent extra and init reads back. Two buttons drive LoginVm: one sends an SMS
 * code after checking the number, the other sends number, code and unionCode for binding. The
 * ViewModel reports results through LiveData observed in observe(). A send success locks the
 * button and starts a 60-second countdown, and a bind success opens the main route and closes this
 * screen. The countdown timer is shared by codeCountdown, its onFinish and onDestroy.
 */
package cn.zenrito.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.base.utils.RegexUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.login.databinding.ActivityBindMobileBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

/**
 *
 * 描述：微信/支付宝授权登录没有绑定手机号，跳转到手机号绑定界面
 */
class BindMobileActivity: BaseVmActivity<ActivityBindMobileBinding>() {
    /**
     * lateinit, so initViewModel must assign it before observe() or any click handler runs, or the
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var vM: LoginVm
    /**
     * Non-null only while a countdown runs; onFinish and onDestroy both cancel and clear it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * If the extra is missing this stays null and the bind button does nothing, with no message
     * shown.
     */
    private var unionCode: String? = null

    // 获取注册布局ID
    override fun getLayoutId(): Int? = R.layout.activity_bind_mobile

    fun initImmersionBar() {
        // White status and navigation bars with dark status icons; keyboardEnable lets the layout
        // adjust when the soft keyboard opens.
        ImmersionBar.with(this)
            .titleBar(binding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.cl_ffffff)
            .keyboardEnable(true)
            .init()
    }

    // 初始化
    override fun init(savedInstanceState: Bundle?) {
        intent?.let {
            unionCode = it.getStringExtra("unionCode")
        }
        initImmersionBar()
        onClick()
    }

    override fun initViewModel() {
        vM = LoginVm()
    }

    override fun observe() {
        // Any emission counts as success and the value itself is ignored.
        vM.bindMobileLiveData.observe(this){
            closeLoading()
            ToastHelper.showCenter("绑定成功")
            ARouter.getInstance().build("/mdhd/main").navigation()
            finish()
        }
        // The label shows 60 at once, so it is set before the timer's first tick.
        vM.sendSmdCodeLiveData.observe(this){
            closeLoading()
            ToastHelper.showToast("验证码发送成功")
            binding?.tvSendVercode?.isClickable = false
            binding?.tvSendVercode?.text= String.format(getString(R.string.login_get_code),"60")
            codeCountdown()
        }
        // Errors only close the loading dialog, so no countdown starts and the send button stays
        // clickable.
        vM.errorLiveData.observe(this) {
            closeLoading()
        }
    }

    override fun onClick() {
        binding?.titleBar?.setLeftImageClick {
            finish()
        }
        binding?.tvSendVercode?.setOnClickListener {
            if (!clickControl(binding?.tvSendVercode)) return@setOnClickListener
            // 验证手机号格式
            val mobile = binding?.etInputPhone?.text?.toString()?.trim()
            if (mobile.isNullOrEmpty()) {
                ToastHelper.showCenter("请输入绑定手机号")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                ToastHelper.showCenter("请输入正确的手机号")
                return@setOnClickListener
            }
            // Runs only for input that already passed isMobileSimple.
            if (mobile.length < 11) {
                ToastHelper.showCenter("请输入11位手机号")
                return@setOnClickListener
            }
            showLoading("发送验证码...")
            vM.sendSmdCode(mobile)
        }
        // Binding skips the isMobileSimple check and validates only that the number is non-empty
        // and at least 11 characters long.
        binding?.tvBind?.setOnClickListener {
            if (!clickControl(binding?.tvBind)) return@setOnClickListener
            // 验证手机号
            val mobile = binding?.etInputPhone?.text?.toString()?.trim()
            if (mobile.isNullOrEmpty()) {
                ToastHelper.showCenter("请输入绑定手机号")
                return@setOnClickListener
            }
            if (mobile.length < 11) {
                ToastHelper.showCenter("请输入11位手机号")
                return@setOnClickListener
            }
            // 验证码
            val smsCode = binding?.etInputVercode?.text?.toString()?.trim()
            if (smsCode.isNullOrEmpty()) {
                ToastHelper.showCenter("请输入验证码")
                return@setOnClickListener
            }
            unionCode?.let { unionCode ->
                showLoading("绑定...")
                vM.bindMobile(mobile,smsCode,unionCode)
            }

        }
    }

    companion object{
        /**
         * Stores unionCode under the same key that init reads.
         */
        fun start(context: Context, unionCode: String) {
            val intent = Intent(context, BindMobileActivity::class.java)
            intent.putExtra("unionCode", unionCode)
            context.startActivity(intent)
        }
    }

    fun codeCountdown() {
        // Runs for 60,000 ms with a tick every 1,000 ms, and onTick receives the remaining
        // milliseconds.
        mCountDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 45,300 ms left is shown as 45.
                val seconds = (millisUntilFinished / 1000).toString() //总共有多少秒
                binding?.tvSendVercode?.text = String.format(getString(R.string.login_get_code),seconds)
            }

            // Restores the default label and makes the button clickable again for a new request.
            override fun onFinish() {
                binding?.tvSendVercode?.text = getString(R.string.login_get_vcode)
                binding?.tvSendVercode?.isClickable = true
                mCountDownTimer?.cancel() //记得销毁倒计时
                // Clearing the shared reference means onDestroy has nothing left to cancel.
                mCountDownTimer = null
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 资源释放
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
