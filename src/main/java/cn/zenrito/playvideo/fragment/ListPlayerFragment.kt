/*
 * Shows a vertical, page-per-video feed in a ViewPager2 inside a refresh layout, loading pages of
 * videos before and after the loaded window. Fragment arguments choose which presenter list call
 * is made: history, followed, recommended or category. The presenter answers through setVideoList,
 * which appends or prepends the page to the adapter and to videoInfos and moves the page counters.
 * Page changes go through playPosition, which swaps the active holder and attaches a progress
 * listener. That listener counts watched seconds, persisted under "video_time", and pauses paid
 * videos at ten seconds to show the purchase prompt; bus events open the share and comment popups.
 */
package cn.zenrito.playvideo.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.utils.FrescoUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.utils.StringUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.introduction.fragment.CoursePurchaseFragment
import cn.zenrito.leavingmessage.popwindow.VideoMsgPop
import cn.zenrito.playvideo.adapter.ListPlayerAdapter
import cn.zenrito.playvideo.adapter.viewholder.VideoPlayerItemHolder
import cn.zenrito.playvideo.presenter.ListPLayerPresenter
import cn.zenrito.playvideo.presenter.contract.ListPLayerContract
import cn.zenrito.playvideo.presenter.model.ShareInfoModel
import cn.zenrito.playvideo.presenter.model.VideoInfoModel
import cn.zenrito.playvideo.presenter.model.VideoListModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentListPlayerBinding
import cn.zenrito.views.popwindow.PurchaseTipsPop
import cn.zenrito.views.popwindow.SharePop

import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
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
 * Acts as the presenter's view and as the refresh layout's pull-down and load-more listener.
 */
class ListPlayerFragment : BasePresentFragment<ListPLayerContract.View, ListPLayerPresenter>(),
    ListPLayerContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Id of the video to land on first; setVideoList searches the first non-empty page for it and
     * then clears it to 0.
     */
    private var videoId = 0
    /**
     * A value of 1 selects the recommendation list, and any other value selects the category list
     * using categoryId and name; follow and historyFlag take precedence over it.
     */
    private var type = 1
    private var follow = 0
    private var categoryId = 0
    private var tagId = 0
    private var name: String? = null
    /**
     * downPageNum is the last page loaded at the tail and upPageNum the first page loaded at the
     * head; both start from the "pageNum" argument.
     */
    private var downPageNum = 1
    private var upPageNum = 1
    private var mViewBinding: FragmentListPlayerBinding? = null
    private var mListPlayerAdapter: ListPlayerAdapter? = null
    /**
     * Holder whose player is active; it is replaced in playPosition, and its player is released in
     * onDestroy.
     */
    private var recyclerItemNormalHolder: VideoPlayerItemHolder? = null
    /**
     * Adapter position last started, compared with the new position to tell the scroll direction.
     */
    private var playPosition = 0
    /**
     * Set to 1 by every playPosition call; the next onLoadMore then only stops the indicator and
     * clears it instead of requesting a page.
     */
    private var isPlay = 0
    /**
     * Watched seconds accumulated by the progress listener, read from and written to MMKV under
     * "video_time".
     */
    private var playTime = 0
    private var lastPlaySecond = 0
    /**
     * Mirrors the adapter's order, so ViewPager2's currentItem indexes it directly.
     */
    private val videoInfos = ArrayList<VideoListModel.DataBean>()
    private var historyFlag = 0
    override fun initPresenter(): ListPLayerPresenter {
        return ListPLayerPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.cl_000000)
            .statusBarDarkFont(false)
            .keyboardEnable(false)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentListPlayerBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        // Without arguments nothing is registered or loaded.
        val bundle = arguments ?: return
        videoId = bundle.getInt("videoId", 0)
        type = bundle.getInt("type", 1)
        follow = bundle.getInt("follow", 0)
        historyFlag = bundle.getInt("historyFlag", 0)
        // Both counters start on the same page, so earlier and later pages are counted outward
        // from it.
        downPageNum = bundle.getInt("pageNum", 0)
        upPageNum = bundle.getInt("pageNum", 0)
        categoryId = bundle.getInt("categoryId", 0)
        tagId = bundle.getInt("tagId", 0)
        name = bundle.getString("name")
        // The receiver holds the fragment only weakly.
        BusProvider.newInstance().register(VideoReceive(this))
        initImmersionBar()
        initView()
        // The loading state shown here is stopped by closeLoading/finishLoading once a request
        // ends.
        showLoading()
        // 初始化数据
        initDownData()

    }

    private fun initView() {
        //关闭按钮下移状态栏高度
        (mViewBinding!!.imvClose.layoutParams as FrameLayout.LayoutParams).topMargin = FrescoUtils.getStatusBarHeight()
        mViewBinding!!.imvClose.setOnClickListener { v: View? ->
            if (clickControl(
                    mViewBinding!!.imvClose
                )
            ) {
                _mActivity?.onBackPressed()
            }
        }
        mViewBinding!!.refreshLayout.setOnRefreshListener(this) //刷新监听
        mViewBinding!!.refreshLayout.setOnLoadMoreListener(this) //加载更多监听
        mViewBinding!!.refreshLayout.setHeaderHeight(150f)
        mListPlayerAdapter = ListPlayerAdapter(requireContext())
        mViewBinding!!.vpViewpage2.orientation = ViewPager2.ORIENTATION_VERTICAL
        mViewBinding!!.vpViewpage2.adapter = mListPlayerAdapter
        // Keeps two pages on each side attached, so playPosition can find neighbouring holders
        // already bound.
        mViewBinding!!.vpViewpage2.offscreenPageLimit = 2
        mViewBinding!!.vpViewpage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val currentPlayPosition = GSYVideoManager.instance().playPosition
                // Until some player has registered a position, or while a player with another tag
                // owns the manager, a page change starts nothing here.
                if (currentPlayPosition >= 0) {
                    if (GSYVideoManager.instance().playTag == VideoPlayerItemHolder.TAG) {
                        if (position != currentPlayPosition) {
                            playPosition(position)
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        playTime = MMKvManager.getInt("video_time", 0)
    }

    override fun onPause() {
        MMKvManager.putInt("video_time", playTime)
        super.onPause()
    }

    override fun onDestroy() {
        MMKvManager.putInt("video_time", playTime)
        super.onDestroy()
        // The old player is paused and its holder's Rx work stopped before the player is released.
        recyclerItemNormalHolder?.player?.onVideoPause()
        recyclerItemNormalHolder?.stopRx()
        recyclerItemNormalHolder?.player?.release()
    }

    //下拉数据
    private fun initDownData() {
        if (historyFlag == 1) {
            mPresenter?.getVideoHistoryList(downPageNum, true)
        } else {
            if (follow == 1) {
                mPresenter?.getFocusVideoList(categoryId, downPageNum, true)
            } else {
                if (type == 1) {
                    mPresenter?.getRecommendList(downPageNum, true)
                } else {
                    mPresenter?.getOtherList(categoryId, downPageNum, true, name)
                }
            }
        }
    }

    //下拉num++数据
    private fun initUpData() {
        // Requests the page before upPageNum. Page 1 has none before it, so only the indicators
        // stop, as the presenter does for page 0.
        if (upPageNum > 1) {
            if (historyFlag == 1) {
                mPresenter?.getVideoHistoryList(upPageNum - 1, false)
            } else {
                if (follow == 1) {
                    mPresenter?.getFocusVideoList(categoryId, upPageNum - 1, false)
                } else {
                    if (type == 1) {
                        mPresenter?.getRecommendList(upPageNum - 1, false)
                    } else {
                        mPresenter?.getOtherList(categoryId, upPageNum - 1, false, name)
                    }
                }
            }
        } else {
            closeLoading()
            finishLoading()
        }
    }

    //拖拽请求
    private fun loadMore(isDownload: Boolean) {
        // Tail loads ask for downPageNum + 1; stopRx cancels any pending presenter request first.
        if (isDownload) {
            mPresenter?.stopRx()
            if (historyFlag == 1) {
                mPresenter?.getVideoHistoryList(downPageNum + 1, true)
            } else {
                if (follow == 1) {
                    mPresenter?.getFocusVideoList(categoryId, downPageNum + 1, true)
                } else {
                    if (type == 1) {
                        mPresenter?.getRecommendList(downPageNum + 1, true)
                    } else {
                        mPresenter?.getOtherList(categoryId, downPageNum + 1, true, name)
                    }
                }
            }
        } else {
            mPresenter?.stopRx()
            initUpData()
        }
    }

    //播放请求
    private fun loadMore(isDownload: Boolean, position: Int) {
        // Prefetch on page change. Moving forward with 20 items at position 16 gives 20 - 16 = 4,
        // which is at most 4, so the next page is requested.
        if (isDownload) {
            if (videoInfos.size - position <= 4) {
                mPresenter?.stopRx()
                if (historyFlag == 1) {
                    mPresenter?.getVideoHistoryList(downPageNum + 1, true)
                } else {
                    if (follow == 1) {
                        mPresenter?.getFocusVideoList(categoryId, downPageNum + 1, true)
                    } else {
                        if (type == 1) {
                            mPresenter?.getRecommendList(downPageNum + 1, true)
                        } else {
                            mPresenter?.getOtherList(categoryId, downPageNum + 1, true, name)
                        }
                    }
                }
            }
        } else {
            // Moving backward to one of the first four positions requests the earlier page, which
            // on page 1 only stops the indicators.
            if (position <= 3) {
                mPresenter?.stopRx()
                initUpData()
            }
        }
    }

    //下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-down at the top of the feed loads the earlier page rather than reloading.
        loadMore(false)
    }

    //上拉加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isPlay == 1) {
            finishLoading()
            isPlay = 0
        } else {
            loadMore(true)
        }
    }

    //播放
    private fun playPosition(position: Int) {
        isPlay = 1
        // ViewPager2's first child is its internal RecyclerView, used to look up the bound holder.
        val recyclerView = mViewBinding!!.vpViewpage2.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        // An unbound position plays nothing, though isPlay has already been set.
        if (holder != null) {
            if (holder is VideoPlayerItemHolder) {
                // Must run before playPosition is updated, since the comparison uses the previous
                // position.
                loadMore(playPosition < position, position)
                playPosition = position
                recyclerItemNormalHolder?.stopRx()
                recyclerItemNormalHolder = holder as VideoPlayerItemHolder
                // history() is called on the incoming holder before its progress listener is set
                // and playback starts.
                recyclerItemNormalHolder?.history()

                recyclerItemNormalHolder?.player?.setGSYVideoProgressListener(
                    GSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                        // Only the advance of the playback position since the previous tick is
                        // added, in whole seconds.
                        val positionSeconds = currentPosition / 1000
                        if (positionSeconds > lastPlaySecond) playTime += positionSeconds - lastPlaySecond
                        lastPlaySecond = positionSeconds
                        //为付费类型且观看超过一定时间暂停视频
                        if (recyclerItemNormalHolder != null) {
                            // This runs on every tick past ten seconds, so playback is paused
                            // again each time; purchaseTipsPopup returns early while the prompt is
                            // already showing.
                            if (recyclerItemNormalHolder?.isPay == 1 &&
                                currentPosition >= 10 * 1000
                            ) {
                                recyclerItemNormalHolder?.player?.onVideoPause()
                                recyclerItemNormalHolder?.realPrice()?.let {
                                    purchaseTipsPopup(
                                        NumberUtils.priceToKeepZerosStandard(it, 2, false)
                                    )
                                }
                            }
                        }
                        if (currentPosition >= 10 * 1000) {
                            //播放超过10秒后隐藏商品浮标
                            recyclerItemNormalHolder?.setGoodsGone()
                        }
                    })
                //设置当前播放位置
                recyclerItemNormalHolder?.setCurrentItem(playPosition)
                recyclerItemNormalHolder?.player?.startPlayLogic()
            }
        }
    }

    //设置请求数据
    override fun setVideoList(
        videoModel: VideoListModel,
        pageNum: Int,
        isDownload: Boolean
    ) {
        // An empty page leaves the counters unchanged, so the same page number is asked for on the
        // next attempt.
        if (videoModel.data.isEmpty()) {
            return
        }
        if (isDownload) {
            downPageNum = pageNum
        } else {
            upPageNum = pageNum
        }

        //历史点击视频处理
        var currentItem = -1
        if (videoId > 0) {
            var i = 0
            // i is the index of the match within this page, also stored in MMKV under
            // "currentItem".
            for (data in videoModel.data) {
                if (data.videoId == videoId) {
                    MMKvManager.putInt("currentItem", i)
                    currentItem = i
                    continue
                }
                i++
            }
            // Only the first non-empty page is searched; because that page fills an empty list,
            // the index is also the pager index.
            videoId = 0
        }
        // videoInfos is changed in the same place, tail or head, as the adapter so the indexes
        // stay in step.
        if (isDownload) {
            if (videoInfos.isEmpty()) {
                mListPlayerAdapter?.setNewList(videoModel.data, currentItem)
            } else {
                mListPlayerAdapter?.addAll(videoModel.data)
            }
            videoInfos.addAll(videoModel.data)
        } else {
            if (videoInfos.isEmpty()) {
                mListPlayerAdapter?.setNewList(videoModel.data, currentItem)
            } else {
                mListPlayerAdapter?.addAllStart(videoModel.data)
            }
            videoInfos.addAll(0, videoModel.data)
        }

        //设置历史点击的位置
        if (currentItem > 0) {
            mViewBinding?.vpViewpage2?.setCurrentItem(currentItem, false)
        }
        // An index up to 3 asks for the earlier page; otherwise the forward rule applies, for
        // example a 10-item page at index 7 gives 3, which is at most 4, so the next page is
        // requested.
        if (currentItem >= 0) {
            if (currentItem <= 3) loadMore(
                false,
                currentItem
            ) else loadMore(isDownload, currentItem)
        }
    }

    /**
     * Stops both the pull-down and the load-more indicators, whichever is running.
     */
    override fun finishLoading() {
        mViewBinding?.refreshLayout?.finishRefresh()
        mViewBinding?.refreshLayout?.finishLoadMore()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 10: the checkout opened by the purchase prompt, -1: paid
        if (requestCode == 10 && resultCode == -1) {
            // Clearing isPay on both the list item and the holder stops the progress listener from
            // pausing again.
            videoInfos[mViewBinding!!.vpViewpage2.currentItem].isPay = 0
            recyclerItemNormalHolder?.isPay = 0
            recyclerItemNormalHolder?.player?.onVideoResume()
        }
    }

    /**
     * Both popups are built on first use and reused afterwards.
     */
    private var mPurchaseTipsPop: cn.zenrito.views.popwindow.PurchaseTipsPop? = null
    private var mVideoMsgPop: cn.zenrito.leavingmessage.popwindow.VideoMsgPop? = null
    fun purchaseTipsPopup(title: String) {
        // Creation sets the animations, gravity and callbacks once; later calls only update the
        // title and show it again.
        if (mPurchaseTipsPop == null) {
            mPurchaseTipsPop = PurchaseTipsPop(this)
            mPurchaseTipsPop?.setShowAnimation(
                AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
            )?.setDismissAnimation(
                AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
            )
            mPurchaseTipsPop?.popupGravity = Gravity.CENTER
            mPurchaseTipsPop?.setOnClickCallBack(object :
                cn.zenrito.views.popwindow.PurchaseTipsPop.OnClickCallBack {
                override fun onSure() {
                    // The checkout sells the video on show; its result (10) lets it play on.
                    val video = videoInfos[mViewBinding!!.vpViewpage2.currentItem]
                    val videoInfo = VideoInfoModel()
                    videoInfo.videoId = video.videoId
                    videoInfo.name = video.name
                    videoInfo.previewUrl = video.previewUrl
                    videoInfo.realPrice = video.realPrice
                    videoInfo.isGather = true
                    startForResult(CoursePurchaseFragment.newInstance(videoInfo), 10)
                }

                // Declining the purchase leaves the screen.
                override fun cancel() {
                    _mActivity!!.onBackPressed()
                }
            })
        } else {
            if (mPurchaseTipsPop!!.isShowing) {
                return
            }
        }
        mPurchaseTipsPop?.setTitle(title)
        mPurchaseTipsPop?.setAlignBackground(true)?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)?.showPopupWindow()
    }

    /**
     * The share popup is built once; its callbacks read mShareInfo when clicked, so the latest
     * share info passed in is used.
     */
    private var shareOpo: cn.zenrito.views.popwindow.SharePop? = null
    private var mShareInfo: ShareInfoModel? = null
    fun showSharePopup(shareInfo: ShareInfoModel) {
        mShareInfo = shareInfo
        if (shareOpo == null) {
            shareOpo = SharePop(requireContext(), object : SharePop.OnClickListener {
                override fun shareBuddy() {
                    // Requires title and picUrl to be set on the share info.
                    val shareInfo = mShareInfo ?: return
                    shareWeixin(
                        SHARE_MEDIA.WEIXIN, shareInfo.title!!, shareInfo.picUrl!!,
                        shareInfo.videoId
                    )
                }

                override fun shareCircle() {
                    val shareInfo = mShareInfo ?: return
                    shareWeixin(
                        SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo.title!!,
                        shareInfo.picUrl!!, shareInfo.videoId
                    )
                }
            })
        }
        shareOpo!!.show()
    }


    /**
     * Shares a web link built by StringUtil.initShareH5Url from "VIDEO", the title and the video
     * id, with a thumbnail and a fixed description. A toast is shown on success or cancel, while
     * errors show nothing.
     */
    fun shareWeixin(platform: SHARE_MEDIA, title: String, picUrl: String, videoId: Int) {
        val web = UMWeb(StringUtil.initShareH5Url("VIDEO", title, videoId))
        web.title = title //标题
        web.setThumb(UMImage(context, picUrl)) //缩略图
        web.setDescription("更多大咖专家直播，海量科普视频……点击链接，发现更多惊喜（此仙草，非彼仙草）！") //描述
        ShareAction(_mActivity).withMedia(web).setPlatform(platform).setCallback(
            object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {}
                override fun onResult(platform: SHARE_MEDIA) {
                    ToastHelper.showToast("分享成功")
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
                override fun onCancel(platform: SHARE_MEDIA) {
                    ToastHelper.showToast("取消了分享")
                }
            }
        ).share()
    }

    /**
     * The comment popup reloads its data on every open and returns early if it is already showing.
     */
    fun shouCommentPopup() {
        if (mVideoMsgPop == null) {
            mVideoMsgPop = VideoMsgPop(this)
            mVideoMsgPop?.initRefashCommentCountBack(object :
                cn.zenrito.leavingmessage.popwindow.VideoMsgPop.RefashCommentCountBack {
                override fun commentCount(count: Int) {
                    // If no video has been played through playPosition yet, the adapter's holder
                    // receives the count.
                    if (recyclerItemNormalHolder == null) {
                        recyclerItemNormalHolder = mListPlayerAdapter?.recyclerItemViewHolder
                    }
                    recyclerItemNormalHolder?.setCommentCount(count)
                }
            })
        } else {
            if (mVideoMsgPop!!.isShowing) {
                return
            }
        }
        mVideoMsgPop?.initData()
        mVideoMsgPop?.setAlignBackground(true)?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)?.showPopupWindow()
    }

    /**
     * Bridges bus events to the popups. arg1 400 carries share info as JSON and arg1 4002 opens
     * the comments; other values are ignored.
     */
    private class VideoReceive(fragment: ListPlayerFragment) : Subscribeable.Receive() {
        private val mFragment: WeakReference<ListPlayerFragment>

        @Subscribe(threadMode = ThreadMode.MAIN)
        public override fun onEventMainThread(eventMessage: EventMessage<*>?) {
            if (eventMessage != null) {
                if (eventMessage.arg1 == 400) {
                    // The payload is stringified and parsed with fastjson into ShareInfoModel
                    // before the popup opens.
                    val shareInfoStr = "${eventMessage.obj}"
                    if (shareInfoStr.isEmpty()) {
                        return
                    }
                    // Nothing is shown once the fragment has been collected.
                    val fragment = mFragment.get()
                    if (fragment != null) {
                        val shareInfo = JSON.parseObject(shareInfoStr, ShareInfoModel::class.java)
                        fragment.showSharePopup(shareInfo)
                    }
                } else if (eventMessage.arg1 == 4002) {
                    val fragment = mFragment.get()
                    fragment?.shouCommentPopup()
                }
            }
        }

        init {
            mFragment = WeakReference(fragment)
        }
    }

    companion object {
        /**
         * Packs the arguments under the keys read in onActivityCreated; "tagId" is not set, so it
         * reads as 0.
         */
        fun newInstance(
            videoId: Int, type: Int, follow: Int, pageNum: Int, categoryId: Int,
            name: String?, historyFlag: Int
        ): ListPlayerFragment {
            val args = Bundle()
            args.putInt("videoId", videoId)
            args.putInt("type", type)
            args.putInt("follow", follow)
            args.putInt("pageNum", pageNum)
            args.putInt("categoryId", categoryId)
            args.putString("name", name)
            args.putInt("historyFlag", historyFlag)
            val fragment = ListPlayerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
