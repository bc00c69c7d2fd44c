/*
 * Holds the result codes the HTTP layer compares against, such as 401 for an expired login.
 */
package cn.zenrito.http

/**
 * 接口结果类型
 */
interface HttpCode{
    companion object {
        /**
         * 登陆过期code码
         */
        val code_logout=401
        /**
         * 登陆过期code码 toString
         */
        val code_logout_401 = "401"
        val code_login_20004 = 20004
        val code_200 = 0
    }

}
