/*
 * Shows one of three lists (chosen by an int argument) as a horizontal strip of category tabs over
 * a ViewPager2 of pages. When the activity is created, the fragment reads the type, sets up the
 * toolbar and tab strip, and then asks the presenter for categories. The presenter's
 * cmsCategorySuc callback fills the tabs and builds the pager from the same list, so tab positions
 * match page positions. selectIndex is shared by the tab click listener and the page callback,
 * which keeps the two in step. The toolbar's edit toggle changes only its own icons and posts bus
 * events for listeners elsewhere.
 */
package cn.zenrito.mine.link.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentLikePageBinding
import cn.zenrito.mine.link.adapter.TypesTitleAdapter
import cn.zenrito.mine.link.adapter.VideoPageAdapter
import cn.zenrito.mine.link.presenter.LikePagePresenter
import cn.zenrito.mine.link.presenter.contract.LikePageContract
import cn.zenrito.mine.link.presenter.model.CmsCategoryModel
import com.gyf.immersionbar.ImmersionBar

class LikePageFragment : BasePresentFragment<LikePageContract.View, LikePagePresenter>(), LikePageContract.View {
    private var tabAdapter: TypesTitleAdapter? = null
    private var mViewBinding: FragmentLikePageBinding? = null
    private var type = 0//1:待购课程，2：我的收藏，其他：我的点赞
    /**
     * Position of the selected tab and page. It starts at 0 and is written only by the tab and
     * page listeners.
     */
    private var selectIndex = 0
    /**
     * Whether the toolbar is in edit mode. The right icon flips it, and the cancel text clears it.
     */
    private var isEdit = false

    companion object {
        /**
         * Stores type under the key "type", which onActivityCreated reads back. A fragment built
         * without arguments skips all setup.
         */
        fun newInstance(type: Int): LikePageFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = LikePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): LikePagePresenter {
        return LikePagePresenter(this)
    }

    /**
     * Passes immBar from the binding, so this must run after onCreateView has inflated it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentLikePageBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns when the fragment is detached, so no title, view or data setup happens.
        if (context == null) return
        initImmersionBar()
        arguments?.let {
            // getInt gives 0 when the key is missing, and 0 selects the third title.
            type = it.getInt("type")
            initTitle()
            initView()
            initData()
        }

    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_setting)
        mViewBinding?.viewTitle?.tvToolbarRight?.text = getString(R.string.cancel)
        // Any type other than 1 or 2, including 3, gets the third title here. This runs before
        // initViewPager2 maps 3 to 1.
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = if(type == 1) "待购课程" else if (type == 2) "我的收藏" else "我的点赞"
        mViewBinding?.viewTitle?.imvToolbarLift?.apply {
            setOnClickListener {
                if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                    _mActivity?.onBackPressed()
                }
            }
        }
        // Cancel leaves edit mode without posting 4003. It restores the settings icon and hides
        // itself.
        mViewBinding?.viewTitle?.tvToolbarRight?.setOnClickListener {
            isEdit = false
            mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_setting)
            mViewBinding?.viewTitle?.tvToolbarRight?.visibility = View.GONE
            // 4004: leave edit mode
            BusProvider.newInstance().post(EventMessage.getSimpleEMsg(4004, null))
        }

        mViewBinding?.viewTitle?.imvToolbarRight?.apply {
            setOnClickListener {
                // The right icon switches edit mode on and off. It shows the delete icon while
                // editing and the settings icon otherwise; both taps post 4003, the second deletes.
                if (isEdit) {
                    isEdit = false
                    mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_setting)
                    mViewBinding?.viewTitle?.tvToolbarRight?.visibility = View.GONE
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(4003, null))
                } else {
                    isEdit = true
                    mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_delete)
                    mViewBinding?.viewTitle?.tvToolbarRight?.visibility = View.VISIBLE

                    // 4003: enter edit mode
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(4003, null))
                }
            }

        }


    }

    private fun initView() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // selectIndex is still 0 here, because no tab or page event has run yet.
        tabAdapter = TypesTitleAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter

    }

    private fun initData() {
        // The result comes back through cmsCategorySuc, which builds the tabs and the pager.
        mPresenter?.getCmsCategory(10)
    }

    private fun initViewPager2(cates: MutableList<out CmsCategoryModel>) {

        // Rewrites the field, so the pages for type 3 are built as type 1, and later reads of type
        // also see 1.
        if (type == 3) {
            type = 1
        }
        val tAdapter = VideoPageAdapter(childFragmentManager, lifecycle, cates, type)
        mViewBinding?.vpViewpage2?.adapter = tAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Both listeners set selectIndex before moving the other view. For example,
                // tapping tab 2 sets selectIndex to 2 and then currentItem to 2. onPageSelected(2)
                // then finds the index equal and does nothing, so the two listeners do not loop.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vpViewpage2?.currentItem = position

                }
            }

        })
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe moves the tab highlight and scrolls the strip so the selected tab is
                // visible. The pager has already changed, so it is not set again.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })

    }


    override fun cmsCategorySuc(cates: MutableList<out CmsCategoryModel>) {
        // Tabs get the list before the pager is built, so both use the same cates in the same
        // order.
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }
}
