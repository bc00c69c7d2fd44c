/*
 * Plays one course video in a GSY player and drives the like, collect, comment and share controls
 * beside it. onActivityCreated reads the videoId argument, registers a bus receiver and asks the
 * presenter for the video info, like state and collect state; the presenter answers through the
 * View callbacks, and setVideoInfo fills the side menu and then sets up playback in initView. For
 * a video whose isPay is 1, the progress listener counts down a 15-second trial, then pauses and
 * offers a purchase prompt that can open CoursePurchaseFragment with request code 10; a -1 result
 * for that request clears isPay and resumes playback. Watched seconds build up in playTime, which
 * is saved to MMKV under "video_class_time" on pause and destroy and read back on resume.
 */
package cn.zenrito.playvideo.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.utils.StringUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.http.Key
import cn.zenrito.introduction.fragment.CoursePurchaseFragment
import cn.zenrito.leavingmessage.popwindow.VideoMsgPop
import cn.zenrito.playvideo.presenter.PlayVideoPresenter
import cn.zenrito.playvideo.presenter.contract.PlayVideoContract
import cn.zenrito.playvideo.presenter.model.VideoInfoModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentPlayVideoBinding
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.PurchaseTipsPop
import cn.zenrito.views.popwindow.SharePop
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 课程视频播放
 */
class PlayVideoFragment :
    BasePresentFragment<PlayVideoContract.View, PlayVideoPresenter>(),
    PlayVideoContract.View {

    companion object {
        /**
         * The argument keys must match the ones onActivityCreated reads back: videoId is read with
         * a default of 0.
         */
        fun newInstance(videoId: Int, isBuy: Boolean): PlayVideoFragment {
            val args = Bundle()
            args.putInt("videoId", videoId)
            args.putBoolean("isBuy", isBuy)
            val fragment = PlayVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 是否处于选购课程内
     */
    private var isCoursePurchase = false

    /**
     * Filled from the arguments and used for the three presenter requests, the share link and the
     * comment popup key.
     */
    private var videoId = 0
    /**
     * Stays null until the presenter calls setVideoInfo; the click handlers, the progress listener
     * and the purchase callbacks all read it, so they depend on that call having happened.
     */
    private var videoInfo: VideoInfoModel? = null

    /**
     * Holds the fragment through a WeakReference so the bus registration keeps no strong reference
     * to it. A main-thread message whose arg1 is 908 clears isCoursePurchase, which lets
     * purchaseTipsPopup show again.
     */
    private class FragmentReceive(fragment: PlayVideoFragment) : Subscribeable.Receive() {
        private val mFragment =
            WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg?.arg1 == 908) {
                // If the fragment has already been collected, get() returns null and the message
                // does nothing.
                mFragment.get()?.isCoursePurchase = false
            }
        }

    }

    override fun initPresenter(): PlayVideoPresenter {
        return PlayVideoPresenter(this)
    }

    /**
     * mViewBinding is already set when this runs, because it is called from onActivityCreated,
     * after onCreateView has inflated immBar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_000000)
            .navigationBarColor(R.color.cl_000000)
            .statusBarDarkFont(false).keyboardEnable(keyboardEnable()).init()
    }

    /**
     * Set in onCreateView; it is nullable, so every later access goes through safe calls.
     */
    var mViewBinding: FragmentPlayVideoBinding? = null

    /**
     * 分享面板
     */
    var shareOpo: SharePop? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mViewBinding = FragmentPlayVideoBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }

    /**
     * Order matters: the click listeners and the bus receiver exist before initData starts the
     * requests, and the views they touch are already inflated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        // getInt returns 0 when the key is absent; the elvis return only triggers when there are
        // no arguments at all, and that skips registration and loading.
        videoId = arguments?.getInt("videoId", 0) ?: return
        BusProvider.newInstance().register(FragmentReceive(this))
        initImmersionBar()
        onViewClick()
        initData()
    }

    /**
     * 视频播放时长
     */
    private var playTime = 0

    /**
     * 上次进度回调的播放位置（秒）
     */
    private var lastPlaySecond = 0

    /**
     * playTime is written before super.onPause so the count survives leaving the page.
     */
    override fun onPause() {
        MMKvManager.putInt("video_class_time", playTime)
        super.onPause()
    }

    /**
     * playTime is reloaded from MMKV, so the count carries over from any earlier pause or instance
     * before the player resumes.
     */
    override fun onResume() {
        super.onResume()
        //学习时长
        playTime = MMKvManager.getInt("video_class_time", 0)
        mViewBinding?.gsVideoPlayer?.onVideoResume()
    }

    /**
     * The count is saved before the player is released, so a destroy that skips onPause still
     * keeps it.
     */
    override fun onDestroy() {
        MMKvManager.putInt("video_class_time", playTime)
        super.onDestroy()
        mViewBinding?.gsVideoPlayer?.release()
    }

    /**
     * Clearing the callbacks before releasing every GSY video stops the progress and state
     * listeners from running while the page is being torn down.
     */
    override fun onBackPressedSupport(): Boolean {
        mViewBinding?.gsVideoPlayer?.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        return super.onBackPressedSupport()
    }

    /**
     * Called from setVideoInfo, so videoInfo is non-null here.
     */
    private fun initView() {
        mViewBinding?.gsVideoPlayer?.setUp(videoInfo?.mediaOssUrl, true, "")
        // A new CENTER_CROP ImageView takes the preview image, with the default-head drawable as
        // placeholder, and replaces the player's thumbnail view.
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.loadUrl(imageView, videoInfo?.previewUrl, R.drawable.ic_doctor_def_head)
        mViewBinding?.gsVideoPlayer?.thumbImageView?.visibility = View.VISIBLE
        mViewBinding?.gsVideoPlayer?.thumbImageView = imageView
        // Runs on each progress tick and does two things: it adds watched time, and for pay videos
        // it drives the trial countdown.
        mViewBinding?.gsVideoPlayer?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            // Only the advance of the playback position since the previous tick is added, in
            // whole seconds.
            val positionSeconds = currentPosition / 1000
            // Example: lastPlaySecond 3 and currentPosition 7400 give 7, so playTime grows by 4. A
            // seek back to 2 adds nothing but sets lastPlaySecond to 2, so the seconds played
            // again are counted again.
            if (positionSeconds > lastPlaySecond) playTime += positionSeconds - lastPlaySecond
            lastPlaySecond = positionSeconds
            if (videoInfo?.isPay == 1) {
                // The position is formatted with DateUtils.patternS and parsed back as an int; an
                // empty or null result counts as 0.
                var timer = DateUtils.dateTrans(currentPosition, DateUtils.patternS)
                if (timer.isNullOrEmpty()) timer = "0"
                // Example: a formatted value of 9 leaves 6, which both the progress view and the
                // countdown text show.
                val intentTime = 15 - timer.toInt()//剩余试看时长
                mViewBinding?.progressView?.setProgress(intentTime)
                mViewBinding?.tvCountdownTime?.text = intentTime.toString()
                // This tests raw milliseconds, so every tick at or past 15000 pauses again and
                // calls purchaseTipsPopup. That method returns early while the prompt is showing
                // or a purchase is open.
                if (currentPosition >= 15 * 1000) {//达到15秒 直接暂停播放
                    mViewBinding?.gsVideoPlayer?.onVideoPause()
                    videoInfo?.realPrice?.let {
                        // The price is formatted to two decimal places for the prompt title.
                        purchaseTipsPopup(NumberUtils.priceToKeepZerosStandard(it, 2, false))
                    }
                }
            }
        }
        // The state is printed on each change; when it equals 6, startPlayLogic starts the video
        // again, so it loops.
        mViewBinding?.gsVideoPlayer?.setGSYStateUiListener { state ->//状态监听
            println("state： $state")
            if (state == 6) {//播放结束
                mViewBinding?.gsVideoPlayer?.startPlayLogic()//播放结束重播
            }
        }
        // Playback starts only when the media URL is not empty.
        if (videoInfo?.mediaOssUrl?.isNotEmpty()!!)
            mViewBinding?.gsVideoPlayer?.startPlayLogic()// 开始播放
    }

    /**
     * Back, head, comment and share taps go through clickControl before they act, while like and
     * collect toggle on every tap.
     */
    private fun onViewClick() {
        mViewBinding?.gsVideoPlayer?.imvBack?.setOnClickListener {
            if (clickControl(mViewBinding?.imvClose))
                _mActivity?.onBackPressed()//后退上层页面
        }
        mViewBinding?.let { binding ->
            //用户主页
            binding.menuView.imvAnchorHead.setOnClickListener {
                if (clickControl(mViewBinding?.menuView?.imvAnchorHead))
                    // Opens the "/personal/page" route with the uploader's userId.
                    ARouter.getInstance().build("/personal/page").withInt("userId", videoInfo?.userId!!).navigation()
            }
            //点赞
            binding.menuView.llVideoLike.setOnClickListener {
                // Sends the opposite of the current like flag; the outcome comes back through
                // setLinkSuc.
                if (!videoInfo?.like!!)
                    mPresenter?.setLink(true, videoInfo?.videoId!!)
                else
                    mPresenter?.setLink(false, videoInfo?.videoId!!)
            }
            //评论
            binding.menuView.llVideoComment.setOnClickListener {
                if (clickControl(mViewBinding?.menuView?.llVideoComment))
                    shouCommentPopup()
            }
            //收藏
            binding.menuView.llVideoCollect.setOnClickListener {
                // Sends the opposite of the current collect flag; the outcome comes back through
                // isCollect with the new count.
                if (!videoInfo?.collect!!)
                    mPresenter?.setCollect(true, videoInfo?.videoId!!)
                else
                    mPresenter?.setCollect(false, videoInfo?.videoId!!)
            }
            //分享
            binding.menuView.llVideoShare.setOnClickListener {
                if (clickControl(mViewBinding?.menuView?.llVideoShare))
                    showSharePopup()
            }
        }
    }

    /**
     * The three requests are sent one after another without waiting; setVideoInfo, isLink and
     * isCollect receive their answers.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getVideoInfo(videoId)//视频信息
        mPresenter?.isLink(videoId)//点赞
        mPresenter?.isCollect(videoId)//收藏
    }

    /**
     * 设置video基本信息
     */
    override fun setVideoInfo(videoInfo: VideoInfoModel) {
        // Stored first so that initView and later click handlers can read it.
        this.videoInfo = videoInfo
        // The avatar loads with the launcher icon as placeholder.
        GlideUtils.loadUrl(mViewBinding?.menuView?.imvAnchorHead!!, videoInfo.userAvatarUrl, R.mipmap.ic_launcher)
        mViewBinding?.mnbMusicSpin?.setImageUrl(videoInfo.previewUrl)
        mViewBinding?.tvVideoTitle?.text = videoInfo.name
        mViewBinding?.menuView?.tvLikeCount?.text = videoInfo.likeCount.toString()
        mViewBinding?.menuView?.tvCommentCount?.text = videoInfo.commentCount.toString()
        mViewBinding?.menuView?.tvVideoCollectName?.text = videoInfo.collectCount.toString()
        // The like and collect icons here come from the model; isLink and isCollect may change
        // them again later.
        mViewBinding?.menuView?.imvVideoLike?.setImageResource(if (videoInfo.like!!) R.drawable.ic_video_like_on else R.drawable.ic_video_like_off)
        mViewBinding?.menuView?.imvVideoCollect?.setImageResource(if (videoInfo.collect!!) R.drawable.ic_collect_on else R.drawable.ic_collect_off)
        //视频设置
        initView()
    }

    /**
     * If the video cannot be loaded, the page is left.
     */
    override fun setVideoStatusFail() {
        _mActivity?.onBackPressed()//后退上层页面
    }

    /**
     * Updates only the flag and the icon; the like count text stays as it is.
     */
    override fun isLink(isLike: Boolean) {//点赞
        videoInfo?.like = isLike
        mViewBinding?.menuView?.imvVideoLike?.setImageResource(if (isLike) R.drawable.ic_video_like_on else R.drawable.ic_video_like_off)
    }

    /**
     * An empty count keeps the existing collect count; any other value is parsed with toInt and
     * shown.
     */
    override fun isCollect(isCollect: Boolean, count: String) {//收藏
        videoInfo?.collect = isCollect
        if (count.isNotEmpty())//收藏数量刷新
            videoInfo?.setCollectCount(count.toInt())
        mViewBinding?.menuView?.tvVideoCollectName?.text = videoInfo?.collectCount.toString()
        if (isCollect)
            mViewBinding?.menuView?.imvVideoCollect?.setImageResource(R.drawable.ic_collect_on)
        else
            mViewBinding?.menuView?.imvVideoCollect?.setImageResource(R.drawable.ic_collect_off)
    }

    /**
     * Unlike isCollect, this parses count without checking whether it is empty.
     */
    override fun setLinkSuc(isLike: Boolean, count: String) {
        videoInfo?.like = isLike
        videoInfo?.setLikeCount(count.toInt())
        mViewBinding?.menuView?.tvLikeCount?.text = videoInfo?.likeCount.toString()
        if (isLike) {
            mViewBinding?.menuView?.imvVideoLike?.setImageResource(R.drawable.ic_video_like_on)
            // Scale runs from 1 to 0.6 over 200 ms in REVERSE mode, but onAnimationRepeat cancels
            // at the first repeat and resets the scale to 1. The result is one 200 ms shrink
            // followed by a snap back.
            val valueAnim = ValueAnimator.ofFloat(1F, 0.6F)
            valueAnim.duration = 200
            valueAnim.repeatCount = ValueAnimator.INFINITE//循环
            valueAnim.repeatMode = ValueAnimator.REVERSE
            valueAnim.addUpdateListener { valueAnimator ->
                valueAnimator.animatedValue.let {
                    val value = valueAnimator.animatedValue as Float
                    mViewBinding?.menuView?.imvVideoLike?.scaleX = value
                    mViewBinding?.menuView?.imvVideoLike?.scaleY = value
                }
            }
            valueAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {
                    valueAnim.cancel()
                    valueAnim.removeAllUpdateListeners()
                    mViewBinding?.menuView?.imvVideoLike?.scaleX = 1F
                    mViewBinding?.menuView?.imvVideoLike?.scaleY = 1F
                }

            })
            valueAnim.start()
        } else
            mViewBinding?.menuView?.imvVideoLike?.setImageResource(R.drawable.ic_video_like_off)
    }

    /**
     * Only request 10 with result code -1 is handled: isPay set to 0 makes the progress listener
     * skip the trial logic, the countdown views are hidden and playback resumes.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == -1) {
            when (requestCode) {
                10 -> {
                    videoInfo?.isPay = 0
                    mViewBinding?.tvCountdownTitle?.visibility = View.GONE
                    mViewBinding?.flProgress?.visibility = View.GONE
                    mViewBinding?.gsVideoPlayer?.onVideoResume()
                }
            }
        }
    }

    /**
     * Created once in purchaseTipsPopup and reused for every later show.
     */
    private var mPurchaseTipsPop: PurchaseTipsPop? = null

    /**
     * 购买课程 通知
     */
    fun purchaseTipsPopup(title: String) {
        // Stays suppressed from onSure until a bus message with arg1 908 clears the flag.
        if (isCoursePurchase) return
        if (mPurchaseTipsPop == null) {
            mPurchaseTipsPop = PurchaseTipsPop(this)
            mPurchaseTipsPop?.setShowAnimation(
                AnimationHelper.asAnimation()
                    .withScale(ScaleConfig.CENTER).toShow()
            )
                ?.setDismissAnimation(
                    AnimationHelper.asAnimation()
                        .withScale(ScaleConfig.CENTER)
                        .toDismiss()
                )
            mPurchaseTipsPop?.setPopupGravity(Gravity.CENTER)
            mPurchaseTipsPop?.setOnClickCallBack(object : PurchaseTipsPop.OnClickCallBack {
                override fun onSure() {//直接课程收款页面
                    // The flag is set before the purchase page opens, so progress ticks that come
                    // in meanwhile do not reopen the prompt.
                    isCoursePurchase = true
                    videoInfo?.isGather = true
                    startForResult(
                        CoursePurchaseFragment.newInstance(videoInfo!!),
                        10
                    )
                }

                override fun cancel() {//返回
                    // Cancelling the prompt leaves the video page.
                    _mActivity.onBackPressed()
                }

            })
        } else {
            // Returning while the prompt is showing keeps repeated progress ticks from showing it
            // again.
            if (mPurchaseTipsPop?.isShowing!!) {
                return
            }
        }
        // The title is set on every show, so a first show and a reuse both get the current price.
        mPurchaseTipsPop?.setTitle(title)
        mPurchaseTipsPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * The share popup is built once; its callbacks read videoInfo when tapped, not when the popup
     * is built.
     */
    fun showSharePopup() {
        if (shareOpo == null) {
            shareOpo = SharePop(requireContext(), object : SharePop.OnClickListener {
                override fun shareBuddy() {
                    shareWeixin(
                        SHARE_MEDIA.WEIXIN,
                        videoInfo?.name!!,
                        videoInfo?.previewUrl!!
                    )
                }

                override fun shareCircle() {
                    shareWeixin(
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        videoInfo?.name!!,
                        videoInfo?.previewUrl!!
                    )
                }

            })
        }
        shareOpo?.show()
    }

    /**
     * 微信分享
     * @param media 分享类型 SHARE_MEDIA.WEIXIN朋友 ，SHARE_MEDIA.WEIXIN_CIRCLE朋友圈
     * @param title 分享标题
     * @param picUrl 缩略图
     */
    fun shareWeixin(media: SHARE_MEDIA, title: String, picUrl: String) {
        // Only success and cancel show a toast; start and error are ignored.
        val listener: UMShareListener = object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
            }

            override fun onResult(p0: SHARE_MEDIA?) {
                ToastHelper.showToast("分享成功")
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                ToastHelper.showToast("取消了分享")
            }
        }
        // The link is built from "VIDEO", the title and this page's videoId, and the same title is
        // set on the web card.
        val web = UMWeb(StringUtil.initShareH5Url("VIDEO", title, videoId))
        web.setTitle(title) //标题
        val thumb = UMImage(context, picUrl)
        web.setThumb(thumb) //缩略图
        web.setDescription("更多大咖专家直播，海量科普视频……点击链接，发现更多惊喜（此仙草，非彼仙草）！")
        // The share runs on the hosting activity with the chosen platform and the listener above.
        ShareAction(_mActivity as Activity).withMedia(web).setPlatform(media).setCallback(listener)
            .share() //开始分享
    }

    /**
     * 评论弹窗
     */
    private var mVideoMsgPop: VideoMsgPop? = null

    /**
     * The videoId is written under the comment key only when the popup is first created. The count
     * callback keeps the model and the comment counter in step with the popup.
     */
    fun shouCommentPopup() {
        if (mVideoMsgPop == null) {
            MMKvManager.putInt(Key.AuthorityKey.COMMENT_VIDEO_ID_KEY, videoId)
            mVideoMsgPop = VideoMsgPop(this)
            mVideoMsgPop?.initRefashCommentCountBack(object : VideoMsgPop.RefashCommentCountBack {
                override fun commentCount(count: Int) {
                    videoInfo?.setCommentCount(count)
                    mViewBinding?.menuView?.tvCommentCount?.text = videoInfo?.commentCount.toString()
                }
            })
        } else {
            // A second tap while the popup is open does nothing.
            if (mVideoMsgPop!!.isShowing)
                return
        }
        // initData runs before every show, so reopening the popup reloads its content.
        mVideoMsgPop?.initData()
        mVideoMsgPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }
}
