/*
 * Shows a course's detail panel beside its player, with like, collect, share and navigation
 * actions. It reads courseId and playIndex from its arguments, then asks the presenter for the
 * detail and the recommend list, and results come back through the contract's View methods. A
 * detail with a non-empty childList is handled as a parent: the child strip is drawn, courseId
 * switches to the child at playIndex and that child's detail is requested. Only a detail with an
 * empty childList fills courseInfo and the text fields. A bus receiver registered in
 * onActivityCreated and dropped in onDestroyView opens the share popup on event 4001.
 */
package cn.zenrito.courseplayer.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresenterFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.StringUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.courseplayer.adapter.ChildCourseAdapter
import cn.zenrito.courseplayer.adapter.CourseGoodsAdapter
import cn.zenrito.courseplayer.adapter.CourseRecommendAdapter
import cn.zenrito.courseplayer.presenter.CoursePlayerDetialPresenter
import cn.zenrito.courseplayer.presenter.contract.CoursePlayerDetialContract
import cn.zenrito.courseplayer.presenter.model.RecommendCourseModel
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentCourseDetialBinding
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.SharePop

import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the contract's View so the presenter built in initPresenter can push detail,
 * recommend, like and collect results into this fragment.
 */
class CoursePlayerDetialFragment : BasePresenterFragment<CoursePlayerDetialContract.View, CoursePlayerDetialPresenter>(),
    CoursePlayerDetialContract.View {
    /**
     * Holds the argument id, then the playing child's id once a parent detail arrives; initData
     * and share URLs unwrap it with !!, so it must be set before either runs.
     */
    private var courseId: Int? = null
    private var courseInfo: ClassDetialModel? = null
    /**
     * Index into the parent's childList of the episode being played; it picks the highlighted
     * child and the child detail requested, so it must be below childList.size.
     */
    private var playIndex: Int = 0
    /**
     * Local like and collect state, seeded from the detail and changed by setLinkSuc and
     * isCollect; the click handlers read them to choose which request to send.
     */
    private var isLike: Boolean = false
    private var isCollect: Boolean = false
    var sharePop: SharePop? = null

    var mViewBinding: FragmentCourseDetialBinding? = null

    private var childAdapter: ChildCourseAdapter? = null
    private var goodsAdapter: CourseGoodsAdapter? = null
    private var recomendAdapter: CourseRecommendAdapter? = null
    /**
     * Kept so onDestroyView can unregister the same receiver; null means none is registered.
     */
    private var busReceive: BuxReceive? = null

    companion object {
        /**
         * Stores both values in the arguments Bundle so onActivityCreated can read them back, also
         * after the fragment is recreated. Example: newInstance(12, 2) gives courseId 12 and
         * playIndex 2.
         */
        fun newInstance(courseId: Int, playIndex: Int): CoursePlayerDetialFragment {
            val bundle = Bundle()
            bundle.putInt("courseId", courseId)
            bundle.putInt("playIndex", playIndex)
            val fragment = CoursePlayerDetialFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter(): CoursePlayerDetialPresenter {
        return CoursePlayerDetialPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentCourseDetialBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments nothing is wired up and no data is requested; missing
        // keys fall back to 0.
        context ?: return
        val bundle = arguments ?: return

        courseId = bundle.getInt("courseId", 0)
        playIndex = bundle.getInt("playIndex", 0)

        // The null check stops a repeated onActivityCreated from registering a second receiver,
        // which would open the share popup twice per event.
        if (busReceive == null) {
            busReceive = BuxReceive(this).also { BusProvider.newInstance().register(it) }
        }

        onViewClick()
        initData()
    }

    override fun onDestroyView() {
        // Unregistering here stops bus events from reaching a fragment without a view; clearing
        // the field lets the next onActivityCreated register again.
        busReceive?.let { BusProvider.newInstance().unregister(it) }
        busReceive = null
        super.onDestroyView()
    }

    private fun onViewClick() {
        // Like flips the icon and count at once through setLinkSuc and only then sends the
        // request.
        mViewBinding?.viewCourseDetial?.llLikeView?.setOnClickListener {
            courseInfo ?: return@setOnClickListener
            if (!isLike) {
                setLinkSuc(true)
                mPresenter?.courseLike(courseInfo?.courseId!!, true)
            } else {
                setLinkSuc(false)
                mPresenter?.courseLike(courseInfo?.courseId!!, false)
            }
        }

        mViewBinding?.viewCourseDetial?.llCollectView?.setOnClickListener {
            // Clicks before courseInfo is set are ignored, which also keeps the !! on courseId
            // below from failing.
            courseInfo ?: return@setOnClickListener
            // Collect changes no UI here; icon and count only change when isCollect is called.
            showLoading()
            if (!isCollect) {
                mPresenter?.courseCollect(courseInfo?.courseId!!, true)
            } else {
                mPresenter?.courseCollect(courseInfo?.courseId!!, false)
            }
        }

        mViewBinding?.viewCourseDetial?.llExpertInfo?.setOnClickListener {
            courseInfo ?: return@setOnClickListener
            if (clickControl(mViewBinding?.viewCourseDetial?.llExpertInfo)) {
                ARouter.getInstance().build("/personal/page").withInt("userId", courseInfo?.userId!!).navigation()
            }
        }

        mViewBinding?.viewCourseDetial?.llShareView?.setOnClickListener {
            if (clickControl(mViewBinding?.viewCourseDetial?.llShareView)) {
                showSharePopup()
            }
        }
    }

    private fun initData() {
        // Both requests use the current courseId, so after a child click they fetch the parent
        // again.
        mPresenter?.getCourseDetial(courseId!!)
        mPresenter?.getCourseRecommendList(courseId!!)
    }

    /**
     * Builds a fresh adapter over the parent's childList on every call and scrolls to playIndex so
     * the playing child is in view.
     */
    private fun initChildList(classInfo: ClassDetialModel) {
        mViewBinding?.llChildSet?.visibility = View.VISIBLE

        val mContext = requireContext()
        childAdapter = ChildCourseAdapter(mContext).also {
            it.initPlayIndex(playIndex)
        }
        mViewBinding?.rvCourseSet?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding?.rvCourseSet?.adapter = childAdapter
        childAdapter?.setNewList(classInfo.childList)
        mViewBinding?.rvCourseSet?.scrollToPosition(playIndex)

        childAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                mPresenter?.stopRx()
                // Example: tapping the third episode sets playIndex 2, and the parent detail
                // fetched next picks childList[2] as the new courseId.
                playIndex = position
                childAdapter?.initPlayIndex(playIndex)
                // courseId is set back to the parent's id. The parent detail then rebuilds the
                // child list with the new playIndex and requests that child.
                courseId = classInfo.courseId
                showLoading()
                initData()
                // 405: 通知播放器切换课程，参数为 "courseId,playIndex"
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(405, "$courseId,$playIndex"))
            }
        })
    }

    /**
     * Hides the goods row when courseInfo has no goods; otherwise creates a new adapter over
     * goodsList.
     */
    private fun initGoodsList() {
        val glist = courseInfo?.goodsList
        if (glist == null || glist.isEmpty()) {
            mViewBinding?.llGoodsList?.visibility = View.GONE
        } else {
            mViewBinding?.llGoodsList?.visibility = View.VISIBLE
            val mContext = requireContext()
            goodsAdapter = CourseGoodsAdapter(mContext)
            mViewBinding?.rvCourseGoods?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            mViewBinding?.rvCourseGoods?.adapter = goodsAdapter
            goodsAdapter?.setNewList(courseInfo?.goodsList!!)
            goodsAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    if (clickControl(position)) {
                        // The id is read from courseInfo.goodsList by position, the same list
                        // handed to the adapter, so positions line up.
                        val goodsId = courseInfo?.goodsList?.get(position)?.goodsId
                        if (goodsId != null) {
                            ARouter.getInstance().build("/goods/detial").withInt("goodsId", goodsId)
                                .navigation()
                        }
                    }
                }

            })
        }
    }

    // 获取课程详情成功
    override fun getClassDetialSuc(classInfo: ClassDetialModel) {
        // A non-empty childList marks the parent response; this branch ends by requesting the
        // child, whose response returns through this same method.
        val childList = classInfo.childList
        if (childList.isNotEmpty()) {
            initChildList(classInfo)
            // The playing child's courseId replaces the parent's, so later shares use the child id.
            courseId = classInfo.childList[playIndex].courseId
            mPresenter?.getCourseDetial(courseId!!)
        } else {
            // courseInfo is assigned only here. Like, collect, expert and the share buttons do
            // nothing until it is set.
            courseInfo = classInfo
            initGoodsList()
            // Seeding the flags from the server makes the next like or collect click ask for the
            // opposite state.
            isLike = classInfo.like
            isCollect = classInfo.collect

            mViewBinding?.viewCourseDetial?.tvCourseTitle?.text = classInfo.name
            mViewBinding?.viewCourseDetial?.tvCourseDes?.text = classInfo.content
            mViewBinding?.viewCourseDetial?.tvLikeNum?.text = classInfo.likeCount
            mViewBinding?.viewCourseDetial?.tvCollectNum?.text = classInfo.collectCount
            // visitCount and commentCount need toString; likeCount and collectCount are set
            // directly and later rewritten by setLinkSuc and isCollect.
            mViewBinding?.viewCourseDetial?.tvPlayCount?.text = classInfo.visitCount.toString()
            mViewBinding?.viewCourseDetial?.tvCommentCount?.text = classInfo.commentCount.toString()

            mViewBinding?.viewCourseDetial?.imvLike?.setImageResource(
                if (classInfo.like) R.drawable.ic_course_like_on else R.drawable.ic_course_like_off
            )
            mViewBinding?.viewCourseDetial?.imvCollect?.setImageResource(
                if (classInfo.collect) R.drawable.ic_collect_on else R.drawable.ic_course_collect_off
            )

            GlideUtils.loadUrl(mViewBinding?.viewCourseDetial?.imvExpertHead!!, classInfo.userAvatarUrl, R.mipmap.ic_launcher)
            mViewBinding?.viewCourseDetial?.tvExpertName?.text = classInfo.userName
            // A null userDept shows as empty, leaving the company followed by two spaces.
            mViewBinding?.viewCourseDetial?.tvExpertDes?.text = "${classInfo.userCompany}  ${classInfo.userDept ?: ""}"
        }

    }

    /**
     * An empty list hides the section and leaves any earlier adapter content untouched.
     */
    override fun courseRecommendList(courses: List<RecommendCourseModel.DataBean>) {
        if (courses.isEmpty()) {
            mViewBinding?.llRecommendCourse?.visibility = View.GONE
            return
        } else {
            mViewBinding?.llRecommendCourse?.visibility = View.VISIBLE
        }
        // Adapter and click listener are created once; later calls only swap the list.
        if (recomendAdapter == null) {
            mViewBinding?.rvCourseRelated?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val mContext = requireContext()
            recomendAdapter = CourseRecommendAdapter(mContext)
            mViewBinding?.rvCourseRelated?.adapter = recomendAdapter
            recomendAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    if (clickControl(position)) {
                        val recommendId = recomendAdapter?.getMListItem(position)?.courseId
                        if (recommendId != null) {
                            // Opens the picked course in a new player and finishes this activity,
                            // so the players do not stack.
                            ARouter.getInstance().build("/courseplayer/play").withInt("courseId", recommendId)
                                .navigation()
                            activity?.finish()
                        }
                    }
                }
            })
        }
        recomendAdapter?.setNewList(courses)
    }

    /**
     * Runs from the like click and as a contract callback: sets the flag, adjusts the count
     * through likeCountAdd and redraws it.
     */
    override fun setLinkSuc(isLike: Boolean) {
        this.isLike = isLike
        courseInfo?.likeCountAdd(isLike)
        mViewBinding?.viewCourseDetial?.tvLikeNum?.text = courseInfo?.likeCount
        if (isLike) {
            mViewBinding?.viewCourseDetial?.imvLike?.setImageResource(R.drawable.ic_course_like_on)
            // Scales the icon from 1.0 toward 0.6 over 200 ms; the listener stops it at the first
            // repeat, so it shrinks once and snaps back. With the default interpolator the scale
            // is 0.8 at 100 ms.
            var animator = ValueAnimator.ofFloat(1.0f, 0.6f)
            animator.duration = 200
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.addUpdateListener { animation ->
                val a = animation.animatedValue as Float
                mViewBinding?.viewCourseDetial?.imvLike?.scaleX = a
                mViewBinding?.viewCourseDetial?.imvLike?.scaleY = a
            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                    // Cancelling is what ends the otherwise infinite animation; removing the
                    // update listener keeps a late frame from overwriting the reset scale.
                    animator.cancel()
                    animator.removeAllUpdateListeners()
                    mViewBinding?.viewCourseDetial?.imvLike?.scaleX = 1f
                    mViewBinding?.viewCourseDetial?.imvLike?.scaleY = 1f
                }

                override fun onAnimationEnd(animation: Animator?) {

                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })
            animator.start()
        } else {
            mViewBinding?.viewCourseDetial?.imvLike?.setImageResource(R.drawable.ic_course_like_off)
        }
    }

    /**
     * Same steps as setLinkSuc without the animation, using collectAdd and collectCount.
     */
    override fun isCollect(isCollect: Boolean) {
        this.isCollect = isCollect
        courseInfo?.collectAdd(isCollect)
        mViewBinding?.viewCourseDetial?.tvCollectNum?.text = courseInfo?.collectCount
        if (isCollect) {
            mViewBinding?.viewCourseDetial?.imvCollect?.setImageResource(R.drawable.ic_collect_on)
        } else {
            mViewBinding?.viewCourseDetial?.imvCollect?.setImageResource(R.drawable.ic_collect_off)
        }
    }

    fun showSharePopup() {
        // Built once and reused; its callbacks read courseInfo at click time, so they share the
        // current course and do nothing while it is null.
        if (sharePop == null) {
            sharePop = SharePop(requireContext(), object : SharePop.OnClickListener {
                override fun shareBuddy() {
                    courseInfo ?: return
                    shareWeixin(SHARE_MEDIA.WEIXIN, courseInfo?.name!!, courseInfo?.coverUrl!!)
                }

                override fun shareCircle() {
                    courseInfo ?: return
                    shareWeixin(SHARE_MEDIA.WEIXIN_CIRCLE, courseInfo?.name!!, courseInfo?.coverUrl!!)
                }
            })
        }

        sharePop?.show()
    }

    fun shareWeixin(platform: SHARE_MEDIA, title: String, picUrl: String) {
        val shareListener: UMShareListener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA?) {}
            override fun onResult(share_media: SHARE_MEDIA?) {
                ToastHelper.showToast("分享成功")
            }

            override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {}
            override fun onCancel(share_media: SHARE_MEDIA?) {
                ToastHelper.showToast("取消了分享")
            }
        }
        // For a course with children this is the playing child's id, since getClassDetialSuc
        // replaced the parent id.
        val initShareH5Url = StringUtil.initShareH5Url("COURSE", title, courseId!!)
        val web = UMWeb(initShareH5Url)
        web.title = title
        web.setThumb(UMImage(context, picUrl))
        web.description = "更多大咖专家直播，海量科普视频……点击链接，发现更多惊喜（此仙草，非彼仙草）！"
        // Only onResult and onCancel show a toast; start and error are ignored.
        ShareAction(activity).withMedia(web)
            .setPlatform(platform)
            .setCallback(shareListener).share()
    }

    /**
     * Holds the fragment weakly so the bus does not keep it alive, and calls it only while it is
     * added.
     */
    private class BuxReceive(fragment: CoursePlayerDetialFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<CoursePlayerDetialFragment> = WeakReference<CoursePlayerDetialFragment>(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg != null) {
                if (msg.arg1 == 4001) { // 4001: 显示分享弹窗
                    val fragment = mfragment.get()
                    if (fragment != null && fragment.isAdded) fragment.showSharePopup()
                }
            }
        }
    }
}
