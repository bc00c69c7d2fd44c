/*
 * Gives the app one shared wrapper over EventBus.getDefault(): newInstance creates a single
 * BusProvider with double-checked locking, construction stores the default bus in the companion
 * field mRxBus, and register, unregister and post forward to it.
 */
package cn.zenrito.common.rxbus

import org.greenrobot.eventbus.EventBus

class BusProvider {

    init {
        mRxBus = EventBus.getDefault()
    }

    fun register(observer: Any) {
        mRxBus?.register(observer)
    }

    fun unregister(observer: Any) {
        // Exceptions from unregister are caught and not rethrown.
        try {
            mRxBus?.unregister(observer)
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    fun post(event: Any) {
        mRxBus?.post(event)
    }

    companion object {
        @Volatile
        var mInstance: BusProvider? = null
        var mRxBus: EventBus? = null
        fun newInstance(): BusProvider {
            if (mInstance == null) {
                synchronized(BusProvider::class.java) {
                    if (mInstance == null) {
                        mInstance = BusProvider()
                    }
                }
            }
            return mInstance!!
        }
    }
}
