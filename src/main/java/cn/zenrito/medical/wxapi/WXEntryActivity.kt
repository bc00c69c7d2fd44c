package cn.zenrito.medical.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.zenrito.balance.fragment.BalanceWithdrawalFragment
import cn.zenrito.base.BuildConfig.Third_Map
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.login.BindMobileActivity
import cn.zenrito.login.LoginVm
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's callback after a WeChat login: the auth code logs in on the server; a user without a bound
 * mobile number binds one first. An auth asked for a withdrawal account goes to the withdrawal page.
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private val vm = LoginVm()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.weChatOrAliPayLoginLiveData.observe(this) {
            if (it.bindMobile) ARouter.getInstance().build("/mdhd/main").navigation()
            else BindMobileActivity.start(this, it.unionCode ?: "")
            finish()
        }
        vm.errorLiveData.observe(this) { finish() }
        WXAPIFactory.createWXAPI(this, Third_Map["WECHAT_APP_ID"], false).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WXAPIFactory.createWXAPI(this, Third_Map["WECHAT_APP_ID"], false).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.state == BalanceWithdrawalFragment.WX_WITHDRAWAL_STATE) {
            // an account for a withdrawal (BalanceWithdrawalFragment), not a login
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(BalanceWithdrawalFragment.WX_WITHDRAWAL_AUTH_CODE, resp.code))
            }
            finish()
            return
        }
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) vm.weChatLogin(resp.code) else finish()
    }
}
