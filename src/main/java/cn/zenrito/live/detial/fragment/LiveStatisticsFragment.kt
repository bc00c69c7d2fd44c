/*
 * Shows the statistics of one live session in a three-column grid. newInstance stores the session
 * id in the arguments, and onActivityCreated reads it back, builds the title bar and the grid,
 * then asks LiveStatisticsPresenter for the counts. The presenter answers through liveCount, which
 * turns the model into three strings for LiveStatisticsAdapter. The binding, liveId and adapter
 * are filled in that order and later steps dereference them with !!, so the call order in
 * onActivityCreated must be kept.
 */
package cn.zenrito.live.detial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.live.R
import cn.zenrito.live.databinding.FragmentLiveStatisticsBinding
import cn.zenrito.live.detial.adapter.LiveStatisticsAdapter
import cn.zenrito.live.detial.presenter.LiveStatisticsPresenter
import cn.zenrito.live.detial.presenter.contract.LiveStatisticsContract
import cn.zenrito.live.detial.presenter.model.LiveCountModel
import com.gyf.immersionbar.ImmersionBar

class LiveStatisticsFragment : BasePresentFragment<LiveStatisticsContract.View, LiveStatisticsPresenter>(), LiveStatisticsContract.View {

    private var mViewBinding: FragmentLiveStatisticsBinding? = null
    /**
     * Assigned from the arguments in onActivityCreated before initData reads it with !!.
     */
    private var liveId: Int? = null
    private var countAdapter: LiveStatisticsAdapter? = null

    companion object {
        fun newInstance(liveId: Int): LiveStatisticsFragment {
            val args = Bundle()
            args.putInt("liveId", liveId)
            val fragment = LiveStatisticsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): LiveStatisticsPresenter {
        return LiveStatisticsPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mViewBinding?.immBar)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentLiveStatisticsBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments, setup stops here, so no title, grid or request is set
        // up.
        context ?: return
        val mBundle = arguments ?: return
        // A missing key yields 0, and that 0 is then sent to the server as the liveId.
        liveId = mBundle.getInt("liveId", 0)
        initImmersionBar()
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "数据统计"
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            val mView = mViewBinding?.viewTitle?.imvToolbarLift
            // The host activity is finished only when clickControl accepts this view.
            if (clickControl(mView)) {
                _mActivity?.finish()
            }
        }
    }

    private fun initView() {
        countAdapter = LiveStatisticsAdapter(requireContext())
        // Three columns so that the three values from liveCount fill exactly one row.
        mViewBinding!!.rvStatistics.layoutManager = GridLayoutManager(requireContext(), 3)
        mViewBinding!!.rvStatistics.adapter = countAdapter
    }

    private fun initData() {
        // The presenter closes this loading state in both its success and error callbacks.
        showLoading()
        mPresenter!!.getLiveCount(liveId!!)
    }

    override fun liveCount(count: LiveCountModel) {
        // The list order fixes the cell order: duration text, then likes, then visits; for
        // example, likeCount 12 and visitCount 340 give "12" and "340" after the duration string.
        countAdapter!!.setNewList(arrayListOf(count.durationString,
                count.likeCount.toString(), count.visitCount.toString()))
    }
}
