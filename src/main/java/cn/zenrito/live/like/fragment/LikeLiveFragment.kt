/*
 * Shows a horizontal row of category tabs above a ViewPager2 of category pages. onActivityCreated
 * reads the type and edit flag from the arguments, registers a bus receiver, sets up the tabs and
 * asks the presenter for categories. cmsCategorySuc then fills the tabs and builds the pager from
 * the same list, so tab positions match page positions. Tab taps and page swipes both write
 * selectIndex, and edit-mode messages from the bus reach setEdit.
 */
package cn.zenrito.live.like.fragment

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
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.live.buycourse.adapter.CoursesTabsAdapter
import cn.zenrito.live.buycourse.presenter.PurchasedCoursePresenter
import cn.zenrito.live.buycourse.presenter.contract.PurchasedCourseContract
import cn.zenrito.live.databinding.FragmentLikeLiveBinding
import cn.zenrito.live.like.adapter.LikePagerFragmentAdapter
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LikeLiveFragment :
    BasePresentFragment<PurchasedCourseContract.View, PurchasedCoursePresenter>(),
    PurchasedCourseContract.View {

    private var mViewBinding: FragmentLikeLiveBinding? = null
    /**
     * Stays 10 when the argument is absent; initData sends 50 to getCmsCategory for 10 and 60 for
     * any other value.
     */
    private var type: Int = 10
    private var isEdit: Boolean = false
    private var tabAdapter: CoursesTabsAdapter? = null
    /**
     * Shared by the tab click listener and the page change callback; each compares before writing,
     * so a change made by one is not applied again by the other.
     */
    var selectIndex: Int = 0
    private var pager2Adapter: LikePagerFragmentAdapter? = null
    private var busReceiver: BuxReceive? = null

    override fun initPresenter(): PurchasedCoursePresenter? {
        return PurchasedCoursePresenter(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mViewBinding = FragmentLikeLiveBinding.inflate(
            inflater,
            container,
            false
        )
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        arguments?.let {
            type = it.getInt("type", 10)
            isEdit = it.getBoolean("isEdit")
            // A receiver left from an earlier pass is unregistered before the new one is
            // registered, so the fragment does not hold two subscriptions.
            busReceiver?.let { old -> BusProvider.newInstance().unregister(old) }
            val receiver = BuxReceive(this)
            busReceiver = receiver
            BusProvider.newInstance().register(receiver)
            initTypes()
            initData()
        }

    }

    override fun onDestroyView() {
        // Pairs with the register call in onActivityCreated, so the bus stops delivering once the
        // view is gone.
        busReceiver?.let { BusProvider.newInstance().unregister(it) }
        busReceiver = null
        super.onDestroyView()
    }

    /**
     * Holds the fragment weakly, so the bus registration does not keep a destroyed fragment in
     * memory; messages that arrive after it is collected are dropped.
     */
    private class BuxReceive(element: LikeLiveFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<LikeLiveFragment>

        init {
            mfragment = WeakReference(element)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            msg?.let {
                // 402：切换编辑模式
                if (it.arg1 == 402) {
                    // msg.obj is cast to Boolean, so a 402 message has to carry one.
                    mfragment.get()?.let { fragment ->
                        fragment.setEdit(msg.obj as Boolean)
                    }
                }
            }
        }
    }

    private fun initTypes() {
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabAdapter = CoursesTabsAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
        tabAdapter?.itemClickListener = object: BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // A tap on the selected tab is ignored; for any other tab, onPageSelected then
                // finds selectIndex already equal and does nothing.
                if (selectIndex != position){
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vp2Pages?.setCurrentItem(position)
                }
            }
        }
    }


    private fun initViewPager2(cates: List<LiveCmsCategoryModel>) {
        // childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        pager2Adapter = LikePagerFragmentAdapter(childFragmentManager, lifecycle, cates, this.type)
        pager2Adapter?.setEdit(isEdit)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        mViewBinding?.vp2Pages?.registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })

    }

    private fun initData() {
        showLoading()
        // The result comes back through cmsCategorySuc.
        mPresenter?.getCmsCategory(if (type == 10) 50 else 60)
    }

    /**
     * Stores the flag and passes it to the pager adapter, which applies it to pages it creates
     * from then on.
     */
    private fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        pager2Adapter?.setEdit(isEdit)
    }
    companion object {
        /**
         * The type and edit flag go into the arguments Bundle, which onActivityCreated reads back
         * and the framework keeps when it recreates the fragment.
         */
        fun newInstance(type: Int, isEdit: Boolean): LikeLiveFragment {
            val bundle = Bundle().apply {
                putInt("type", type)
                putBoolean("isEdit", isEdit)
            }
            return LikeLiveFragment().apply {
                arguments = bundle
            }
        }
    }
    override fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>) {
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }
}
