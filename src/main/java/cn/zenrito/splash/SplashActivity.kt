/*
 * Routes app start to the login screen or the main screen, depending on whether a token is stored
 * in MMKV. It then calls finish() so the splash screen is removed from the back stack. The
 * observers registered first route the same way whenever the view model emits a login result or an
 * error.
 */
package cn.zenrito.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key
import com.alibaba.android.arouter.launcher.ARouter

//启动页
class SplashActivity : AppCompatActivity() {
    private val vm by lazy { SplashVm() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before routing, and each handler navigates and then finishes when
        // its LiveData emits.
        observe()
        val token = MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN)
        if (token.isNullOrEmpty()) {
            ARouter.getInstance().build("/login/login").navigation()
            finish()
        } else {
            ARouter.getInstance().build("/mdhd/main").navigation()
            finish()
        }
    }

    private fun observe() {
        // true opens the main screen; false opens login.
        vm.isLoginLiveData.observe(this) {
            ARouter.getInstance().build(if (it) "/mdhd/main" else "/login/login")
                .navigation()
            finish()
        }
        // Any error the view model posts falls back to the login screen.
        vm.errorLiveData.observe(this) {
            ARouter.getInstance().build("/login/login").navigation()
            finish()
        }
    }
}
