package cn.zenrito.http.callback

/**
 * Contravariant in T, so a handler for a supertype can receive subtype results.
 */
interface HttpProcess<in T> {

    fun onNext(rs: T)

    fun onError(ex: Throwable): Boolean
}
