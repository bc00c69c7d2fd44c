/*
 * Hands out Retrofit service proxies built from one shared Retrofit and caches one proxy per
 * interface class. Both getters use that same cache.
 */
package cn.zenrito.base.http.mvvm

import retrofit2.Retrofit

/**
 * Retrofit构建单例类
 */
class RetrofitManager {
    companion object {
        private val retrofit: Retrofit = RetrofitFactory.factory()
        private val map: MutableMap<Class<*>, Any?> = LinkedHashMap()
        fun <T> getApiService(apiClass: Class<T>): T {
            return getService(apiClass)
        }

        fun <T> getResApiService(apiClass: Class<T>): T {
            return getService(apiClass)
        }

        //它就是个动态代理，运行时动态绑定xxxApi的接口，被增强了的接口反向代理的类。
        private fun <T> getService(apiClass: Class<T>): T {
            // The check outside the lock skips locking once a class is cached. Inside the lock a
            // new proxy is always created, but it is stored only if none exists yet.
            return if (map[apiClass] == null) synchronized(RetrofitManager::class.java) {
                retrofit.create(apiClass).apply {
                    if (map[apiClass] == null) {
                        map[apiClass] = this
                    }
                }
            } else {
                map[apiClass] as T
            }
        }
    }
}
