/*
 * Shows the hot-activity list in a vertical RecyclerView under a toolbar with a back button, or an
 * empty view when there are no items. onCreateView inflates the layout and binds the included
 * toolbar, and onActivityCreated then sets the title and creates the adapter, so both bindings
 * exist before either runs. Each onResume asks the presenter for the list, and the presenter
 * answers through getActivityListSuc, which switches between the list and the empty view. Tapping
 * an item passes that item's param to BannerJumpUtils.
 */
package cn.zenrito.activity.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.activity.adapter.HotActivityAdapter
import cn.zenrito.activity.model.HotActivityModel
import cn.zenrito.activity.presenter.HotActivityPresenter
import cn.zenrito.activity.presenter.contract.HotActivityContract
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.jump.BannerJumpUtils
import cn.zenrito.home.R
import cn.zenrito.home.databinding.FragmentHotActivityBinding
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HotActivityFragment : BasePresentFragment<HotActivityContract.View, HotActivityPresenter>(),
    HotActivityContract.View, OnRefreshListener, OnLoadMoreListener {

    private var mViewBinding: FragmentHotActivityBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var hotActivityAdapter: HotActivityAdapter? = null

    override fun initPresenter(): HotActivityPresenter {
        return HotActivityPresenter(this)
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


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentHotActivityBinding.inflate(inflater, container, false)
        // The non-null assertion holds because mViewBinding was assigned on the line above.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "热点活动"

        mToobarViewBinding?.imvToolbarLift?.setOnClickListener { _: View? ->
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }


    private fun initView() {
        // The layout manager and adapter are set here, before onResume first runs, so the first
        // result from getActivityListSuc already has an adapter to fill.
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        hotActivityAdapter = HotActivityAdapter(requireContext())
        mViewBinding?.recyclerview?.adapter = hotActivityAdapter
        hotActivityAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // position indexes the adapter's listData, which holds the HotActivityModel items
                // given to setNewList in getActivityListSuc.
                val hotActivityModel:HotActivityModel = adapter?.listData?.get(position) as HotActivityModel
                val param:HotActivityModel.Param? = hotActivityModel.param
                // h5 items open their url, other items jump to a page by type name and page id
                if(TextUtils.equals(param?.type,"h5")){
                    BannerJumpUtils.dealWithLink(param?.type,param?.url)
                }else{
                    // A null param also lands here, because TextUtils.equals(null, "h5") is false,
                    // so both arguments are then null.
                    BannerJumpUtils.dealWithLink(param?.type_name,param?.pageid)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including a return from a page opened by an item tap,
        // not only on first display.
        mPresenter?.getActivityList()
    }

    override fun getActivityListSuc(dataList: List<HotActivityModel>) {
        // For an empty list the adapter is left untouched, so earlier items stay in it but are
        // hidden behind the empty view.
        if(dataList.isEmpty()){
            mViewBinding?.recyclerview?.visibility = View.GONE
            mViewBinding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
        }else{
            mViewBinding?.recyclerview?.visibility = View.VISIBLE
            mViewBinding?.viewEmpty?.llEmptyView?.visibility = View.GONE
            hotActivityAdapter?.setNewList(dataList)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    companion object {
        /**
         * The fragment gets an empty arguments Bundle; no values are passed in.
         */
        fun newInstance(): HotActivityFragment {
            val args = Bundle()
            val fragment = HotActivityFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
