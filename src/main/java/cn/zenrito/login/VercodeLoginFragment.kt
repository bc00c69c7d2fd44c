/*
 * Turns each login route into a call on LoginVm and reacts to the LiveData it posts back. Click
 * handlers check input, show a loading dialog and start the request; the observers close that
 * dialog, then open /mdhd/main and finish the activity, or send a WeChat or Alipay user without a
 * bound mobile to BindMobileActivity. A successful code send starts a 60-second countdown that is
 * cancelled in onDestroyView.
 */
package cn.zenrito.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import cn.zenrito.base.BaseFragment
import cn.zenrito.base.BuildConfig.Third_Map
import cn.zenrito.base.utils.RegexUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.login.databinding.FragmentVercodeLoginBinding
import cn.zenrito.onetap.OneTapLogin
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.AuthTask
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Login with a mobile number and an SMS code, with the phone's own number (one tap), or with WeChat or
 * Alipay; links to registering and to resetting a forgotten password.
 */
class VercodeLoginFragment : BaseFragment() {
    private var binding: FragmentVercodeLoginBinding? = null
    private val vm = LoginVm()
    /**
     * Kept so onDestroyView can stop it; only one runs at a time because the send button stays
     * unclickable until onFinish.
     */
    private var countDown: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVercodeLoginBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so these observers stop with the view and are added again on
        // each onViewCreated.
        vm.sendSmdCodeLiveData.observe(viewLifecycleOwner) {
            closeLoading()
            ToastHelper.showToast("验证码发送成功")
            codeCountdown()
        }
        // Shared by SMS-code and one-tap login, which both end by opening the main screen and
        // closing the login activity.
        val toMain = Observer<LoginModel> {
            closeLoading()
            ARouter.getInstance().build("/mdhd/main").navigation()
            _mActivity.finish()
        }
        vm.smsCodeLoginLiveData.observe(viewLifecycleOwner, toMain)
        vm.loginWithPhoneLiveData.observe(viewLifecycleOwner, toMain)
        vm.weChatOrAliPayLoginLiveData.observe(viewLifecycleOwner) {
            closeLoading()
            // bindMobile false sends the user to bind a phone, passing unionCode, or "" when it is
            // null.
            if (it.bindMobile) {
                ARouter.getInstance().build("/mdhd/main").navigation()
                _mActivity.finish()
            } else BindMobileActivity.start(_mActivity, it.unionCode ?: "")
        }
        // Errors only dismiss the dialog; no message is shown here.
        vm.errorLiveData.observe(viewLifecycleOwner) { closeLoading() }
        // If the binding is null, no listeners are set, including the register and forgot-password
        // links.
        val binding = binding ?: return
        binding.tvSendVercode.setOnClickListener {
            val mobile = binding.etInputPhone.text.toString().trim()
            if (!RegexUtils.isMobileSimple(mobile)) {
                ToastHelper.showCenter("请输入正确的手机号")
                return@setOnClickListener
            }
            showLoading("发送验证码...")
            vm.sendSmdCode(mobile)
        }
        binding.tvLogin.setOnClickListener {
            val mobile = binding.etInputPhone.text.toString().trim()
            val smsCode = binding.etInputVercode.text.toString().trim()
            // Only the first failing check is shown; the agreement box matters for login but not
            // for sending a code.
            when {
                !RegexUtils.isMobileSimple(mobile) -> ToastHelper.showCenter("请输入正确的手机号")
                smsCode.isEmpty() -> ToastHelper.showCenter("请输入验证码")
                !binding.cbReadAgree.isChecked -> ToastHelper.showCenter("请先阅读并同意用户协议和隐私政策")
                else -> {
                    showLoading("登录中...")
                    vm.smsCodeLogin(mobile, smsCode)
                }
            }
        }
        binding.llWechatLogin.setOnClickListener {
            // WeChat not being installed stops here with a toast.
            val api = WXAPIFactory.createWXAPI(context, Third_Map["WECHAT_APP_ID"], false)
            if (!api.isWXAppInstalled) {
                ToastHelper.showToast(getString(R.string.wx_avilible))
                return@setOnClickListener
            }
            // Only sends the auth request; nothing in this listener waits for its reply.
            api.sendReq(SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "login"
            })
        }
        binding.llAlipayLogin.setOnClickListener {
            // AuthTask blocks, so it runs on a worker thread
            Thread {
                val result = AuthTask(_mActivity).authV2(Third_Map["ALIPAY_AUTH_INFO"] ?: "", true)
                // result: "success=true&auth_code=…&result_code=200&user_id=…"
                val authCode = result["result"].orEmpty().split("&").map { it.split("=", limit = 2) }
                    .firstOrNull { it.size == 2 && it[0] == "auth_code" }?.get(1)
                // Login goes ahead only with resultStatus "9000" and an auth_code pair; split with
                // limit 2 keeps later "=" in the value, so "a=1&auth_code=ab=c" gives "ab=c".
                _mActivity.runOnUiThread {
                    if (result["resultStatus"] == "9000" && authCode != null) {
                        showLoading("登录中...")
                        vm.aliPayLogin(authCode)
                    } else ToastHelper.showCenter("授权失败")
                }
            }.start()
        }
        binding.llOwnPlatformLogin.setOnClickListener {
            OneTapLogin.getLoginToken(_mActivity, object : OneTapLogin.Callback {
                override fun onToken(loginToken: String) {
                    showLoading("登录中...")
                    vm.loginWithPhone(loginToken)
                }

                override fun onFailure(message: String) {
                    ToastHelper.showToast(message)
                }
            })
        }
        view.findViewById<View>(R.id.tv_register).setOnClickListener {
            ARouter.getInstance().build("/register/new").navigation()
        }
        view.findViewById<View>(R.id.tv_forget_pass).setOnClickListener {
            ARouter.getInstance().build("/forget/pass").navigation()
        }
    }

    private fun codeCountdown() {
        val send = binding?.tvSendVercode ?: return
        send.isClickable = false
        // The label shows whole seconds left by integer division, so 42800 ms remaining shows
        // "42".
        countDown = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                send.text = String.format(getString(R.string.login_get_code), (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                send.text = getString(R.string.login_get_vcode)
                send.isClickable = true
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks from writing to the button of a destroyed view.
        countDown?.cancel()
    }
}
