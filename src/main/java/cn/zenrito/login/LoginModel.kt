/*
 * Login result from the API, holding profile fields, token, mobile-bound flag and unionCode.
 */
package cn.zenrito.login

data class LoginModel(
    val avatarUrl: String? = "", //头像链接
    val bindMobile: Boolean = false,
    val name: String? = "",
    val mobile: String? = "",//手机号
    val token: String? = "",
    val type: Type? = null,
    val unionCode: String?,
    val userId: Int? = 0
)
