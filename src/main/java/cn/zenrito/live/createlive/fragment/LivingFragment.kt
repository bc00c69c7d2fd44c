/*
 * Runs the broadcaster's side of a live stream. The pusher is configured from the fragment
 * arguments, and its camera preview starts one second after the activity is created. Pushing to
 * the stream URL begins as soon as the preview reports it has started. After the preview begins,
 * an MQTT client feeds chat messages into a list, and a timer polls the presenter for live
 * statistics every two seconds. Ending the stream, whether through the close dialog or through a
 * server-side stop, stops the push and polling. Teardown, navigation and release of the pusher and
 * MQTT client depend on the shared mAlivcLivePusher, countDownTimer and mId fields.
 */
package cn.zenrito.live.createlive.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.live.R
import cn.zenrito.live.createlive.presenter.LivingPresenter
import cn.zenrito.live.createlive.presenter.contract.LivingContract
import cn.zenrito.live.databinding.FragmentLivingBinding
import cn.zenrito.live.detial.adapter.MessageAdapter
import cn.zenrito.live.detial.fragment.LiveStatisticsFragment
import cn.zenrito.live.detial.presenter.model.LiveCountModel
import cn.zenrito.mqtt.MqttConfig
import cn.zenrito.mqtt.MqttMsgModel
import cn.zenrito.mqtt.MqttSimple
import cn.zenrito.mqtt.MsgContract
import cn.zenrito.views.popwindow.SurePop
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alivc.live.pusher.AlivcAudioAACProfileEnum
import com.alivc.live.pusher.AlivcFpsEnum
import com.alivc.live.pusher.AlivcLivePushBGMListener
import com.alivc.live.pusher.AlivcLivePushConfig
import com.alivc.live.pusher.AlivcLivePushError
import com.alivc.live.pusher.AlivcLivePushErrorListener
import com.alivc.live.pusher.AlivcLivePushInfoListener
import com.alivc.live.pusher.AlivcLivePushNetworkListener
import com.alivc.live.pusher.AlivcLivePushStatsInfo
import com.alivc.live.pusher.AlivcLivePusher
import com.alivc.live.pusher.AlivcPreviewOrientationEnum
import com.alivc.live.pusher.AlivcResolutionEnum
import com.gyf.immersionbar.ImmersionBar
import org.eclipse.paho.android.service.MqttAndroidClient

/**
 * Implements LivingContract.View so the presenter can call closeLivingSuc and liveCount, and
 * MsgContract so MqttSimple can deliver chat payloads to messageArrived.
 */
class LivingFragment : BasePresentFragment<LivingContract.View, LivingPresenter>(), LivingContract.View,
    MsgContract {
    /**
     * Null until onCreateView runs, so every view access goes through safe calls.
     */
    private var mViewBinding: FragmentLivingBinding? = null
    private var mAlivcLivePusher: AlivcLivePusher? = null
    /**
     * Read from the arguments and only used by startPush once the preview has started.
     */
    private var pushUrl: String? = null
    private var title: String? = null
    private var notice: String? = null
    /**
     * Live id, defaulting to 0 when the argument is missing; it is narrowed with toInt() for MQTT,
     * polling and navigation, so values outside the Int range wrap.
     */
    private var mId: Long = 0
    private var mSurfaceView: SurfaceView? = null
    /**
     * Created on first use and reused afterwards, with its callback replaced on each open.
     */
    private var mSurePop: SurePop? = null
    private var mqttSimple: MqttSimple? = null
    private var messageAdapter: MessageAdapter? = null
    private var liveEndPop: SurePop? = null
    /**
     * Kept so onDestroy can disconnect the client and unregister its resources.
     */
    private var mqttAndroidClient: MqttAndroidClient? = null
    override fun initPresenter(): LivingPresenter {
        return LivingPresenter(this)
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_black)
            .navigationBarColor(R.color.cl_black)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLivingBinding.inflate(inflater, container, false)
        // Cached so mRunnable can hand the same surface to startPreview after the delay.
        mSurfaceView = mViewBinding?.sfView
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        // Without arguments, nothing is set up: no pusher, no delayed preview and no view wiring.
        val bundle = arguments ?: return
        pushUrl = bundle.getString("pushUrl")
        mId = bundle.getLong("id", 0)
        title = bundle.getString("title")
        notice = bundle.getString("notice")
        // Portrait 540p at 20 fps with bitrate control and AAC-LC audio; the config must be
        // complete before init reads it.
        val mAlivcLivePushConfig = AlivcLivePushConfig()
        mAlivcLivePushConfig.resolution = AlivcResolutionEnum.RESOLUTION_540P
        mAlivcLivePushConfig.fps = AlivcFpsEnum.FPS_20
        mAlivcLivePushConfig.enableBitrateControl = true
        mAlivcLivePushConfig.previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT
        mAlivcLivePushConfig.audioProfile = AlivcAudioAACProfileEnum.AAC_LC
        mAlivcLivePusher = AlivcLivePusher()
        mAlivcLivePusher?.init(activity, mAlivcLivePushConfig)
        mAlivcLivePusher?.setLivePushErrorListener(object : AlivcLivePushErrorListener {
            override fun onSystemError(livePusher: AlivcLivePusher?, error: AlivcLivePushError?) {
            }

            override fun onSDKError(livePusher: AlivcLivePusher?, error: AlivcLivePushError?) {
            }

        })
        // Of these callbacks, only onPreviewStarted and onPushStoped act; the pusher's state flows
        // back into the fragment through them.
        mAlivcLivePusher?.setLivePushInfoListener(object : AlivcLivePushInfoListener {
            // Pushing starts as soon as the camera preview is up
            override fun onPreviewStarted(livePusher: AlivcLivePusher?) {
                mAlivcLivePusher?.startPush(pushUrl)
            }

            override fun onPreviewStoped(livePusher: AlivcLivePusher?) {
            }

            override fun onPushStarted(livePusher: AlivcLivePusher?) {
            }

            override fun onPushPauesed(livePusher: AlivcLivePusher?) {
            }

            override fun onPushResumed(livePusher: AlivcLivePusher?) {
            }

            override fun onPushStoped(livePusher: AlivcLivePusher?) {
                // A stopPush from the close dialog or a server-side stop also ends the camera
                // preview through this callback; onDestroy releases the pusher itself.
                mAlivcLivePusher?.stopPreview()
            }

            override fun onPushRestarted(livePusher: AlivcLivePusher?) {
            }

            override fun onFirstFramePreviewed(livePusher: AlivcLivePusher?) {
            }

            override fun onDropFrame(
                livePusher: AlivcLivePusher?,
                countBef: Int,
                countAft: Int
            ) {
            }

            override fun onAdjustBitRate(
                livePusher: AlivcLivePusher?,
                curBr: Int,
                targetBr: Int
            ) {
            }

            override fun onAdjustFps(
                livePusher: AlivcLivePusher?,
                curFps: Int,
                targetFps: Int
            ) {
            }

            override fun onPushStatistics(
                livePusher: AlivcLivePusher?,
                statsInfo: AlivcLivePushStatsInfo?
            ) {
            }

            override fun onFirstAVFramePushed(livePusher: AlivcLivePusher?) {
            }
        })
        mAlivcLivePusher?.setLivePushNetworkListener(object : AlivcLivePushNetworkListener {
            override fun onNetworkPoor(livePusher: AlivcLivePusher?) {
            }

            override fun onNetworkRecovery(livePusher: AlivcLivePusher?) {
            }

            override fun onReconnectStart(livePusher: AlivcLivePusher?) {
            }

            override fun onReconnectSucceed(livePusher: AlivcLivePusher?) {
            }

            override fun onReconnectFail(livePusher: AlivcLivePusher?) {
            }

            override fun onPushURLAuthenticationOverdue(livePusher: AlivcLivePusher?): String {
                return ""
            }

            override fun onSendDataTimeout(livePusher: AlivcLivePusher?) {
            }

            override fun onConnectFail(livePusher: AlivcLivePusher?) {
            }

            override fun onSendMessage(livePusher: AlivcLivePusher?) {
            }

            override fun onConnectionLost(livePusher: AlivcLivePusher?) {
            }

            override fun onPacketsLost(livePusher: AlivcLivePusher?) {
            }

        })
        mAlivcLivePusher?.setLivePushBGMListener(object : AlivcLivePushBGMListener {
            override fun onStarted() {
            }

            override fun onStoped() {
            }

            override fun onPaused() {
            }

            override fun onResumed() {
            }

            override fun onProgress(progress: Long, duration: Long) {
            }

            override fun onCompleted() {
            }

            override fun onDownloadTimeout() {
            }

            override fun onOpenFailed() {
            }
        })
        // Delays preview, MQTT and polling by 1000 ms; onDestroy removes the runnable if the
        // fragment dies before it fires.
        mHandler.postDelayed(mRunnable, 1000)
        initImmersionBar()
        initView()
    }

    /**
     * The close icon opens the confirm dialog, and the video icon toggles between cameras on the
     * live pusher.
     */
    private fun initView() {
        mViewBinding?.tvTitle?.text=title
        mViewBinding?.ivClose?.setOnClickListener {
            closeSurePopup()
        }
        mViewBinding?.ivVideo?.setOnClickListener {
            mAlivcLivePusher?.switchCamera()
        }
    }

    /**
     * Order matters: the preview starts first, so its callback triggers startPush, and only then
     * do chat and the stats timer begin; CountDownTimer.start delivers its first tick right away,
     * so the first poll is not delayed two seconds.
     */
    private val mRunnable = Runnable {
        mAlivcLivePusher?.startPreview(mSurfaceView)
        initMqtt()
        countDownTimer.start()
    }

    /**
     * activity!! throws if the fragment is detached when the delayed runnable runs.
     */
    fun initMqtt() {
        mViewBinding?.rvChatList?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        messageAdapter = MessageAdapter(activity!!)
        mViewBinding?.rvChatList?.adapter = messageAdapter
        // The notice becomes the list's first entry; setNewList replaces whatever the adapter
        // held.
        if (!notice.isNullOrEmpty()) {
            val msgModel = MqttMsgModel()
            msgModel.content = "直播公告：" + notice
            val arrayList = arrayListOf(msgModel)
            messageAdapter?.setNewList(arrayList)
        }
        // The millisecond clock is appended to the configured prefix, so each connection uses a
        // fresh client id.
        val clientId: String = MqttConfig.clientId + System.currentTimeMillis()
        val client = MqttAndroidClient(BaseApplication.context, MqttConfig.serverUri, clientId)
        mqttAndroidClient = client
        mqttSimple = MqttSimple(client, this)
        // MqttSimple receives this fragment as the MsgContract, so incoming payloads arrive in
        // messageArrived.
        mqttSimple!!.connect(mId.toInt(), clientId)
    }


    /**
     * Returns early while the dialog is already showing, which prevents stacking a second confirm
     * on repeated taps.
     */
    @SuppressLint("CheckResult")
    fun closeSurePopup() {
        if (mSurePop == null) {
            mSurePop = SurePop(this)
            mSurePop!!.setPopupGravity(Gravity.CENTER)
        } else if (mSurePop!!.isShowing) {
            return
        }
        mSurePop!!.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                // Cancelling the timer stops further getLiveCount calls before the close request
                // is sent.
                countDownTimer.cancel()
                countDownTimer.onFinish()
                // stopPush is only issued while pushing; the resulting onPushStoped callback then
                // stops the preview.
                if (mAlivcLivePusher != null && mAlivcLivePusher!!.isPushing) {
                    mAlivcLivePusher!!.stopPush()
                }
                // The screen does not leave here; navigation happens in closeLivingSuc.
                mPresenter?.closeLiving(mId)
            }
        })
        mSurePop?.setSubTitle("确定要关闭直播？")
        mSurePop?.setSureText("确定")
        mSurePop?.setCancelText(getString(R.string.cancel))
        mSurePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * Routes to the statistics page with the id as the "liveId" int extra, then finishes the host
     * activity.
     */
    override fun closeLivingSuc() {
        ARouter.getInstance().build("/live/statistics/home")
            .withInt("liveId", mId.toInt())
            .navigation()
        _mActivity.finish()
    }

    /**
     * Called on each poll; the notice banner is shown once a non-empty notice arrives, and nothing
     * here hides it again.
     */
    override fun liveCount(count: LiveCountModel) {
        mViewBinding?.tvVs?.text="访问量：${count.visitCount} 点赞量：${count.likeCount}"
        if (!count.notice.isNullOrEmpty()){
            mViewBinding?.llNotice?.visibility=View.VISIBLE
            mViewBinding?.tvNotice?.text="直播公告："+count.notice
        }
        // Status 30: the live has been stopped from the server side
        if (count.status.code==30){
            // Polling stops, so later ticks cannot report status 30 again and reopen the popup.
            countDownTimer.cancel()
            if (mAlivcLivePusher != null && mAlivcLivePusher!!.isPushing) {
                mAlivcLivePusher!!.stopPush()
            }
            liveEndPop()
        }
    }

    /**
     * Each payload is parsed as JSON into MqttMsgModel, appended, and the list scrolls by its item
     * count so the newest message comes into view.
     */
    override fun messageArrived(msg: String) {
        val bean = JSON.parseObject(msg, MqttMsgModel::class.java)
        messageAdapter?.add(bean)
        mViewBinding?.rvChatList?.smoothScrollToPosition(messageAdapter?.itemCount!!)
    }

    /**
     * The popup is built once with its texts and callback; its sure button opens
     * LiveStatisticsFragment for this id through start, instead of using the ARouter path used by
     * closeLivingSuc.
     */
    fun liveEndPop() {
        if (liveEndPop == null) {
            liveEndPop = SurePop(this)
            liveEndPop!!.setPopupGravity(Gravity.CENTER)
            liveEndPop!!.setSubTitle("您的本次直播已被停止，有任何疑问请联系相关客服")
            liveEndPop!!.setSureText("确定")
            liveEndPop!!.setCancelText(getString(R.string.cancel))
            liveEndPop!!.setOnClickCallBack(object : SurePop.OnClickCallBack {
                override fun onSure() {
                   start(LiveStatisticsFragment.newInstance(mId.toInt()))
                }
            })
        } else if (liveEndPop!!.isShowing) {
            return
        }
        liveEndPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }


    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so mRunnable runs
     * on that thread.
     */
    private var mHandler: Handler = Handler()

    override fun isStopRx(): Boolean {
        return false
    }

    /**
     * Cleanup order: drop the pending runnable, stop polling, report closure only if still
     * pushing, release the pusher, then disconnect and unregister MQTT; setting the pusher to null
     * makes later safe calls on it do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(mRunnable)
        countDownTimer.cancel()
        countDownTimer.onFinish()
        if (mAlivcLivePusher != null && mAlivcLivePusher!!.isPushing) {
            mAlivcLivePusher!!.stopPush()
            mPresenter?.closeLiving(mId)
        }
        mAlivcLivePusher?.destroy()
        mAlivcLivePusher = null
        mqttAndroidClient?.let {
            if (it.isConnected) {
                it.disconnect()
            }
            it.unregisterResources()
        }
    }


    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms; with a 2000 ms interval that allows up to 21,600 polls,
     * and it must be declared before countDownTimer, whose initializer reads it once.
     */
    var TotalTime: Long = 12 * 60 * 60 * 1000
    // Polls the live statistics every 2 seconds
    var countDownTimer: CountDownTimer = object : CountDownTimer(TotalTime, 2000) {
        // mPresenter!! throws if a tick fires while the presenter is null.
        override fun onTick(millisUntilFinished: Long) {
            mPresenter!!.getLiveCount(mId.toInt())
        }

        override fun onFinish() {
        }
    }

    companion object {
        /**
         * The keys must match those read in onActivityCreated; title and notice are stored even
         * when empty.
         */
        fun newInstance(pushUrl: String, id: Long, title: String, notice: String): LivingFragment {
            val args = Bundle()
            args.putString("pushUrl", pushUrl)
            args.putLong("id", id)
            args.putString("notice", notice)
            args.putString("title", title)
            val fragment = LivingFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
