/*
 * Shows one live-detail item: it binds a surface view and a horizontal pager, and it plays a
 * stream through an Ali player that is created when the holder is built. initData stores the
 * model, builds the pager and starts playLive, which picks a URL by the status code and prepares
 * the player. For status 30, each completion drops the URL that just finished and plays the next,
 * and event 501 is posted once the list is empty. If the item is unpurchased and has a positive
 * price, a one-shot timer stops playback after 60 seconds and shows a purchase popup. destroy
 * cancels the timer and releases the player.
 */
package cn.zenrito.live.detial.adapter.holder

import android.content.Context
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.BaseApplication
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.live.R
import cn.zenrito.live.databinding.ItemLivePlayerBinding
import cn.zenrito.live.detial.adapter.LiveBusinessAdapter
import cn.zenrito.live.detial.presenter.model.LiveDetialModel
import cn.zenrito.views.popwindow.PurchaseTipsPop
import cn.zenrito.views.recycleview.holder.RecyclerItemBaseHolder

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.bean.InfoBean

import java.util.Timer
import java.util.TimerTask

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class LivePlayerItemHolder(context: Context?, itemView: View) : RecyclerItemBaseHolder(itemView) {
    private var mContext: Context? = null
    /**
     * Set only by initData. Every playback method dereferences it with !!, so initData must run
     * before playLive, playBack or any completion callback.
     */
    private var liveInfo: LiveDetialModel? = null
    /**
     * destroy reaches through this adapter to its recyclerItemViewHolder, so it must already have
     * been built by initData.
     */
    var liveBusinessAdapter: LiveBusinessAdapter? = null

    private var aliyunVodPlayer: AliPlayer? = null

    private var timer: Timer? = null
    private var mViewBinding: ItemLivePlayerBinding? = null

    init {
        mContext = context
        mViewBinding = ItemLivePlayerBinding.bind(itemView)

        // Throws if context is null. The player is tied to the application context, not the
        // activity.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(context!!.applicationContext)
        initPlayer()
    }


    fun initPlayer() {
        // The player draws only while a surface exists. It attaches when the surface is created,
        // redraws when the size changes, and detaches before the surface is released.
        mViewBinding!!.sfvRtcPlay.getHolder().addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                aliyunVodPlayer!!.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                aliyunVodPlayer!!.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

                aliyunVodPlayer!!.setDisplay(null)
            }
        })

        aliyunVodPlayer!!.setOnCompletionListener {
            // playbackOssUrls works as a queue whose head is what just played, because playLive
            // and playBack always play index 0. For [a, b], a finishes and is removed, then b
            // plays; b finishes, the list empties and 501 is posted.
            if (liveInfo!!.status.code == 30) {
                liveInfo!!.playbackOssUrls.removeAt(0)
                if (liveInfo!!.playbackOssUrls.isNotEmpty()) {
                    playBack()
                } else {
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(501, null))
                }
            } else {
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(501, null))
            }
        }

        aliyunVodPlayer!!.setOnInfoListener { infoBean: InfoBean ->
        }

        // Playback starts from the prepared callback, not right after prepare().
        aliyunVodPlayer!!.setOnPreparedListener { aliyunVodPlayer!!.start() }

        aliyunVodPlayer!!.setVideoBackgroundColor(ContextCompat.getColor(mContext!!, R.color.cl_303030))
    }

    // viewpage 页面显示
    private fun initPager() {
        // A new adapter is built on every initData call. The pager keeps 2 offscreen pages and
        // opens on page 2 without animation.
        liveBusinessAdapter = LiveBusinessAdapter(mContext!!, liveInfo!!)
        mViewBinding?.vpViewpage2?.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        mViewBinding?.vpViewpage2?.adapter = liveBusinessAdapter
        mViewBinding?.vpViewpage2?.offscreenPageLimit = 2
        mViewBinding?.vpViewpage2?.setCurrentItem(2, false)
    }

    fun initData(liveInfo: LiveDetialModel) {
        this.liveInfo = liveInfo
        initPager()
        playLive()
    }

    fun playLive() {
        val source = com.aliyun.player.source.UrlSource()

        // Status 20 and every code other than 30 use the same FLV URL; only 30 reads the playback
        // list.
        when (liveInfo!!.status.code) {
            20 -> {
                source.uri = liveInfo!!.playUrlMap.flv.getoD()
            }
            30 -> {
                source.uri = if (liveInfo!!.playbackOssUrls.isNotEmpty()) {
                    liveInfo!!.playbackOssUrls[0]
                } else {
                    ""
                }
            }
            else -> {
                source.uri = liveInfo!!.playUrlMap.flv.getoD()
            }
        }

        aliyunVodPlayer!!.setDataSource(source)
        aliyunVodPlayer!!.prepare()
        // Unpurchased paid lives stop after a preview period
        if (!liveInfo!!.isBuy && liveInfo!!.price > 0) {
            val price: String = NumberUtils.priceToKeepZerosStandard(liveInfo!!.price, 2, false)
            timer(price)
        } else {
            timer?.cancel()
            mPurchaseTipsPop?.dismiss()
        }
    }

    private fun playBack() {
        // The player is reset before it gets the next data source.
        if (liveInfo!!.playbackOssUrls.isNotEmpty()) {
            aliyunVodPlayer!!.reset()
            var source = com.aliyun.player.source.UrlSource()
            source.uri = if (liveInfo!!.playbackOssUrls.isNotEmpty()) {
                liveInfo!!.playbackOssUrls[0]
            } else {
                ""
            }

            aliyunVodPlayer!!.setDataSource(source)
            aliyunVodPlayer!!.prepare()
        }
    }

    /**
     * Each call replaces the stored Timer. The task runs on the timer thread, cancels its own
     * timer so it fires once, then switches to the UI thread for the player and popup calls.
     */
    private fun timer(price: String) {
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                timer!!.cancel()
                BaseApplication.activity.runOnUiThread {
                    aliyunVodPlayer!!.stop()
                    purchaseTipsPopup(price)
                }
            }
        }, 60000)
    }

    /**
     * Created on first use and reused after that, so the callbacks are attached only once.
     */
    private var mPurchaseTipsPop: PurchaseTipsPop? = null
    /**
     * Becomes true when the user confirms, and from then on purchaseTipsPopup returns at once.
     */
    private var isCoursePurchase = false

    fun purchaseTipsPopup(title: String) {
        if (isCoursePurchase) {
            return
        }
        if (mPurchaseTipsPop == null) {
            mPurchaseTipsPop = PurchaseTipsPop(BaseApplication.context)
            mPurchaseTipsPop?.setShowAnimation(
                AnimationHelper.asAnimation()
                    .withScale(ScaleConfig.CENTER)
                    .toShow()
            )
                ?.setDismissAnimation(
                    AnimationHelper.asAnimation()
                        .withScale(ScaleConfig.CENTER)
                        .toDismiss()
                )
            mPurchaseTipsPop?.setPopupGravity(Gravity.CENTER)
            mPurchaseTipsPop?.setOnClickCallBack(object : PurchaseTipsPop.OnClickCallBack {
                override fun onSure() {
                    isCoursePurchase = true
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(5021, null))
                }

                override fun cancel() {
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(502, null))
                }
            })
        } else {
            // A popup that is already showing is not shown again.
            if (mPurchaseTipsPop?.isShowing!!) return
        }

        mPurchaseTipsPop?.setTitle(title)
        mPurchaseTipsPop?.setClickSureDismiss(false)
        mPurchaseTipsPop
            ?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * The timer is cancelled first so a pending task cannot stop the player after it has been
     * released.
     */
    fun destroy() {
        if (timer != null) {
            timer!!.cancel()
        }
        aliyunVodPlayer!!.stop()
        aliyunVodPlayer!!.release()
        liveBusinessAdapter!!.recyclerItemViewHolder!!.destroy()
    }

}
