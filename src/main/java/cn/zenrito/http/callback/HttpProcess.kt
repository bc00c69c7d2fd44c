package cn.zenrito.http.callback

/**
 * Contravariant in T, so a handler for a supertype can receive subtype results. onError returns true
 * when it has handled the failure itself.
 */
abstract class HttpProcess<in T> {

    abstract fun onNext(rs: T)

    open fun onError(ex: Throwable): Boolean = false
}
