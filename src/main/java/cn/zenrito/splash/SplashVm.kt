/*
 * Splash view model: isLogin() launches a SplashRepo request and publishes the Boolean result on
 * isLoginLiveData for the activity to observe.
 */
package cn.zenrito.splash

import androidx.lifecycle.MutableLiveData
import cn.zenrito.base.base.mvvm.BaseViewModel

class SplashVm : BaseViewModel() {

    val isLoginLiveData = MutableLiveData<Boolean>()

    private val repo by lazy { SplashRepo() }
    fun isLogin() {
        launch {
            isLoginLiveData.value = repo.isLogin()
        }
    }
}
