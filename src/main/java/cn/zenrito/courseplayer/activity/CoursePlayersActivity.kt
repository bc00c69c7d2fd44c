/*
 * Plays a course video, with a ten-second trial for paid courses the viewer has not bought, and
 * shows the course's tabbed pages under the player. onCreate sets up the player and the tab
 * indicator. initData then asks CoursePlayerPresenter for the course detail, and the presenter
 * answers through getClassDetialSuc, which decides the buy and trial state, starts the player and
 * builds the pager. Bus messages 405, 406 and 407 can switch the course, change the comment count
 * or reload the detail. Accumulated play time is kept under the MMKV key "video_class_time": it is
 * read on resume and written on pause and destroy.
 */
package cn.zenrito.courseplayer.activity

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.views.loading.LoadingDialog
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.courseplayer.presenter.CoursePlayerPresenter
import cn.zenrito.courseplayer.presenter.contract.CoursePlayerContract
import cn.zenrito.http.Key
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.okhttp.core.http.client.OkHttpClientConfigBuilder
import cn.zenrito.playvideo.presenter.model.PayVideoInfoModel
import cn.zenrito.shortvideo.databinding.ActivityCoursePlayerBinding
import cn.zenrito.shortvideo.home.adapter.CoursePlayerFragmentAdapter
import cn.zenrito.tools.ClickControl
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.R
import cn.zenrito.views.player.CoursePlayerVideo
import cn.zenrito.views.popwindow.PurchaseTipsPop
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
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

/**
 * Reached through ARouter at this path; callers pass "courseId" (read with a default of -1) and
 * optionally "playIndex" (default 0) as int extras.
 */
@Route(path = "/courseplayer/play")
class CoursePlayersActivity : GSYBaseActivityDetail<CoursePlayerVideo>(),
    CoursePlayerContract.CoursePlayerView {
    /**
     * True when the loaded course's price is 0; together with isBuy it decides whether the
     * ten-second trial limit applies.
     */
    private var isFree: Boolean = false
    /**
     * Built on the first successful detail load and never replaced afterwards.
     */
    private var pageAdapter: CoursePlayerFragmentAdapter? = null
    var mViewBinding: ActivityCoursePlayerBinding? = null
    /**
     * Null until initView reads the intent; initData and initViewPager dereference it with !!, so
     * they must run after initView.
     */
    private var courseId: Int? = null
    /**
     * Taken from the detail's buy flag; only a course that is neither bought nor free is cut off
     * at ten seconds.
     */
    private var isBuy: Boolean = false
    private var mPresenter: CoursePlayerPresenter? = null
    /**
     * The last loaded course detail; the purchase handlers read it with !!, so they rely on
     * getClassDetialSuc having run first.
     */
    private var courseInfo: ClassDetialModel? = null

    /**
     * Index into the course's childList that picks the lesson to play and the child id given to
     * the pager; it is not used when childList is empty.
     */
    private var playIndex = 0
    /**
     * Switches between 1 and 2 on each 406 message, so only every second such message changes the
     * shown comment count.
     */
    private var commentCountAdd = 1
    var clickControl: ClickControl? = null
    /**
     * Created on the first showLoading and reused after that; closeLoading does nothing before
     * then.
     */
    var loadingDialog: LoadingDialog? = null

    //累计播放时长
    private var playTime: Int = 0
    /**
     * The whole-second position seen at the previous progress tick, used so that only forward
     * progress is added to playTime.
     */
    private var lastPlaySecond: Int = 0

    /** 状态栏，底部导航沉浸 */
    private fun initImmersionBar() {
        // Binds the status bar padding to the player's immBar view, then installs the back and
        // right toolbar buttons on the player.
        ImmersionBar.with(this).titleBar(mViewBinding?.gsVideoPlayer?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.transparent).navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(false).keyboardEnable(false).init()
        mViewBinding?.gsVideoPlayer?.imvBack?.setOnClickListener {
            if (clickControl(mViewBinding?.gsVideoPlayer?.imvBack)) {
                finish()
            }
        }
        mViewBinding?.gsVideoPlayer?.imvToolbarRight?.setVisibility(View.VISIBLE)
        mViewBinding?.gsVideoPlayer?.imvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.gsVideoPlayer?.imvToolbarRight)) {
                // The right toolbar button only posts bus message 4001 with no payload; the
                // reaction is left to whatever subscribes to it.
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(4001, null))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityCoursePlayerBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        // The receiver holds the activity only weakly, so this bus registration does not keep a
        // finished activity in memory.
        BusProvider.newInstance().register(BuxReceive(this))
        // initVideo in the base class works on the player returned by getGSYVideoPlayer, which
        // reads mViewBinding, so the layout must be inflated before this call.
        initVideo()
        initView()
    }

    private fun initView() {
        // A missing extra leaves courseId at -1, and that value is still sent to the presenter.
        courseId = intent.getIntExtra("courseId", -1)
        playIndex = intent.getIntExtra("playIndex", 0)
        BusProvider.newInstance().register(BuxReceive(this))
        initImmersionBar()
        mViewBinding?.gsVideoPlayer?.isTouchWiget = true
        //关闭自动旋转
        mViewBinding?.gsVideoPlayer?.isRotateViewAuto = false
        mViewBinding?.gsVideoPlayer?.isLockLand = false
        mViewBinding?.gsVideoPlayer?.isShowFullAnimation = false
        mViewBinding?.gsVideoPlayer?.isNeedLockFull = true
// 锁屏
        mViewBinding?.gsVideoPlayer?.videoAllCallBack = this
        // While the screen is locked, orientation tracking is turned off, so the lock also freezes
        // rotation.
        mViewBinding?.gsVideoPlayer?.lockClickListener =
            LockClickListener { _, lock -> orientationUtils?.isEnable = !lock }
        mPresenter = CoursePlayerPresenter(this)
        initMagicIndicator()
        // Loading starts only after the presenter exists, because initData calls through
        // mPresenter.
        initData()
    }

    override fun getGSYVideoPlayer(): CoursePlayerVideo? {
        return mViewBinding?.gsVideoPlayer
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder? {
        return null
    }

    override fun clickForFullScreen() {

    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any) {
        super.onEnterFullscreen(url, *objects)
        // The second vararg is the fullscreen player; it gets the same restart-on-completion
        // looping as the inline player.
        val player = objects[1] as GSYVideoPlayer

        player.setGSYStateUiListener { state ->
            println("state： ${state}")
            when (state) {
                GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE -> {
                    player.startPlayLogic()
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The counter is reloaded on every resume, so time gathered in earlier sessions keeps
        // adding up.
        playTime = MMKvManager.getInt("video_class_time", 0)
        mViewBinding?.gsVideoPlayer?.onVideoResume()
    }

    override fun onPause() {
        // Saved before super, so the latest total is stored whenever the activity leaves the
        // foreground.
        MMKvManager.putInt("video_class_time", playTime)
        super.onPause()
    }

    override fun onDestroy() {
        MMKvManager.putInt("video_class_time", playTime)
        super.onDestroy()
        mViewBinding?.gsVideoPlayer?.release()
    }

    override fun onBackPressed() {
        // The callback is cleared before all players are released, so the release does not call
        // back into this closing activity.
        mViewBinding?.gsVideoPlayer?.videoAllCallBack = null
        GSYVideoManager.releaseAllVideos()
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is handled here and consumed, which sends it through the same release path
        // as onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initMagicIndicator() {
        // One tab per entry of the course_player_tag array; tabs and ViewPager2 pages are linked
        // only by index.
        val mTitles = resources.getStringArray(cn.zenrito.shortvideo.R.array.course_player_tag)
        val commonNavigator = CommonNavigator(applicationContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(context, cn.zenrito.shortvideo.R.color.cl_666666)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, cn.zenrito.shortvideo.R.color.cl_88c1a9)
                colorTransitionPagerTitleView.textSize = 17f
                colorTransitionPagerTitleView.text = mTitles[index]
                colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Tapping a title selects the page with the same index, and the indicator follows
                // through the page callback registered below.
                colorTransitionPagerTitleView.setOnClickListener {
                    mViewBinding?.vpViewpage2?.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = resources.getDimensionPixelSize(cn.zenrito.shortvideo.R.dimen.qb_px_3).toFloat()
                linePagerIndicator.lineWidth = resources.getDimensionPixelSize(cn.zenrito.shortvideo.R.dimen.qb_px_22).toFloat()
                linePagerIndicator.setColors(ContextCompat.getColor(context, cn.zenrito.shortvideo.R.color.cl_88c1a9))
                linePagerIndicator.roundRadius = resources.getDimensionPixelSize(cn.zenrito.shortvideo.R.dimen.qb_px_2).toFloat()
                return linePagerIndicator
            }
        }
        mViewBinding?.magicIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no color set is transparent, and overriding its intrinsic width
        // turns it into a fixed gap of the common_dp_15 size between titles.
        titleContainer.dividerDrawable = object : ColorDrawable(){
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(cn.zenrito.shortvideo.R.dimen.common_dp_15)
            }
        }
        // Page selection drives the indicator: each onPageSelected is passed to this helper, which
        // animates the line with an overshoot over 300 ms.
        val fragmentContainerHelper = FragmentContainerHelper(mViewBinding?.magicIndicator!!)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position:Int) {
                super.onPageSelected(position)
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
        mViewBinding?.tvPurchaseCourse?.setOnClickListener {
            if (clickControl(mViewBinding?.tvPurchaseCourse)) {
                // Builds the purchase description from the loaded course and passes it as JSON
                // under "videoInfo"; the !! reads fail if the detail has not arrived yet.
                var model = PayVideoInfoModel()
                model.previewUrl = courseInfo?.coverUrl
                model.setName(courseInfo?.name)
                model.realPrice = courseInfo!!.price
                model.salesCount = courseInfo!!.salesCount
                model.setVideoId(courseInfo!!.courseId)
                model.isGather = true
                ARouter.getInstance().build("/buycourse/purchase")
                    .withString("videoInfo", JSON.toJSONString(model)).navigation()
            }
        }
    }

    private fun initViewPager(classInfo: ClassDetialModel) {
        // The adapter is created only once, so later reloads from bus messages 405 or 407 keep the
        // existing pages and the course ids they were built with.
        if (pageAdapter == null) {
            pageAdapter =
                CoursePlayerFragmentAdapter(supportFragmentManager, lifecycle, courseId!!, if (classInfo.childList.isEmpty()) 0 else classInfo.childList[playIndex].courseId, playIndex)
            mViewBinding?.vpViewpage2?.adapter = pageAdapter
        }
    }

    private fun initData() {
        showLoading()
        // Shows the loading dialog, then requests the detail; the presenter replies through
        // getClassDetialSuc.
        mPresenter?.getCourseDetial(courseId!!)
    }

    private var mPurchaseTipsPop: PurchaseTipsPop? = null
    private fun initPlyer(videoInfo: ClassDetialModel) {
        // A course with lessons plays the lesson at playIndex; otherwise the course's own media
        // URL is used.
        val url = if (!videoInfo.childList.isEmpty()) videoInfo.childList[playIndex]?.mediaOssUrl else videoInfo?.mediaOssUrl
        mViewBinding?.gsVideoPlayer?.setUp(url, true, "")
        val cover = ImageView(applicationContext)
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
        val coverUrl = if (!videoInfo.childList.isEmpty()) videoInfo.childList[playIndex]?.coverUrl else videoInfo?.coverUrl
        GlideUtils.loadUrl(cover, coverUrl, cn.zenrito.shortvideo.R.drawable.ic_doctor_def_head)
        mViewBinding?.gsVideoPlayer?.thumbImageView?.visibility = View.VISIBLE
        // Swaps the player's thumbnail for a new center-cropped view that loads the same lesson's
        // cover and falls back to a default drawable.
        mViewBinding?.gsVideoPlayer?.thumbImageView = cover

        mViewBinding?.gsVideoPlayer?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            val second = (currentPosition / 1000).toInt()
            if (second > lastPlaySecond) playTime += second - lastPlaySecond
            lastPlaySecond = second
            // 未购买的付费课程只能试看10秒
            if (!isBuy && !isFree){
                // The formatted text is parsed as a number and subtracted from 10, so "3" shows
                // "7秒"; empty or null text counts as 0 and shows "10秒".
                var str = DateUtils.dateTrans(currentPosition, DateUtils.patternS)
                if (str.isNullOrEmpty()) {
                    str = "0"
                }
                val time = (10 - str.toInt()).toString() + "秒"
                mViewBinding?.tvCountdownTime?.text = time
                // Once 10000 ms is reached the player pauses and the price popup is requested;
                // later ticks request it again, and the popup's isShowing check stops it
                // reopening.
                if (currentPosition >= 10 * 1000) {
                    mViewBinding?.gsVideoPlayer?.onVideoPause()
                    purchaseTipsPopup(NumberUtils.priceToKeepZerosStandard(videoInfo.price, 2, false))
                }
            }
        }
        mViewBinding?.gsVideoPlayer?.setGSYStateUiListener { state ->
            println("state： ${state}")
            when (state) {

                // Restarting on completion makes the inline player loop the current video.
                GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE -> {
                    mViewBinding?.gsVideoPlayer?.startPlayLogic()
                }

            }
        }
        // Nothing starts playing when no URL was found, though the player keeps its setup and
        // cover.
        if (url != null && url.isNotEmpty()) {
            mViewBinding?.gsVideoPlayer?.startPlayLogic()
        }
    }

    override fun getClassDetialSuc(classInfo: ClassDetialModel) {
        this.courseInfo = classInfo
        if (classInfo != null){
            courseInfo?.mediaOssUrl
            mViewBinding?.tvCommentCount?.text = classInfo.commentCount.toString()
            isBuy = classInfo.buy
            isFree = classInfo.price == 0

            // When the logged-in user id matches the course owner, the buy bar is hidden for that
            // user's own course.
            val userId = MMKvManager.getInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID)
            if (classInfo.userId == userId){//如果是自己发布的视频，
                mViewBinding?.llBuyView?.visibility = View.GONE
            } else {
                if (!isBuy && !isFree) {
                    mViewBinding?.llBuyView?.visibility = View.VISIBLE
                    mViewBinding?.tvCoursePrice?.text =
                        NumberUtils.priceToKeepZerosStandard(classInfo.price, 2, false)
                    // In this branch isBuy is always false, so touch gestures on the player are
                    // off during the trial and the countdown is shown.
                    mViewBinding?.gsVideoPlayer?.isTouchWiget = isBuy
                    mViewBinding?.llCountDown?.visibility = if (isBuy) View.GONE else View.VISIBLE
                } else {
                    mViewBinding?.llBuyView?.visibility = View.GONE
                    mViewBinding?.llCountDown?.visibility = View.GONE
                }
            }
            initPlyer(classInfo)
        }
        // Runs after initPlyer; because the adapter is built only once, it takes effect on the
        // first load only.
        initViewPager(classInfo)
    }
    fun purchaseTipsPopup(title: String){
        // The popup is created once and reused; "sure" opens the purchase page with the same
        // payload as the buy button, and "cancel" closes the activity.
        if (mPurchaseTipsPop == null){
            mPurchaseTipsPop = PurchaseTipsPop(this).apply {
                setShowAnimation(AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow())
                setDismissAnimation(AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss())
                setPopupGravity(Gravity.CENTER)
                setOnClickCallBack(object : PurchaseTipsPop.OnClickCallBack{
                    override fun onSure() {
                        var model = PayVideoInfoModel()
                        model.previewUrl = courseInfo?.coverUrl
                        model.setName(courseInfo?.name)
                        model.realPrice = courseInfo!!.price
                        model.salesCount = courseInfo!!.salesCount
                        model.setVideoId(courseInfo!!.courseId)
                        model.isGather = true
                        ARouter.getInstance().build("/buycourse/purchase")
                            .withString("videoInfo", JSON.toJSONString(model)).navigation()
                    }

                    override fun cancel() {
                        finish()
                    }
                })
            }
        }
        // This guard stops repeated progress ticks from reopening the popup while it is already
        // open.
        if (mPurchaseTipsPop!!.isShowing()) {
            return
        }
        // The title is the course price, formatted by the caller.
        mPurchaseTipsPop?.setTitle(title)
        mPurchaseTipsPop!!.setAlignBackground(true)?.setAlignBackgroundGravity(Gravity.CENTER)?.setBlurBackgroundEnable(false)?.showPopupWindow()
    }

    override fun closeLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)

        }
        // showDialog is given the HTTP client timeout, so the dialog's time limit follows the
        // network timeout.
        loadingDialog?.showDialog(OkHttpClientConfigBuilder.timeout)
    }

    private class BuxReceive(fragment: CoursePlayersActivity) :
        Subscribeable.Receive() {
        private val mfragment: WeakReference<CoursePlayersActivity> = WeakReference(fragment)
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // obj is either "courseId" or "courseId,playIndex": "12,3" switches to course 12,
            // lesson 3, and "12" switches to course 12, lesson 0; the detail is then reloaded.
            if (msg != null && msg.arg1 == 405){
                // obj 格式为 "courseId" 或 "courseId,playIndex"
                val coursePlayerIds = msg.obj.toString().split(",")
                mfragment.get()?.courseId = coursePlayerIds[0].toInt()
                mfragment.get()?.playIndex = if (msg.obj.toString().contains(","))
                    coursePlayerIds[1].toInt()
                else 0
                mfragment.get()?.initData()
            } else if (msg != null && msg.arg1 == 406){
                // Nothing changes until a course detail has been loaded.
                val commentCount = mfragment.get()?.courseInfo?.commentCount
                if (commentCount != null){
                    if (mfragment.get()?.commentCountAdd == 1){
                        mfragment.get()?.commentCountAdd = 2
                    } else {
                        mfragment.get()?.commentCountAdd = 1
                        // obj must be a Boolean: true adds one comment and false removes one, so a
                        // count of 12 becomes 13 after two true messages.
                        val eventMessage = msg.obj as Boolean
                        mfragment.get()?.courseInfo?.commentCount = if (eventMessage) commentCount!! + 1 else commentCount!! - 1
                        mfragment.get()?.mViewBinding?.tvCommentCount?.text = mfragment.get()?.courseInfo?.commentCount.toString()
                    }
                }
            } else if (msg != null && msg?.arg1 == 407) {
                // Message 407 reloads the detail for the current course and index.
                mfragment.get()?.initData()
            }
        }
    }
    /**
     * A null view gives false; otherwise the view id goes to a shared, lazily created
     * ClickControl, whose result gates the click handlers above.
     */
    fun clickControl(v: View?): Boolean {
        return if (v == null) {
            false
        } else {
            if (clickControl == null) {
                clickControl = ClickControl()
            }
            clickControl!!.clickControl(v.id)
        }
    }

    /**
     * 防止频繁操作
     */
    fun clickControl(id: Int?): Boolean {
        // Uses the same ClickControl instance as the View overload, so both overloads are
        // throttled together.
        if (id == null) {
            return false
        }
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(id)
    }
}
