package cn.zenrito.mqtt

/**
 * Where the live rooms' chat broker is and how the app connects to it. The broker's host and port
 * come from the setting app.mqtt.host (by default localhost:1883, the broker beside the server).
 */
object MqttConfig {
    /** The broker, as Paho takes it. */
    val serverUri: String = "tcp://" + System.getProperty("app.mqtt.host", "localhost:1883")

    /** The start of every client id; the rooms append the time so each connection has its own. */
    const val clientId: String = "zenrito_android_"

    /** Chat lines are delivered at most once: a lost line is not sent again. */
    const val qos: Int = 0

    /** Seconds. */
    const val connectionTimeout: Int = 10

    /** Seconds between pings while the room is quiet. */
    const val keepAliveInterval: Int = 60

    /** The topic of a live room: its id. */
    fun topic(liveId: Int): String = liveId.toString()
}
