/*
 * Holds one process-wide cached ExecutorService behind a lazily created singleton; the getter
 * builds the pool on first read and returns that same pool afterwards.
 */
package cn.zenrito.main.audio

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Description: 线程池
 */
class ThreadPool private constructor() {

    var cachedPools: ExecutorService? = null//创建可变大小线程池
        get() {
            if (field == null) {
                field = Executors.newCachedThreadPool()
            }
            return field
        }
        private set

    companion object {
        val instance: ThreadPool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThreadPool()
        }
    }
}
