package cn.zenrito.mqtt

/**
 * What a live room (viewer or host) is told by MqttSimple: each message of its topic, as the JSON
 * text it was published with.
 */
interface MsgContract {
    fun messageArrived(msg: String)
}
