/*
 * Runs each request through LoginRepo inside the base view model's launch block and posts the
 * result to a LiveData for that flow; WeChat and Alipay share one LiveData. Each flow that returns
 * a LoginModel first stores its mobile, token, name and avatar in MMKV through saveUserInfo. The
 * value is set only after that, so observers see the stored session. The SMS-code request only
 * posts its result.
 */
package cn.zenrito.login

import androidx.lifecycle.MutableLiveData

import cn.zenrito.base.base.mvvm.BaseViewModel
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key

class LoginVm: BaseViewModel() {
    val smsCodeLoginLiveData = MutableLiveData<LoginModel>()
    val weChatOrAliPayLoginLiveData = MutableLiveData<LoginModel>()
    val bindMobileLiveData = MutableLiveData<LoginModel>()
    val loginWithPhoneLiveData = MutableLiveData<LoginModel>()
    val sendSmdCodeLiveData = MutableLiveData<Any>()
    private val repo: LoginRepo by lazy {
        LoginRepo()
    }

    fun smsCodeLogin(mobile:String,smsCode:String){
        launch {
            // Inside apply the mobile parameter shadows the model's own mobile, so the number the
            // user typed is the one stored.
            smsCodeLoginLiveData.value = repo.smsCodeLogin(mobile,smsCode).apply {
                saveUserInfo(mobile,token,name,avatarUrl)
            }
        }
    }

    fun weChatLogin(code:String){
        launch {
            // Here mobile resolves to the model's field, since no parameter shadows it.
            weChatOrAliPayLoginLiveData.value = repo.weChatLogin(code).apply {
                saveUserInfo(mobile,token,name,avatarUrl)
            }
        }
    }

    fun aliPayLogin(code:String){
        launch {
            weChatOrAliPayLoginLiveData.value = repo.aliPayLogin(code).apply {
                saveUserInfo(mobile,token,name,avatarUrl)
            }
        }
    }

    fun sendSmdCode(mobile:String){
        launch {
            sendSmdCodeLiveData.value = repo.sendSmdCode(mobile)
        }
    }

    fun bindMobile(mobile:String,smsCode:String,unionCode:String){
        launch {
            bindMobileLiveData.value = repo.bindMobile(mobile, smsCode, unionCode).apply {
                saveUserInfo(mobile,token,name,avatarUrl)
            }
        }
    }

    fun loginWithPhone(loginToken:String){
        launch {
            loginWithPhoneLiveData.value = repo.loginWithPhone(loginToken).apply {
                saveUserInfo(mobile,token,name,avatarUrl)
            }
        }
    }

    /**
     * Null values are stored as empty strings, which overwrite any earlier session entry.
     */
    fun saveUserInfo(mobile: String?, token: String?, name: String?, avatarUrl: String?) {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE, mobile ?: "")
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, token ?: "")
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_LOGIN_USERNAME, name ?: "")
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_USER_HEAD, avatarUrl ?: "")
    }
}
