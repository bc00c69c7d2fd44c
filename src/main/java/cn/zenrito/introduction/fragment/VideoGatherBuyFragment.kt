/*
 * Shows a series of lessons in a two-column grid, loads its details through the presenter, and
 * lets the user buy the series or open a lesson. newInstance packs the arguments, and
 * onActivityCreated reads them, builds the toolbar and list, and calls getClassDetial.
 * getClassDetialSuc stores the result in courseInfo and fills in the price, cover and list. It
 * also styles the price and button by whether the series is bought. The purchase button opens
 * CoursePurchaseFragment with request code 10, and a RESULT_OK for that code reloads the details.
 */
package cn.zenrito.introduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.introduction.adapter.ClassDetialAdapter
import cn.zenrito.introduction.presenter.ExpertIintroducePresenter
import cn.zenrito.introduction.presenter.contract.ExpertIintroduceContract
import cn.zenrito.introduction.presenter.model.ClassDetialModel
import cn.zenrito.playvideo.presenter.model.VideoInfoModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentVideoGatherBuyBinding
import cn.zenrito.utils.GlideUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import me.yokeyword.fragmentation.ISupportFragment

class VideoGatherBuyFragment : BasePresentFragment<BaseContract.BaseView, ExpertIintroducePresenter>(),
    ExpertIintroduceContract.VideoGatherBuyView {

    /**
     * Read from the arguments in onActivityCreated, where it falls back to 0 if the key is
     * missing; it is sent to getClassDetial and as courseId when a lesson is tapped.
     */
    private var expertId: Int? = null
    /**
     * Only the value 1 selects the first toolbar title; any other value, including the default 0,
     * selects the second.
     */
    private var type: Int? = null
    private var mViewBinding: FragmentVideoGatherBuyBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var classDetialAdapter: ClassDetialAdapter? = null
    /**
     * Stays null until getClassDetialSuc runs, so purchase taps before the first load do nothing.
     */
    private var courseInfo: ClassDetialModel? = null

    override fun initPresenter(): ExpertIintroducePresenter {
        return ExpertIintroducePresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    companion object {
        fun newInstance(expertId: Int, type: Int): VideoGatherBuyFragment {
            val bundle = Bundle()
            bundle.putInt("expertId", expertId)
            bundle.putInt("type", type)
            val fragment = VideoGatherBuyFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentVideoGatherBuyBinding.inflate(inflater, container, false)
        // Binds onto the toolbar view inside the layout that was just inflated, so both bindings
        // refer to the same views.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // Returns early when there is no context or no arguments, leaving the bar, title and list
        // unset; the key listener is still added.
        if (context == null) return
        val bundle = arguments ?: return

        initImmersionBar()
        // These keys match the ones newInstance writes.
        expertId = bundle.getInt("expertId", 0)
        type = bundle.getInt("type", 0)

        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.tvToolbarTitle?.text = if (type == 1) "课程购买" else "直播购买"
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // Going back happens only when clickControl returns true for this view.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }


    private fun initView() {
        mViewBinding?.rvVideoList?.layoutManager = GridLayoutManager(context, 2)
        classDetialAdapter = ClassDetialAdapter(requireContext())
        mViewBinding?.rvVideoList?.adapter = classDetialAdapter
        classDetialAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Navigating needs clickControl to pass for this position and expertId to be set;
                // the player is always told isBuy is true.
                if (clickControl(position) && expertId != null) {
                    val postcard = ARouter.getInstance().build("/courseplayer/play")
                    // The series plays from the tapped lesson (playIndex).
                    postcard.withInt("courseId", expertId!!)
                        .withInt("playIndex", position)
                        .withBoolean("isBuy", true)
                        .navigation()
                }
            }

        })

        mViewBinding?.tvPurchaseCourse?.setOnClickListener {
            // Purchasing starts only after the details have loaded with buy false; a tap while buy
            // is null or true is ignored.
            if (clickControl(mViewBinding?.tvPurchaseCourse) && courseInfo?.buy != null && !courseInfo!!.buy) {
                val videoInfoModel = VideoInfoModel()
                videoInfoModel.previewUrl = courseInfo?.headUrl
                videoInfoModel.name = courseInfo?.name
                // Price, sales count and courseId are copied from the loaded details into the
                // model that CoursePurchaseFragment receives.
                videoInfoModel.realPrice = courseInfo?.price!!
                videoInfoModel.salesCount = courseInfo?.salesCount!!
                videoInfoModel.videoId = courseInfo?.courseId!!
                videoInfoModel.isGather = true
                // Request code 10 must match the check in onFragmentResult, or a completed
                // purchase will not trigger a reload.
                startForResult(CoursePurchaseFragment.newInstance(videoInfoModel), 10)
            }
        }

        // This is the first load of the details; the result arrives in getClassDetialSuc.
        showLoading()
        mPresenter?.getClassDetial(expertId!!)
    }


    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only RESULT_OK from request 10 reloads; any other result leaves the screen unchanged.
        if (resultCode == ISupportFragment.RESULT_OK && requestCode == 10) {
            showLoading()
            mPresenter?.getClassDetial(expertId!!)
        }
    }

    override fun getClassDetialSuc(classInfo: ClassDetialModel) {
        courseInfo = classInfo
        mViewBinding?.tvPrice?.text =
            NumberUtils.priceToKeepZerosStandard(classInfo.price, 2, false)
        GlideUtils.loadUrl(mViewBinding?.imvCouserHead!!, classInfo.headUrl, R.drawable.ic_banner_def)
        // The grid is filled from childList, and its positions are the playIndex values sent when
        // a lesson is tapped.
        classDetialAdapter?.setNewList(classInfo.childList)

        // A bought series gets cl_f8f8f8 for the price and currency text and the
        // shape_f8f8f8_rad24 button; an unbought one gets cl_1c1c1c and shape_88c1a9_rad20.
        mViewBinding?.tvPrice?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (classInfo.buy) R.color.cl_f8f8f8 else R.color.cl_1c1c1c
            )
        )
        mViewBinding?.tvRmb?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (classInfo.buy) R.color.cl_f8f8f8 else R.color.cl_1c1c1c
            )
        )
        mViewBinding?.tvPurchaseCourse?.setBackgroundResource(if (classInfo.buy) R.drawable.shape_f8f8f8_rad24 else R.drawable.shape_88c1a9_rad20)

    }

}
