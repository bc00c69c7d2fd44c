package cn.zenrito.mqtt

import android.util.Log

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * The chat of one live room over MQTT: connect joins the room (subscribes to its topic, again after
 * each automatic reconnect), publishMessage sends a line to everyone in it, the sender included, and
 * every line that arrives goes to the room's MsgContract on the main thread (MqttAndroidClient
 * delivers there). A broker that cannot be reached only leaves the chat silent.
 */
class MqttSimple(private val client: MqttAndroidClient, private val contract: MsgContract) {

    companion object {
        private const val TAG = "MqttSimple"
    }

    fun connect(liveId: Int, clientId: String) {
        val topic = MqttConfig.topic(liveId)
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                // A reconnect with a clean session has lost the subscription.
                if (reconnect) subscribe(topic)
            }

            override fun connectionLost(cause: Throwable?) {
                Log.w(TAG, "$clientId lost the broker", cause)
            }

            override fun messageArrived(topic: String?, message: MqttMessage) {
                contract.messageArrived(String(message.payload, Charsets.UTF_8))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }
        })
        val options = MqttConnectOptions()
        options.isCleanSession = true
        options.isAutomaticReconnect = true
        options.connectionTimeout = MqttConfig.connectionTimeout
        options.keepAliveInterval = MqttConfig.keepAliveInterval
        try {
            client.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    subscribe(topic)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.w(TAG, "$clientId could not reach ${MqttConfig.serverUri}", exception)
                }
            })
        } catch (e: MqttException) {
            Log.w(TAG, "$clientId could not connect", e)
        }
    }

    private fun subscribe(topic: String) {
        try {
            client.subscribe(topic, MqttConfig.qos)
        } catch (e: MqttException) {
            Log.w(TAG, "could not join $topic", e)
        }
    }

    /** Sends msg to the room of liveId; while not connected the line is dropped. */
    fun publishMessage(msg: String, liveId: Int) {
        if (!client.isConnected) {
            Log.w(TAG, "not connected, line for ${MqttConfig.topic(liveId)} dropped")
            return
        }
        try {
            client.publish(MqttConfig.topic(liveId), msg.toByteArray(Charsets.UTF_8), MqttConfig.qos, false)
        } catch (e: MqttException) {
            Log.w(TAG, "could not send to ${MqttConfig.topic(liveId)}", e)
        }
    }
}
