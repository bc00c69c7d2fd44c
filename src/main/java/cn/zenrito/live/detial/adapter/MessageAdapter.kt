/*
 * Renders one chat row per MqttMsgModel, showing the sender and the content.
 */
package cn.zenrito.live.detial.adapter

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.live.R
import cn.zenrito.mqtt.MqttMsgModel

class MessageAdapter (context: Context) : BaseAdapter<MqttMsgModel,BaseViewHolder>(context){

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_message_chat
    }

    override fun onBindItem(holder: BaseViewHolder, item: MqttMsgModel, positon: Int) {
        // An empty user name shows nothing, so no lone colon appears; a name such as abc becomes
        // abc:.
        holder.setText(R.id.tv_message_name, if (item.userName.isEmpty()) "" else item.userName + ":")
        holder.setText(R.id.tv_message, item.content)
    }
}
