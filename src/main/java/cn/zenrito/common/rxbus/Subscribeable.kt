package cn.zenrito.common.rxbus

/**
 * A receiver of the EventMessages posted through BusProvider, one method per delivery thread;
 * implementations mark the ones they use with @Subscribe.
 */
interface Subscribeable {
    fun onEvent(msg: EventMessage<*>?)

    fun onEventMainThread(msg: EventMessage<*>?)

    fun onEventAsync(msg: EventMessage<*>?)

    fun onEventBackgroundThread(msg: EventMessage<*>?)

    /** A receiver that ignores every message until a subclass overrides a method. */
    open class Receive : Subscribeable {
        override fun onEvent(msg: EventMessage<*>?) {}

        override fun onEventMainThread(msg: EventMessage<*>?) {}

        override fun onEventAsync(msg: EventMessage<*>?) {}

        override fun onEventBackgroundThread(msg: EventMessage<*>?) {}
    }
}
