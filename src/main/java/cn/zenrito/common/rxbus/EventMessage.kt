/*
 * Builds message objects for the bus: a code, an optional payload obj, up to two int arguments and
 * an Int or String tag. The companion builders create fresh instances; the getEventMsg variants go
 * through eEMsg, which fills what, obj, arg1 and arg2 before the tag is set.
 */
package cn.zenrito.common.rxbus

class EventMessage<T> {
    var what = 0
    var obj: T? = null
    var arg1 = 0
    var arg2 = 0
    var tag = ""
    var tagId = 0

    /**
     * Uses nothing from the receiver and returns a new message; only the first two args are kept,
     * e.g. (3, 4, 5) gives arg1 3 and arg2 4, and 5 is dropped.
     */
    fun getEMsg(what: Int, obj: T, vararg args: Int): EventMessage<T> {
        val eem: EventMessage<T> = EventMessage()
        eem.what = what
        eem.obj = obj
        var index = 0
        for (arg in args) {
            index += 1
            if (index == 1) {
                eem.arg1 = arg
            } else if (index == 2) {
                eem.arg2 = arg
            }
        }
        return eem
    }

    companion object {
        /**
         * Here the code goes into arg1 while what stays 0, so a receiver must read arg1 for
         * messages built this way.
         */
        fun <T> getSimpleEMsg(what: Int, obj: T): Any {
            val eem: EventMessage<T> = EventMessage()
            eem.arg1 = what
            eem.obj = obj
            return eem
        }

        fun <T> getSimpleEMsg(what: Int, obj: T, args: Int): Any {
            val eem: EventMessage<T> = EventMessage()
            eem.arg1 = what
            eem.arg2 = args
            eem.obj = obj
            return eem
        }

        fun <T> getEventMsg(what: Int, tag: Int, obj: T, vararg args: Int): Any {
            val eem = eEMsg(what, obj, args)
            eem.tagId = tag
            return eem
        }

        fun <T> getEventMsg(what: Int, tag: String, obj: T, vararg args: Int): Any {
            val eem = eEMsg(what, obj, args)
            eem.tag = tag
            return eem
        }

        fun <T> eEMsg(what: Int, obj: T, args: IntArray): EventMessage<T> {
            var index = 0
            val eem: EventMessage<T> = EventMessage()
            eem.what = what
            eem.obj = obj
            for (arg in args) {
                index += 1
                if (index == 1) {
                    eem.arg1 = arg
                } else if (index == 2) {
                    eem.arg2 = arg
                }
            }
            return eem
        }
    }
}
