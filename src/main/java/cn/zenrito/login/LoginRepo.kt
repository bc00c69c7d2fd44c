/*
 * Wraps the login endpoints of LoginApiService as suspend functions, each run inside the inherited
 * withIO block. Every call fetches the service from RetrofitManager, sends its arguments and
 * unwraps the reply with data(). The SMS-code, binding and token logins put their fields in a
 * string map that getBody turns into the request body. The SMS send, WeChat and Alipay calls pass
 * their single value straight through. No state is kept between calls.
 */
package cn.zenrito.login

import cn.zenrito.base.base.mvvm.BaseRepository
import cn.zenrito.base.http.mvvm.RetrofitManager

class LoginRepo : BaseRepository() {
    /**
     * 手机号验证码登录
     */
    suspend fun smsCodeLogin(mobile: String?, smsCode: String?) = withIO {
        // Keys become request field names, and a null argument is still stored under its key
        // rather than left out of the map.
        val map = hashMapOf<String, String?>()
        map["mobile"] = mobile
        map["smsCode"] = smsCode
        RetrofitManager.getApiService(LoginApiService::class.java)
                .smsCodeLogin(getBody(map)).data()
    }

    suspend fun sendSmdCode(mobile: String?) = withIO {
        RetrofitManager.getApiService(LoginApiService::class.java)
                .sendSmdCode(mobile).data()
    }

    suspend fun weChatLogin(code: String?) = withIO {
        RetrofitManager.getApiService(LoginApiService::class.java)
                .weChatLogin( code).data()
    }

    suspend fun aliPayLogin(code: String?) = withIO {
        RetrofitManager.getApiService(LoginApiService::class.java)
                .aliPayLogin( code).data()
    }

    suspend fun bindMobile(mobile: String?, smsCode: String?, unionCode: String?) = withIO {
        val map = hashMapOf<String, String?>()
        map["mobile"] = mobile
        map["smsCode"] = smsCode
        // The body carries the same mobile and smsCode fields as smsCodeLogin, plus unionCode.
        map["unionCode"] = unionCode
        RetrofitManager.getApiService(LoginApiService::class.java)
                .bindMobile(getBody(map)).data()
    }

    suspend fun loginWithPhone(loginToken: String?) = withIO {
        val map = hashMapOf<String, String?>()
        map["loginToken"] = loginToken
        RetrofitManager.getApiService(LoginApiService::class.java)
                .loginWithPhone(getBody(map)).data()
    }
}
