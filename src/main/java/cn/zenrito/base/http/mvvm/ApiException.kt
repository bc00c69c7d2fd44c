/*
 * Carries a server error message and code as a Throwable, leaving Throwable's own message unset.
 */
package cn.zenrito.base.http.mvvm

/**
 * 自定义Exception
 */
class ApiException : Throwable {

    val errorMessage: String
    val errorCode:String

    constructor(errorMessage: String, errorCode:String) {
        this.errorMessage = errorMessage
        this.errorCode = errorCode
    }


}
