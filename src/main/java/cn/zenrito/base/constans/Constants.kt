package cn.zenrito.base.constans

/**
 * 静态常量类
 */
object Constants {

    /**
     * okHttp 默认超时时间
     */
    const val DEFAULT_TIMEOUT = 10 * 1000

}
