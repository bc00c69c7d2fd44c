/*
 * Binds one live-room list item: the anchor header with a follow toggle, a pinned goods card, a
 * chat list fed over MQTT, a chat input popup and WeChat sharing. initData must run first, because
 * it stores the model that the click handlers read. It draws the header and follow state and,
 * unless the status code is 30, sets up goods and starts MQTT through initMqtt. Incoming messages
 * arrive through messageArrived, are parsed into MqttMsgModel and appended to the adapter.
 * Outgoing chat goes from LiveChatPop through mqttSimple.publishMessage, and follow taps and
 * double taps only post bus events 5023 and 5022.
 */
package cn.zenrito.live.detial.adapter.holder

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.BaseApplication
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.utils.StringUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.http.Key
import cn.zenrito.live.R
import cn.zenrito.live.databinding.ItemLiveBusinessBinding
import cn.zenrito.live.detial.adapter.MessageAdapter
import cn.zenrito.live.detial.presenter.model.LiveDetialModel
import cn.zenrito.mqtt.MqttConfig
import cn.zenrito.mqtt.MqttMsgModel
import cn.zenrito.mqtt.MqttSimple
import cn.zenrito.mqtt.MsgContract
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.player.OnDoubleClickListener
import cn.zenrito.views.popwindow.LiveChatPop
import cn.zenrito.views.popwindow.SharePop
import cn.zenrito.views.recycleview.holder.RecyclerItemBaseHolder

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import org.eclipse.paho.android.service.MqttAndroidClient

class LiveBusinessItemHolder(context: Context?, itemView: View) :
    RecyclerItemBaseHolder(itemView), MsgContract {

    /**
     * Nullable, yet popups, colors and the adapter all use mContext!!, so a null context passed to
     * the constructor fails on first use.
     */
    private var mContext: Context?
    private var messageAdapter: MessageAdapter? = null
    /**
     * Read once at construction from MMKV and used as the sender id in chatMsg; initData reads the
     * same key again into a local.
     */
    private val userId: Int?
    private var liveId: Int? = null
    /**
     * Created only in initMqtt; chatMsg calls it with !!, which holds because the chat button is
     * wired in initGoods, called just before initMqtt in the same branch.
     */
    private var mqttSimple: MqttSimple? = null
    /**
     * Built lazily on the first showSharePopup call and reused afterwards.
     */
    var shareOpo: SharePop? = null

    private var previewUrl: String? = null
    private var shareTitle: String? = null
    /**
     * Null until initData; the follow button and header taps dereference it, so tapping before
     * initData throws.
     */
    private var courseInfo: LiveDetialModel? = null
    private val nickname: String?
    private var chatPop: LiveChatPop? = null
    /**
     * Kept so that a later initMqtt or destroy can disconnect and unregister the previous client.
     */
    private var mqttAndroidClient: MqttAndroidClient? = null
    private var mViewBinding: ItemLiveBusinessBinding? = null

    init {
        this.mContext = context
        mViewBinding = ItemLiveBusinessBinding.bind(itemView)
        nickname = MMKvManager.getString(Key.LoginKey.MMKVMANAGER_LOGIN_USERNAME)
        userId = MMKvManager.getInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID)

        initClick()
    }

    fun initClick() {
        mViewBinding?.imvAnchorHead?.setOnClickListener {
            toCoureDetial()
        }
        mViewBinding?.tvAnchorName?.setOnClickListener {
            toCoureDetial()
        }

        // Flips isFollow on the model and restyles the button, then posts 5023; the flip happens
        // locally before any handler of that event runs.
        mViewBinding!!.tvFocusOn.setOnClickListener {
            if (courseInfo!!.isFollow) {
                courseInfo!!.isFollow = false
                mViewBinding!!.tvFocusOn.text = "关注"
                // TextView.setWidth takes pixels, so 40 and 70 are raw pixel widths, not dp.
                mViewBinding!!.tvFocusOn.width = 40
                mViewBinding!!.tvFocusOn.setBackgroundResource(R.drawable.shape_8ac1aa_rad20)
                mViewBinding!!.tvFocusOn.setTextColor(mContext!!.resources.getColor(R.color.cl_white))
            } else {
                courseInfo!!.isFollow = true
                mViewBinding!!.tvFocusOn.text = "已关注"
                mViewBinding!!.tvFocusOn.width = 70
                mViewBinding!!.tvFocusOn.setBackgroundResource(R.drawable.shape_f5f5f5_rad20)
                mViewBinding!!.tvFocusOn.setTextColor(mContext!!.resources.getColor(R.color.cl_black))
            }
            BusProvider.newInstance().post(EventMessage.getSimpleEMsg(5023, null))
        }
        mViewBinding!!.imvMoreOpen.setOnClickListener {
            showSharePopup()
        }
        // The listener wraps the callback, so a double tap on loveView posts event 5022; single
        // taps do nothing here.
        mViewBinding?.loveView!!.setOnTouchListener(object:OnDoubleClickListener(object: OnDoubleClickListener.DoubleClickCallback {
            override fun onDoubleClick() {
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(5022, null))
            }
        }){

        })
    }

    /**
     * The content always replaces the visit/support text; an empty notice leaves whatever notice
     * text was shown before.
     */
    fun setVisitSupportCount(content: String, notice: String) {
        mViewBinding!!.tvVisitSupport.text = content
        //直播间公告
        if (notice.isNotEmpty()) {
            mViewBinding!!.tvNotice.text = "直播公告：$notice"
        }
    }

    /**
     * 初始化直播间数据
     */
    fun initData(liveInfo: LiveDetialModel) {
        courseInfo = liveInfo
        shareTitle = liveInfo.title
        previewUrl = liveInfo.userAvatarUrl
        liveId = liveInfo.liveId
        GlideUtils.loadUrl(mViewBinding?.imvAnchorHead!!, liveInfo.userAvatarUrl, R.mipmap.ic_launcher)
        mViewBinding!!.tvAnchorName.text = liveInfo.userName
        // This local shadows the field; when the anchor is the logged-in user the follow button is
        // hidden, and INVISIBLE keeps its layout space.
        val userId = MMKvManager.getInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID)
        if (courseInfo!!.userId == userId) {
            mViewBinding!!.tvFocusOn.visibility = View.INVISIBLE
        }
        if (liveInfo.isFollow) {
            mViewBinding!!.tvFocusOn.text = "已关注"
            mViewBinding!!.tvFocusOn.width = 70
            mViewBinding!!.tvFocusOn.setBackgroundResource(R.drawable.shape_f5f5f5_rad6)
            mViewBinding!!.tvFocusOn.setTextColor(mContext!!.resources.getColor(R.color.cl_black))
        } else {
            mViewBinding!!.tvFocusOn.text = "关注"
            mViewBinding!!.tvFocusOn.width = 40
            mViewBinding!!.tvFocusOn.setBackgroundResource(R.drawable.shape_8ac1aa_rad20)
            mViewBinding!!.tvFocusOn.setTextColor(mContext!!.resources.getColor(R.color.cl_white))
        }
        // Status code 30 hides the chat list and input row and skips goods and MQTT, so mqttSimple
        // stays null and the chat button stays unwired.
        if (liveInfo.status.code == 30) {
            mViewBinding?.rvChatList?.visibility = View.GONE
            mViewBinding?.llChatView?.visibility = View.GONE
        } else {
            initGoods(liveInfo)
            initMqtt()
        }
    }

    /**
     * 商品
     */
    fun initGoods(liveInfo: LiveDetialModel) {
        //商品信息
        val goodsVoList = liveInfo.goodsList
        // Only the first goods entry is shown; with an empty list the card keeps its layout
        // visibility, but the chat button below is still wired.
        if (goodsVoList.isNotEmpty()) {
            mViewBinding!!.flGoodsInfo.visibility = View.VISIBLE
            val goodsInfo = liveInfo.goodsList[0]
            GlideUtils.loadUrl(mViewBinding!!.imvGoodsPic, goodsInfo.goodsCoverUrl, R.drawable.ic_store_def)
            mViewBinding!!.tvGoodsName.text = goodsInfo.goodsName
            // The price is formatted with two decimal places.
            mViewBinding!!.tvGoodsPrice.text = NumberUtils.priceToKeepZerosStandard(goodsInfo.price, 2, false)
            mViewBinding!!.imvCloseGoods.setOnClickListener { mViewBinding!!.flGoodsInfo.visibility = View.GONE }
            mViewBinding!!.rlGoodsInfo.setOnClickListener {
                ARouter.getInstance().build("/goods/detial")
                        .withInt("goodsId", goodsInfo.goodsId)
                        .navigation()
            }
        }
        mViewBinding!!.tvVideoLeave.setOnClickListener {
            showChatPop()
        }
    }

    /**
     * mqtt
     */
    fun initMqtt() {
        // Each call builds a fresh adapter seeded with one welcome line, so messages from an
        // earlier connection are dropped.
        mViewBinding?.rvChatList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        messageAdapter = MessageAdapter(mContext!!)
        mViewBinding?.rvChatList?.adapter = messageAdapter
        val msgModel = MqttMsgModel()
        msgModel.content = "欢迎来到" + courseInfo?.userName + "的直播间；请遵守直播间规则，注意文明用语。"

        val list: MutableList<MqttMsgModel> = ArrayList()
        list.add(msgModel)

        messageAdapter?.setNewList(list)
        val server_uri = MqttConfig.serverUri
        // The current millisecond time is appended so each connection attempt uses a distinct
        // client id.
        val clientId: String = MqttConfig.clientId + System.currentTimeMillis()
        // The previous client is torn down first; disconnect errors are ignored so
        // unregisterResources still runs.
        mqttAndroidClient?.let {
            try {
                it.disconnect()
            } catch (e: Exception) {
            }
            it.unregisterResources()
        }
        // Built on the application context, so the client does not depend on this item's context.
        val client = MqttAndroidClient(BaseApplication.context, server_uri, clientId)
        mqttAndroidClient = client
        mqttSimple = MqttSimple(client, this)
        // liveId was set by initData, which is the only caller of this method.
        mqttSimple!!.connect(liveId!!, clientId)
    }


    /**
     * 跳转个人详情
     */
    private fun toCoureDetial() {
        ARouter.getInstance().build("/personal/page")
                .withInt("userId", courseInfo?.userId!!)
                .navigation();
    }

    override fun messageArrived(msg: String) {
        // Each payload is parsed as one MqttMsgModel JSON object, appended, and the list scrolls
        // toward the end.
        val model = JSON.parseObject(msg, MqttMsgModel::class.java)
        messageAdapter?.add(model)
        mViewBinding?.rvChatList?.smoothScrollToPosition(messageAdapter?.itemCount!!)
    }

    private fun showChatPop() {
        // Does nothing until initData has supplied a liveId.
        if (liveId == null) return
        // The first call builds the popup and registers the sender. Later calls return if it is
        // already showing, otherwise they open the keyboard before showing it again.
        if (chatPop == null) {
            chatPop = LiveChatPop(mContext!!)
            chatPop!!.initOnClickListener(object : LiveChatPop.OnClickListener {
                override fun chatMsg(msg: String) {
                    val model = MqttMsgModel()
                    // Each message carries the logged-in userId and nickname plus the current
                    // liveId, and is serialized to JSON and published for that room through
                    // MqttSimple.
                    model.userId = userId!!
                    model.liveId = liveId!!
                    model.userName = nickname
                    model.content = msg
                    mqttSimple!!.publishMessage(JSON.toJSONString(model), liveId!!)
                }
            })
        } else {
            if (chatPop!!.isShowing ) {
                return
            }
            //打开键盘
            chatPop!!.shouKeybord()
        }

        // The popup is aligned to the center of the background without blur, then shown.
        chatPop?.setAlignBackground(true)
                ?.setAlignBackgroundGravity(Gravity.CENTER)
                ?.setBlurBackgroundEnable(false)
                ?.showPopupWindow()
    }

    fun showSharePopup() {
        // Sharing needs liveId, because shareWeixin builds the link from it.
        if (liveId == null) return

        // Only the first call creates the popup; its two buttons share to a WeChat friend or to
        // Moments.
        shareOpo ?: run {
            shareOpo = SharePop(mContext!!, object : SharePop.OnClickListener {
                override fun shareBuddy() {
                    shareWeixin(SHARE_MEDIA.WEIXIN)
                }

                override fun shareCircle() {
                    shareWeixin(SHARE_MEDIA.WEIXIN_CIRCLE)
                }

            })
        }

        shareOpo?.show()
    }

    fun shareWeixin(type: SHARE_MEDIA) {
        // The H5 link is built from liveType, the title and liveId; the anchor avatar stored in
        // initData becomes the thumbnail.
        val url = StringUtil.initShareH5Url(courseInfo?.liveType, shareTitle, liveId!!)
        val web = UMWeb(url)
        web.setTitle(shareTitle) //标题
        web.setThumb(UMImage(mContext, previewUrl))  //缩略图
        web.setDescription("更多大咖专家直播，海量科普视频……点击链接，发现更多惊喜（此仙草，非彼仙草）！") //描述
        // BaseApplication.activity is cast to Activity for ShareAction, so a non-Activity value
        // there throws ClassCastException.
        ShareAction(BaseApplication.activity as Activity).withMedia(web)
                .setPlatform(type)//传入平台
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                    }

                    override fun onResult(share_media: SHARE_MEDIA) {
                        ToastHelper.showToast("分享成功")
                    }

                    // Share errors are dropped without a toast; only success and cancel are
                    // reported to the user.
                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
                    override fun onCancel(share_media: SHARE_MEDIA) {
                        ToastHelper.showToast("取消了分享")
                    }
                })
                .share()
    }

    fun destroy() {
        // The owner must call this when the holder is dropped, to close the connection and release
        // the receivers and service binding held by the Paho client.
        mqttAndroidClient?.let {
            // As in initMqtt, disconnect failures are swallowed so the client's resources are
            // still unregistered.
            try {
                it.disconnect()
            } catch (e: Exception) {
            }
            it.unregisterResources()
        }
    }
}
