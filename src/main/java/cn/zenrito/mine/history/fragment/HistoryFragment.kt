/*
 * Shows a browse-history screen: a three-column grid of tags from a string array sits above a
 * ViewPager2 with one page per tag, and picking either one moves the other through the shared
 * selectIndex. The toolbar switches an edit mode on and off. Each switch is saved to MMKV and
 * posted on the bus as message 402. Tapping the delete icon while editing first posts message 403.
 * Setup runs in onActivityCreated, after the binding exists, and starts on the page passed in as
 * "pageNum".
 */
package cn.zenrito.mine.history.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.http.Key
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentHistoryBinding
import cn.zenrito.mine.history.adapter.PagerFragmentAdapter
import cn.zenrito.mine.history.adapter.TagsAdapter
import cn.zenrito.mine.history.presenter.HistoryPresenter
import cn.zenrito.mine.history.presenter.contract.HistoryContract
import cn.zenrito.mine.history.search.fragment.SearchHistoryFragment
import com.gyf.immersionbar.ImmersionBar

class HistoryFragment : BasePresentFragment<BaseContract.BaseView, HistoryPresenter>(),
    HistoryContract.View {

    /**
     * Set in onCreateView; every view access goes through ?. so it does nothing while this is
     * null.
     */
    private var mViewBinding: FragmentHistoryBinding? = null
    private var mTagsAdapter: TagsAdapter? = null
    /**
     * Position of the highlighted tag and current page; both listeners compare against it first,
     * so a change one side pushes to the other is not applied twice.
     */
    private var selectIndex = 0
    private var pager2Adapter: PagerFragmentAdapter? = null
    private var isEdit = false
    private var pageNum = 0

    override fun initPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_fafafa)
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
        mViewBinding = FragmentHistoryBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments all setup is skipped, so a fragment not made by
        // newInstance shows no title actions and no pages.
        context ?: return
        arguments ?: return
        pageNum = requireArguments().getInt("pageNum", 0)
        // Stores the current flag, false on a fresh fragment, so the saved key starts out matching
        // this screen instead of a value left from before.
        MMKvManager.putBoolean(key = Key.AuthorityKey.EDIT_BROWSE_HISTORY_KEY, value = isEdit)
        initTitle()
        initView()
    }


    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight2?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_search)
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(R.drawable.ic_black_edit)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "浏览历史"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(it)) {
                _mActivity?.onBackPressed()
            }
        }
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            if (clickControl(it)) {
                start(SearchHistoryFragment.newInstance())
            }
        }
        // With editing off, a tap only calls setEdit and turns it on; with editing on, the tap
        // posts 403 if clickControl allows it, then setEdit turns editing off either way.
        mViewBinding?.viewTitle?.imvToolbarRight2?.setOnClickListener {
            // In edit mode this icon is the delete button
            if (isEdit) {
                if (clickControl(it)) {
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(what = 403, obj = null))
                }
            }
            setEdit()
        }
        // This text is shown only in edit mode, so it leaves edit mode without posting 403.
        mViewBinding?.viewTitle?.tvToolbarRight?.setOnClickListener {
            setEdit()
        }
    }

    private fun setEdit() {
        // The icon, text visibility, stored key and bus event that follow all use the new value.
        isEdit = !isEdit
        mViewBinding?.viewTitle?.tvToolbarRight?.visibility = if (isEdit) View.VISIBLE else View.GONE
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource( if (isEdit) R.drawable.ic_black_delete else R.drawable.ic_black_edit)
        MMKvManager.putBoolean(key = Key.AuthorityKey.EDIT_BROWSE_HISTORY_KEY, value = isEdit)
        // Notify the pages that edit mode changed
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(what = 402, obj = isEdit))

    }

    private fun initView() {
        mTagsAdapter = TagsAdapter(requireContext())
        // The tags are laid out in three columns.
        mViewBinding?.rvTypesTitle?.layoutManager = GridLayoutManager(context, 3)
        mViewBinding?.rvTypesTitle?.adapter = mTagsAdapter
        val cates = resources.getStringArray(R.array.history_tags).asList()
        mTagsAdapter?.setNewList(cates)
        mTagsAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Clicking the tag that is already selected does nothing.
                if (selectIndex != position) {
                    selectIndex = position
                    mTagsAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    // The resulting onPageSelected finds selectIndex already equal and skips its
                    // update.
                    mViewBinding?.vp2Pages?.setCurrentItem(position)
                }
            }
        })
        initViewPager2(cates)
    }

    private fun initViewPager2(cates: List<String>) {
        // Page fragments are managed by this fragment's child manager and lifecycle.
        pager2Adapter = PagerFragmentAdapter(childFragmentManager, lifecycle, cates)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        mViewBinding?.vp2Pages?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Runs for swipes, so the tag highlight and its scroll position follow the page.
                if (selectIndex != position) {
                    selectIndex = position
                    mTagsAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })

        // Called after the callback is registered so the tags follow the starting page; pageNum 2,
        // for example, selects the third tag.
        mViewBinding?.vp2Pages?.setCurrentItem(pageNum, true)
    }

    companion object {
        /**
         * The page index is read back in onActivityCreated under the same "pageNum" key,
         * defaulting to 0.
         */
        fun newInstance(pageNum: Int): HistoryFragment {
            val fragment = HistoryFragment()
            val bundle = Bundle()
            bundle.putInt("pageNum", pageNum)
            fragment.arguments = bundle
            return fragment
        }
    }
}
