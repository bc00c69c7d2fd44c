package cn.zenrito.login

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.ApiHost
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.Key
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.splash.SplashVm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account requests from the app's own code to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginVmTest {
    private val server = LocalTls.server()
    private val mobile = "13900000009"

    @After
    fun reset() = AppHost.reset()

    private fun token() = MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN)

    private fun isLogin(): Boolean? {
        val splash = SplashVm()
        splash.isLogin()
        AppHost.idleUntil { splash.isLoginLiveData.value != null }
        return splash.isLoginLiveData.value
    }

    @Test
    fun smsCodeLoginStoresTheIssuedToken() {
        val vm = LoginVm()
        vm.sendSmdCode(mobile)
        AppHost.idleUntil { server.smsCode(mobile) != null }

        vm.smsCodeLogin(mobile, server.smsCode(mobile)!!)
        AppHost.idleUntil { vm.smsCodeLoginLiveData.value != null }

        val login = vm.smsCodeLoginLiveData.value!!
        assertEquals(mobile, login.mobile)
        assertTrue(login.token!!.isNotEmpty())
        assertEquals(login.token, token())
        assertEquals(mobile, MMKvManager.getString(Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE))
        assertEquals(true, isLogin())
    }

    @Test
    fun wrongSmsCodeIsRefusedAndStoresNothing() {
        val vm = LoginVm()
        vm.sendSmdCode(mobile)
        AppHost.idleUntil { server.smsCode(mobile) != null }

        vm.smsCodeLogin(mobile, "wrong")
        AppHost.idleUntil { vm.errorLiveData.value != null }

        assertEquals("验证码错误", vm.errorLiveData.value!!.errorMessage)
        assertEquals(null, vm.smsCodeLoginLiveData.value)
        assertTrue(token().isNullOrEmpty())
    }

    class Events : Subscribeable.Receive() {
        val codes = ArrayList<Int>()

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            msg?.let { codes += it.arg1 }
        }
    }

    @Test
    fun unknownTokenTakesTheSessionExpiredPath() {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, "expired-token")
        val events = Events()
        BusProvider.newInstance().register(events)
        try {
            val view = object : BaseContract.BaseView {
                override fun closeLoading() {}
            }
            val results = ArrayList<HttpResult<String>>()
            BasePresenter(view).doRequest(HttpSimpleRxRequest.getHttpArgsBuild(ApiHost.host + "/app/user/info", false),
                String::class.java, object : HttpProcess<HttpResult<String>>() {
                    override fun onNext(rs: HttpResult<String>) {
                        results += rs
                    }
                })
            AppHost.idleUntil { events.codes.isNotEmpty() }

            assertEquals(listOf(202), events.codes)
            assertTrue(results.isEmpty())
            assertEquals(false, isLogin())
        } finally {
            BusProvider.newInstance().unregister(events)
        }
    }
}
