/*
 * Plays one course video in a player view, with a tab strip over a ViewPager2 of related pages and
 * a purchase bar below. Arguments from newInstance give the course id and child index.
 * onActivityCreated reads them, registers a bus receiver, builds the bar and tabs, then asks the
 * presenter for course details. getClassDetialSuc stores the result in courseInfo, decides whether
 * the buy bar and trial countdown appear, then calls initPlyer and initViewPager. For unbought,
 * non-free content, the progress listener pauses playback after a trial and opens a purchase
 * popup. Bus events 405 and 406 reload the course or adjust the comment count.
 */
package cn.zenrito.courseplayer.fragment

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.courseplayer.presenter.CoursePlayerPresenter
import cn.zenrito.courseplayer.presenter.contract.CoursePlayerContract
import cn.zenrito.http.Key
import cn.zenrito.introduction.fragment.CoursePurchaseFragment
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.playvideo.presenter.model.VideoInfoModel
import cn.zenrito.shortvideo.databinding.FragmentCoursePlayerBinding
import cn.zenrito.shortvideo.home.adapter.CoursePlayerFragmentAdapter
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.PurchaseTipsPop

import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

import java.lang.ref.WeakReference

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class CoursePlayerFragment : BasePresentFragment<CoursePlayerContract.CoursePlayerView, CoursePlayerPresenter>(),
    CoursePlayerContract.CoursePlayerView {
    /**
     * Null until onActivityCreated reads the arguments; initData force-unwraps it, so it must be
     * set before any load.
     */
    private var courseId: Int? = null
    /**
     * Index into childList for the chosen lesson; every childList[playIndex] lookup below needs it
     * to be within childList's range when that list is non-empty.
     */
    internal var playIndex: Int = 0
    /**
     * Built once by initViewPager; because it stays non-null afterwards, later detail loads keep
     * the first adapter.
     */
    private var pageAdapter: CoursePlayerFragmentAdapter? = null
    /**
     * Latest course detail from the presenter; the purchase click, popup and 406 handler all read
     * it and do nothing useful before it arrives.
     */
    private var courseInfo: ClassDetialModel? = null
    var mViewBinding: FragmentCoursePlayerBinding? = null
    private var busReceive: BuxReceive? = null

    /**
     * Bus receiver that holds the fragment only weakly, so a registered receiver does not keep the
     * fragment alive; each access goes through get() and is skipped once the fragment is
     * collected.
     */
    private class BuxReceive(fragment: CoursePlayerFragment) :
        Subscribeable.Receive() {
        private val mfragment: WeakReference<CoursePlayerFragment?>

        init {
            mfragment = WeakReference<CoursePlayerFragment?>(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // 405: obj is "courseId" or "courseId,playIndex"
            if (msg != null && msg.arg1 == 405) {
                // Takes the part before the first comma as the course id, e.g. "12,3" gives 12 and
                // "12" gives 12; a non-numeric part throws NumberFormatException.
                mfragment.get()?.courseId = msg.obj.toString().split(",")[0].toInt()
                // The second part becomes the lesson index when a comma is present, so "12,3"
                // gives 3 and "12" resets it to 0.
                mfragment.get()?.playIndex = if (msg.obj.toString()
                        .contains(","))
                    msg.obj.toString().split(",")[1].toInt()
                else 0
                // Reloads details for the new id, which runs getClassDetialSuc again and restarts
                // the player on the new lesson.
                mfragment.get()?.initData()
            } else if (msg != null && (msg.arg1 == 406)) {
                // 406: obj is true when a comment was added, false when removed
                val commentCount: Int? = mfragment.get()?.courseInfo?.getCommentCount()
                // Comment count is only adjusted once details have loaded; before that the event
                // is dropped.
                if (commentCount != null) {
                    // obj must be a Boolean here or the cast throws; e.g. count 7 with true
                    // becomes 8, with false becomes 6.
                    mfragment.get()?.courseInfo?.setCommentCount(
                        if (msg.obj as Boolean) (commentCount + 1) else (commentCount - 1)
                    )
                    mfragment.get()?.mViewBinding?.tvCommentCount?.setText(mfragment.get()?.courseInfo?.getCommentCount().toString())
                }
            }
        }
    }

    override fun initPresenter(): CoursePlayerPresenter {
        return CoursePlayerPresenter(this)
    }

    override fun initImmersionBar() {
        // Pads the player's immBar view under the transparent status bar so the player's top bar
        // is not covered.
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.gsVideoPlayer?.immBar)
            .statusBarColor(cn.zenrito.shortvideo.R.color.transparent)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(false)
            .keyboardEnable(keyboardEnable())
            .init()

        mViewBinding?.gsVideoPlayer?.imvBack?.setOnClickListener(View.OnClickListener {
            // clickControl gates each click through the base class before acting.
            if (clickControl(mViewBinding?.gsVideoPlayer?.imvBack)) {
                _mActivity.onBackPressed()
            }
        })

        mViewBinding?.gsVideoPlayer?.fullscreen?.visibility = View.VISIBLE

        mViewBinding?.gsVideoPlayer?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.gsVideoPlayer?.imvToolbarRight?.setOnClickListener(View.OnClickListener {
            if (clickControl(mViewBinding?.gsVideoPlayer?.imvToolbarRight)) {
                // Broadcasts event 4001 with no payload; whatever listens for it on the bus
                // reacts.
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(4001, null))
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentCoursePlayerBinding.inflate(inflater, container, false)
        return mViewBinding?.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments the setup stops here, so no receiver is registered and no
        // data is requested.
        if (context == null) {
            return
        }
        val arguments = getArguments() ?: return
        // Falls back to -1 when the argument is missing, which is then sent to the presenter as
        // the id.
        courseId = arguments.getInt("courseId", -1)
        playIndex = arguments.getInt("playIndex")
        val receive = BuxReceive(
            this
        )
        busReceive = receive
        // Registered here and unregistered in onDestroyView, so bus events reach this fragment
        // only while its view exists.
        BusProvider.newInstance().register(receive)
        // Order matters: the binding views must exist before these calls, and initData comes last
        // because its callback fills the views they prepare.
        initImmersionBar()
        initMagicIndicator()
        initData()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding?.gsVideoPlayer?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding?.gsVideoPlayer?.onVideoResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the receiver so bus events stop calling into a fragment whose views are gone.
        busReceive?.let { BusProvider.newInstance().unregister(it) }
        busReceive = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the fragment is destroyed; the view-level pause and resume
        // above track onPause and onResume.
        mViewBinding?.gsVideoPlayer?.release()
    }

    override fun onBackPressedSupport(): Boolean {
        // Clears the player callbacks first so no callback reaches this fragment while every video
        // is released.
        mViewBinding?.gsVideoPlayer?.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        return super.onBackPressedSupport()
    }

    private fun initMagicIndicator() {
        // Tab count and labels come from this string array; the ViewPager2 adapter must provide
        // matching pages for the tab clicks to land.
        val titles = resources.getStringArray(cn.zenrito.shortvideo.R.array.course_player_tag)
        val commonNavigator = CommonNavigator(context?.applicationContext)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        cn.zenrito.shortvideo.R.color.cl_666666
                    )
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        cn.zenrito.shortvideo.R.color.cl_88c1a9
                    )
                )
                simplePagerTitleView.setTextSize(17f)
                simplePagerTitleView.setText(titles[index])
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // Clicking a tab moves the pager to that index; the pager's page callback then
                // moves the indicator.
                simplePagerTitleView.setOnClickListener(View.OnClickListener {
                    mViewBinding?.vpViewpage2?.setCurrentItem(
                        index
                    )
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY keeps the underline at the fixed qb_px_22 width instead of the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                linePagerIndicator.setLineHeight(
                    resources
                        .getDimensionPixelSize(cn.zenrito.shortvideo.R.dimen.qb_px_3)
                        .toFloat()
                )
                linePagerIndicator.setLineWidth(
                    resources
                        .getDimensionPixelSize(cn.zenrito.shortvideo.R.dimen.qb_px_22)
                        .toFloat()
                )
                linePagerIndicator.setColors(
                    ContextCompat.getColor(
                        context,
                        cn.zenrito.shortvideo.R.color.cl_88c1a9
                    )
                )
                linePagerIndicator.setRoundRadius(
                    resources
                        .getDimensionPixelSize(cn.zenrito.shortvideo.R.dimen.qb_px_2)
                        .toFloat()
                )
                return linePagerIndicator
            }
        })
        mViewBinding?.magicIndicator?.setNavigator(commonNavigator)
        val titleContainer = commonNavigator.getTitleContainer()
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        // The divider is an empty ColorDrawable whose intrinsic width sets a common_dp_15 gap
        // between titles, shown only between tabs.
        titleContainer.setDividerDrawable(object :
            ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return resources
                    .getDimensionPixelSize(cn.zenrito.shortvideo.R.dimen.common_dp_15)
            }
        })
        // The helper animates the indicator to the selected page with a 300 ms overshoot; it is
        // fed only from onPageSelected below.
        val fragmentContainerHelper = FragmentContainerHelper(mViewBinding?.magicIndicator!!)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
        // Builds a purchase request from courseInfo and opens the purchase page for result code
        // 10; before details load, the !! unwraps throw.
        mViewBinding?.tvPurchaseCourse?.setOnClickListener(View.OnClickListener {
            if (clickControl(mViewBinding?.tvPurchaseCourse)) {
                var videoInfoModel = VideoInfoModel()
                videoInfoModel.previewUrl = courseInfo?.headUrl
                videoInfoModel.name = courseInfo?.name
                videoInfoModel.realPrice = courseInfo?.price!!
                videoInfoModel.salesCount = courseInfo?.salesCount!!
                videoInfoModel.setVideoId(courseInfo?.courseId!!)
                videoInfoModel.isGather = true
                startForResult(CoursePurchaseFragment.newInstance(videoInfoModel), 10)
            }
        })
    }

    private fun initViewPager(classInfo: ClassDetialModel) {
        if (pageAdapter == null) {
            // Empty childList passes 0 as the child id; otherwise the id of the lesson at
            // playIndex is used.
            val courseChildList: Int?
            if (classInfo.childList!!.isEmpty()) {
                courseChildList = 0
            } else {
                courseChildList = classInfo.childList[playIndex].courseId
            }
            pageAdapter = CoursePlayerFragmentAdapter(
                childFragmentManager,
                lifecycle,
                courseId!!, courseChildList!!, playIndex
            )
            mViewBinding?.vpViewpage2?.setAdapter(pageAdapter)
        }
    }


    /**
     * Shows loading and requests details; the presenter reports back through getClassDetialSuc.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getCourseDetial(courseId!!)
    }


    /**
     * Picks the lesson at playIndex when childList has entries, otherwise the course itself, for
     * both the media URL and the cover.
     */
    private fun initPlyer(videoInfo: ClassDetialModel) {
        // 播放资源
        val mediaOssUrl: String?
        if (videoInfo.childList!!.isEmpty()) {
            mediaOssUrl = videoInfo.mediaOssUrl
        } else {
            mediaOssUrl = videoInfo.childList[playIndex]?.mediaOssUrl
        }
        mViewBinding?.gsVideoPlayer?.setUp(mediaOssUrl, true, "")
        val imageView = ImageView(context)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        val coverUrl: String?
        if (!videoInfo.childList!!.isEmpty()) {
            coverUrl = videoInfo.childList[playIndex]?.coverUrl
        } else {
            coverUrl = videoInfo.coverUrl
        }
        GlideUtils.loadUrl(
            imageView,
            coverUrl,
            cn.zenrito.shortvideo.R.drawable.ic_doctor_def_head
        )
        // The cover ImageView shows until playback starts, with ic_doctor_def_head while or if the
        // URL fails to load.
        mViewBinding?.gsVideoPlayer?.getThumbImageView()?.setVisibility(View.VISIBLE)
        mViewBinding?.gsVideoPlayer?.setThumbImageView(imageView)
        mViewBinding?.gsVideoPlayer?.setGSYVideoProgressListener(object :
            GSYVideoProgressListener {
            // Runs on each progress tick and re-reads playIndex and videoInfo, so bought or free
            // content skips the trial logic entirely.
            override fun onProgress(
                progress: Int,
                secProgress: Int,
                currentPosition: Int,
                duration: Int
            ) {
                val isPureBought: Boolean
                if (!videoInfo.childList!!.isEmpty()) {
                    isPureBought = videoInfo.childList[playIndex]?.isBuy ?: false
                } else {
                    isPureBought = videoInfo.buy ?: false
                }
                //是否是免费课程
                val freeCourse: Boolean
                if (!videoInfo.childList!!.isEmpty()) {
                    freeCourse = videoInfo.childList[playIndex]?.price == 0
                } else {
                    freeCourse = videoInfo.price == 0
                }
                if (!isPureBought && !freeCourse) {
                    var playerTime =
                        DateUtils.dateTrans(currentPosition, DateUtils.patternS)
                    // An empty formatted time is treated as 0 so the toInt below does not throw.
                    if (playerTime.isNullOrEmpty()) {
                        playerTime = "0"
                    }
                    //试看剩余秒数
                    val time = 10 - playerTime.toInt()
                    val timeFormat = "${time}秒"
                    mViewBinding?.tvCountdownTime?.text = timeFormat
                    // Once the position reaches 10000 the player pauses and the popup shows the
                    // course-level price; purchaseTipsPopup ignores repeats while it is already
                    // showing.
                    if (currentPosition >= 10000) {
                        mViewBinding?.gsVideoPlayer?.onVideoPause()
                        val priceToKeepZerosStandard = NumberUtils.priceToKeepZerosStandard(
                            videoInfo.price,
                            2,
                            false
                        )
                        purchaseTipsPopup(priceToKeepZerosStandard)
                    }
                }
            }
        })
        mViewBinding?.gsVideoPlayer?.setGSYStateUiListener(object :
            GSYStateUiListener {
            override fun onStateChanged(state: Int) {
                System.out.println("state： $state")
                // restart playback when state 6 is reported
                if (state == 6) {
                    mViewBinding?.gsVideoPlayer?.startPlayLogic()
                }
            }
        })
        // Playback starts only when a media URL exists; otherwise the player is set up but left
        // idle.
        if (!(mediaOssUrl.isNullOrEmpty())) {
            mViewBinding?.gsVideoPlayer?.startPlayLogic()
        }
    }

    /**
     * Entry point after the detail request; everything below depends on courseInfo being assigned
     * first.
     */
    override fun getClassDetialSuc(classInfo: ClassDetialModel) {
        courseInfo = classInfo
        var isPureBought: Boolean
        // Bought status comes from the selected lesson when lessons exist, otherwise from the
        // course; a null value counts as not bought.
        if (!classInfo.childList!!.isEmpty()) {
            isPureBought = classInfo.childList.get(playIndex)?.isBuy ?: false
        } else {
            isPureBought = classInfo.buy ?: false
        }
        mViewBinding?.tvCommentCount?.text = classInfo.commentCount.toString()
        //是否是免费课程
        val freeCourse: Boolean
        if (!classInfo.childList!!.isEmpty()) {
            freeCourse = classInfo.childList[playIndex]?.price == 0
        } else {
            freeCourse = classInfo.price == 0
        }
        val userId = MMKvManager.getInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID)
        //判断是否是自己
        if (courseInfo!!.userId == userId) {
            mViewBinding?.llBuyView?.visibility = View.GONE
        } else {
            // Inside this branch isPureBought is false, so touch gestures on the player are turned
            // off and the countdown row is shown; the bar's price is the course-level price even
            // when a lesson was chosen.
            if (!isPureBought && !freeCourse) {
                mViewBinding?.llBuyView?.visibility = View.VISIBLE
                mViewBinding?.tvCoursePrice?.text = (NumberUtils.priceToKeepZerosStandard(
                    classInfo.price,
                    2,
                    false
                ))
                mViewBinding?.gsVideoPlayer?.setIsTouchWiget(isPureBought) //代表滑动
                mViewBinding?.llCountDown?.visibility = if (isPureBought) View.GONE else View.VISIBLE
            }
        }
        // The player is set up before the pager; the pager is only created on the first successful
        // load.
        initPlyer(classInfo)
        initViewPager(classInfo)
    }


    private var mPurchaseTipsPop: PurchaseTipsPop? = null

    //付费提示 弹窗
    fun purchaseTipsPopup(title: String) {
        if (mPurchaseTipsPop == null) {
            mPurchaseTipsPop = PurchaseTipsPop(this)
            mPurchaseTipsPop?.setShowAnimation(
                AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
            )?.setDismissAnimation(
                AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
            )
            mPurchaseTipsPop?.setPopupGravity(Gravity.CENTER)
            mPurchaseTipsPop?.setOnClickCallBack(object : PurchaseTipsPop.OnClickCallBack {
                // Confirm opens the same purchase page as the buy bar, with the same request code
                // 10.
                override fun onSure() {
                    var videoInfoModel = VideoInfoModel()
                    videoInfoModel.previewUrl = courseInfo?.headUrl
                    videoInfoModel.name = courseInfo?.name
                    videoInfoModel.realPrice = courseInfo?.price!!
                    videoInfoModel.salesCount = courseInfo?.salesCount!!
                    videoInfoModel.setVideoId(courseInfo?.courseId!!)
                    videoInfoModel.isGather = true
                    startForResult(CoursePurchaseFragment.newInstance(videoInfoModel), 10)
                }

                override fun cancel() {
                    // Cancel leaves the player through the activity's back handling, which also
                    // triggers onBackPressedSupport's video release.
                    _mActivity.onBackPressed()
                }
            })
        } else if (mPurchaseTipsPop?.isShowing == true) {
            return
        }
        // Title is refreshed on every call, so each showing uses the latest formatted price.
        mPurchaseTipsPop?.setTitle(title)
        mPurchaseTipsPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    companion object {
        /**
         * Creates the fragment with the two arguments that onActivityCreated reads back under the
         * same keys.
         */
        fun newInstance(courseId: Int, playIndex: Int): CoursePlayerFragment {
            val fragment = CoursePlayerFragment()
            val args = Bundle()
            args.putInt("courseId", courseId)
            args.putInt("playIndex", playIndex)
            fragment.setArguments(args)
            return fragment
        }
    }
}
