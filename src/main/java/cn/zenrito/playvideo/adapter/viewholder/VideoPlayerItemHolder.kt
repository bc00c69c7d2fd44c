/*
 * Binds one video of a scrolling feed to a list item: onBind copies a VideoListModel.DataBean into
 * the author avatar, the like, collect and comment counters, an optional goods card and a
 * SampleCoverVideo player set up through a GSYVideoOptionBuilder. Like and collect taps go to a
 * VideoViewPresenter, which answers through the VideoViewContract.View callbacks isLink, isCollect
 * and setLinkSuc; these update both the held model and the icons. Share and comment taps post
 * EventMessage codes on the bus instead of acting locally. The stored videoModel is shared by
 * every method, so onBind must run before history or the click handlers can work on an item.
 */
package cn.zenrito.playvideo.adapter.viewholder

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.http.Key
import cn.zenrito.playvideo.presenter.VideoViewPresenter
import cn.zenrito.playvideo.presenter.contract.VideoViewContract
import cn.zenrito.playvideo.presenter.model.ShareInfoModel
import cn.zenrito.playvideo.presenter.model.VideoListModel
import cn.zenrito.shortvideo.R
import cn.zenrito.tools.ClickControl
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.animation.beatmusicalnote.MusicalNoteBeatLayout
import cn.zenrito.views.player.EasyStandardGSYVideoPlayer
import cn.zenrito.views.player.SampleCoverVideo
import cn.zenrito.views.recycleview.holder.RecyclerItemBaseHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.google.android.material.imageview.ShapeableImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * context may be null; it is only used to build imageView and to open the fullscreen window.
 */
class VideoPlayerItemHolder(private val context: Context?, itemView: View) :
    RecyclerItemBaseHolder(itemView), VideoViewContract.View {
    private var gsyVideoPlayer:SampleCoverVideo? = null
    private var mnbMusicSpin:MusicalNoteBeatLayout? = null
    private var videoModel: VideoListModel.DataBean? = null
    private var tvVideoTitle:TextView? = null
    private var menuView: View? = null
    private var imvAnchorHead: ShapeableImageView? = null
    private var  llVideoLike:LinearLayout? = null
    private var imvVideoLike:ImageView? = null
    private var  tvLikeCount:TextView? = null

    private var tvCommentCount:TextView? = null
    private var llVideoComment:LinearLayout? = null

    private var llVideoCollect:LinearLayout? = null
    private var imvVideoCollect:ImageView? = null
    private var tvVideoCollectName:TextView? = null

    private var llVideoShare:LinearLayout? = null

    private var imvCloseGoods:ImageView? = null
    private var flGoodsInfo:FrameLayout? = null
    private var  imvGoodsPic:ImageView? = null
    private var tvGoodsName:TextView? = null
    private var  tvGoodsPrice:TextView? = null
    /**
     * These flags mirror the state last shown on screen; the like and collect handlers read them
     * to decide whether to request setting or clearing.
     */
    private var  isLike:Boolean = false
    private var isCollect:Boolean = false
    private var clickControl: ClickControl? = null
    private var imageView: ImageView? = null
    private var currentItem = -1
    /**
     * The presenter gets this holder as its view, so its results come back through the override
     * methods below.
     */
    private var mPresenter: VideoViewPresenter? = VideoViewPresenter(this)

    fun setCurrentItem(currentItem: Int) {
        this.currentItem = currentItem
    }


    /**
     * A null model returns before any view is touched, so the item keeps what the previous bind
     * showed. Listeners are replaced on every call and each captures this call's model, so a
     * recycled holder acts only on its newest item.
     */
    fun onBind(position:Int,videoModel: VideoListModel.DataBean?){
        if (null == videoModel){
            return
        }
        this.videoModel = videoModel
        // Copied out so callers can read the pay state from the holder without the model.
        isPay = videoModel.isPay
        imvAnchorHead?.setOnClickListener {
            if (clickControl(imvAnchorHead)){
                ARouter.getInstance().build("/personal/page")
                    .withInt("userId", videoModel.userId)
                    .navigation()
            }
        }
        isLink(videoModel.like)
        tvLikeCount?.text = videoModel.likeCount

        // An empty count string makes isCollect keep the model's collect count and only sync the
        // flag and icon.
        isCollect(videoModel.collect, "")
        tvCommentCount?.text = videoModel.commentCount
        tvVideoCollectName?.text = videoModel.collectCount

        // Requests the opposite of isLike; the flag itself changes only in isLink or setLinkSuc.
        // videoId!! throws when the id is null.
        llVideoLike?.setOnClickListener {
            if (clickControl(llVideoLike)){
                if (!isLike){
                    mPresenter?.setLink(true,videoModel.videoId!!)
                }else{
                    mPresenter?.setLink(false,videoModel.videoId!!)
                }
            }
        }
        // No click gating here. Title, preview URL and id are serialized with fastjson and posted
        // with code 400; a null in any of the three throws before anything is posted.
        llVideoShare?.setOnClickListener {
            //分享
            val shareInfoModel = ShareInfoModel()
            shareInfoModel.title = videoModel.name!!
            shareInfoModel.picUrl = videoModel.previewUrl!!
            shareInfoModel.videoId = videoModel.videoId!!
            BusProvider.newInstance().post(
                EventMessage.getSimpleEMsg(
                    400,
                    JSONObject.toJSONString(shareInfoModel)
                )
            )
        }
        // The id is written to MMKV before event 4002 is posted with no payload, so a handler of
        // that event can read it from storage; swapping the two steps would expose the previous
        // id.
        llVideoComment?.setOnClickListener {
            if (clickControl(llVideoComment)){
                //视频id
                MMKvManager.putInt(Key.AuthorityKey.COMMENT_VIDEO_ID_KEY, videoModel.videoId)
                BusProvider.newInstance().post(
                    EventMessage.getSimpleEMsg(
                        4002, null
                    )
                )
            }

        }
        llVideoCollect?.setOnClickListener {
            if (!isCollect){
                mPresenter?.setCollect(true,videoModel.videoId!!)
            }else{
                mPresenter?.setCollect(false,videoModel.videoId!!)
            }
        }
        // Visible only when there is at least one goods entry and isShowGoods is true; with one
        // entry and isShowGoods false the card stays GONE, yet its contents below are still filled
        // in.
        flGoodsInfo?.visibility = if (!videoModel.goodsList.isNullOrEmpty() && videoModel.isShowGoods) View.VISIBLE  else View.GONE
        // Only the first goods entry is shown and opened.
        if (videoModel.goodsList.isNotEmpty()){
            GlideUtils.loadUrl(
                imvGoodsPic!!,
                videoModel.goodsList[0].goodsCoverUrl,
                R.drawable.ic_store_def
            )
            tvGoodsName?.text = videoModel.goodsList[0].goodsName
            // Formats the price through NumberUtils with 2 as the digit argument.
            tvGoodsPrice?.text = NumberUtils.priceToKeepZerosStandard(videoModel.goodsList[0].price,2,false)
            flGoodsInfo?.setOnClickListener {
                if (clickControl(flGoodsInfo)){
                    ARouter.getInstance().build("/goods/detial")
                        .withInt("goodsId", videoModel.goodsList[0].goodsId)
                        .navigation()
                }
            }
        }


        // Also clears isShowGoods on the model, so a later onBind of the same model keeps the card
        // hidden.
        imvCloseGoods?.setOnClickListener {
            setGoodsGone()
        }

        val videoUrl: String = videoModel.mediaOssUrl
        val title: String = videoModel.name
       GlideUtils.loadUrl(imvAnchorHead!!,videoModel.userAvatarUrl, R.mipmap.ic_launcher)
        //分享人的头像
        mnbMusicSpin?.setImageUrl(videoModel.userAvatarUrl)

        tvVideoTitle?.text = videoModel.name

        // Passed to the player as request header data through setMapHeadData.
        val header: MutableMap<String, String> = HashMap()
        header["ee"] = "33"
        // One builder instance is reused for every bind; each call overwrites its settings before
        // build applies them to this holder's player, with TAG and the adapter position as play
        // tag and position.
        gsyVideoOptionBuilder
            ?.setIsTouchWiget(false)
            ?.setUrl(videoUrl)
            ?.setVideoTitle(title)
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(true)
            ?.setLockLand(true)
            ?.setPlayTag(TAG)
            ?.setMapHeadData(header)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(true)
            ?.setPlayPosition(position)
            ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                // Sound is turned on when a video is prepared in the list view, muted when leaving
                // fullscreen and turned on again when entering it. isIfCurrentIsFullscreen!!
                // throws if no player view was found.
                override fun onPrepared(url: String, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    if (!gsyVideoPlayer?.isIfCurrentIsFullscreen!!) {
                        GSYVideoManager.instance().isNeedMute = false
                    }
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    GSYVideoManager.instance().isNeedMute = true
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    GSYVideoManager.instance().isNeedMute = false
                    // The fullscreen title comes from the first callback argument cast to String;
                    // a missing or non-String argument throws.
                    gsyVideoPlayer?.currentPlayer!!.titleTextView.text = objects[0] as String
                }
            })?.build(gsyVideoPlayer)
        // In the list only the video shows; title and back button stay hidden.
        gsyVideoPlayer?.titleTextView?.visibility = View.GONE //隐藏标题

        gsyVideoPlayer?.backButton?.visibility = View.GONE //隐藏返回键

        // Opens the player in a window fullscreen instead of the library's default button action.
        gsyVideoPlayer?.fullscreenButton?.setOnClickListener {
            resolveFullBtn(
                gsyVideoPlayer!!
            )
        }
        //加载封面
        gsyVideoPlayer!!.loadCoverImage(videoModel.mediaOssUrl,R.color.cl_000000)
        currentItem = MMKvManager.getInt("currentItem")
        // On auto-complete the player restarts, giving looped playback.
        gsyVideoPlayer?.setGSYStateUiListener(GSYStateUiListener { state ->
            // replay from the start once playback completes
            if (state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                gsyVideoPlayer?.startPlayLogic()
            }
        })

    }

    /**
     * Kotlin runs property initializers and init blocks in text order, so this builder exists
     * before init and long before any onBind.
     */
    private var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = GSYVideoOptionBuilder()

    /**
     * Views are looked up once per holder. The side-menu controls are searched inside menuView, so
     * without that view they stay null and every safe call on them does nothing.
     */
    init {
        gsyVideoPlayer = itemView.findViewById(R.id.video_item_player)
        mnbMusicSpin = itemView.findViewById(R.id.mnb_music_spin)
        tvVideoTitle = itemView.findViewById(R.id.tv_video_title)
        menuView = itemView.findViewById(R.id.menu_view)
        imvAnchorHead = menuView?.findViewById(R.id.imv_anchor_head)
        llVideoLike = menuView?.findViewById(R.id.ll_video_like)
        imvVideoLike = menuView?.findViewById(R.id.imv_video_like)
        tvLikeCount = menuView?.findViewById(R.id.tv_like_count)
        tvCommentCount = menuView?.findViewById(R.id.tv_comment_count)
        llVideoComment = menuView?.findViewById(R.id.ll_video_comment)
        llVideoCollect = menuView?.findViewById(R.id.ll_video_collect)
        imvVideoCollect = menuView?.findViewById(R.id.imv_video_collect)
        tvVideoCollectName = menuView?.findViewById(R.id.tv_video_collect_name)
        llVideoShare = menuView?.findViewById(R.id.ll_video_share)
        imvCloseGoods = itemView.findViewById(R.id.imv_close_goods)
        flGoodsInfo = itemView.findViewById(R.id.fl_goods_info)
        imvGoodsPic = itemView.findViewById(R.id.imv_goods_pic)
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name)
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price)

        imageView = ImageView(context)

    }
    private fun resolveFullBtn(standardGSYVideoPlayer: EasyStandardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true)
    }

    /**
     * Required by the contract; this holder shows no loading indicator.
     */
    override fun closeLoading() {

    }

    /**
     * Asks the presenter for the bound video's info; throws if no model is bound or its id is
     * null.
     */
    fun history() {
        mPresenter?.getVideoInfo(videoModel?.videoId!!)
    }

    /**
     * Each access reloads the cover image as a side effect before returning the player; throws if
     * the player view was not found.
     */
    val player: SampleCoverVideo? get() {
        gsyVideoPlayer!!.loadCoverImage(videoModel?.mediaOssUrl,R.color.cl_000000)
        return gsyVideoPlayer
    }

    /**
     * Stays -1 until the first bind copies the model's value.
     */
    var isPay = -1

    /**
     * 实付款金额
     */
    fun realPrice(): Int? {
        // Falls back to 0 when no model is bound.
        return videoModel?.realPrice ?: 0
    }


    fun stopRx(){
        mPresenter?.stopRx()
    }

    /**
     * The text is read back from the model after the update, so it shows the model's own string
     * form of the count.
     */
    fun setCommentCount(count:Int){
        videoModel?.setCommentCount(count)
        tvCommentCount?.text = videoModel?.commentCount
    }


    fun setGoodsGone(){
        videoModel?.isShowGoods = false
        flGoodsInfo?.visibility = View.GONE
    }

    /**
     * Updates only the flag, icon and text; the model's like state is not written here.
     */
    override fun isLink(isLike: Boolean) {
        this.isLike = isLike
       tvLikeCount?.text = videoModel?.likeCount
        if (isLike) {
            imvVideoLike?.setImageResource(R.drawable.ic_video_like_on)
        } else {
            imvVideoLike?.setImageResource(R.drawable.ic_video_like_off)
        }
    }
    /**
     * An empty count keeps the current number; a non-empty one is parsed with toInt, e.g. "12"
     * sets 12, and non-numeric text throws NumberFormatException.
     */
    override fun isCollect(isCollect: Boolean, count: String) {
        this.isCollect = isCollect
        videoModel?.setCollect(isCollect)
        if (count.isNotEmpty()) {
            videoModel?.setCollectCount(count.toInt())
        }
        tvVideoCollectName?.text = videoModel?.collectCount
        if (isCollect) {
            imvVideoCollect?.setImageResource(R.drawable.ic_collect_on)
        } else {
            imvVideoCollect?.setImageResource(R.drawable.ic_collect_off)

        }
    }

    /**
     * Same count rule as isCollect. Unlike isLink, this also writes the like state into the model
     * and plays a pulse when liked.
     */
    override fun setLinkSuc(isLike: Boolean,count:String) {
        this.isLike = isLike
        videoModel?.setLike(isLike)
        if (count.isNotEmpty()) {
            videoModel?.setLikeCount(count.toInt())
        }
        tvLikeCount?.text = videoModel?.likeCount
        if (isLike) {
            imvVideoLike?.setImageResource(R.drawable.ic_video_like_on)
            // Scale runs 1.0 to 0.6 over 200 ms in REVERSE mode with endless repeats; the repeat
            // listener below stops it after the first half, so the icon shrinks once and snaps
            // back.
            val animator =
                ValueAnimator.ofFloat(1.0f, 0.6f)
            animator.duration = 200
            animator.repeatCount = -1
            animator.repeatMode = ValueAnimator.REVERSE
            animator.addUpdateListener {
                val animatedValue: Float =
                    it.animatedValue as Float
                imvVideoLike?.scaleX = animatedValue
                imvVideoLike?.scaleY = animatedValue
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                }
                override fun onAnimationCancel(animation: Animator) {
                }

                // Update listeners are removed before the scale is reset to 1, so no late frame
                // overwrites it.
                override fun onAnimationRepeat(animation: Animator) {
                    animator.cancel()
                    animator.removeAllUpdateListeners()
                    imvVideoLike?.scaleX = 1f
                    imvVideoLike?.scaleY = 1f
                }
            })
            animator.start()
        } else {
            imvVideoLike?.setImageResource(R.drawable.ic_video_like_off)
        }
    }

    /**
     * Let the instance used by clickControl be read or supplied from outside; without one,
     * clickControl creates its own.
     */
    fun getClickControl(): ClickControl? {
        return clickControl
    }

    fun setClickControl(clickControl: ClickControl?) {
        this.clickControl = clickControl
    }


    /**
     * A null view is refused. The gate is created on first use unless one was supplied, and
     * decides by view id whether the click handler proceeds.
     */
    fun clickControl(key: View?):Boolean {
        if (key == null){
            return false
        }
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(key.id)
    }


    companion object {
        /**
         * Used as the play tag in the builder.
         */
        val TAG = "RecyclerView2List"
    }

}
