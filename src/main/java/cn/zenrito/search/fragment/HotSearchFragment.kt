/*
 * Shows a search start screen with a grid of search types, a grid of hot words loaded through
 * SearchPresenter, and a tag cloud of past searches kept in MMKV. The paramVo argument from
 * newInstance picks both the hot-word request and the storage key, so each paramVo value has its
 * own history. Setup runs in onActivityCreated in a fixed order: views and adapters first, then
 * listeners on those adapters, then data loading. historyList is the in-memory history; every
 * change to it is followed by saveHistory, notifyDataChanged on the tag adapter and showHistory.
 */
package cn.zenrito.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key
import cn.zenrito.search.R
import cn.zenrito.search.adapter.HotWorkAdapter
import cn.zenrito.search.adapter.SearchTypeAdapter
import cn.zenrito.search.databinding.FragmentHotSearchBinding
import cn.zenrito.search.presenter.SearchPresenter
import cn.zenrito.search.presenter.contract.SearchContract
import cn.zenrito.search.presenter.model.HotWordModel
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

/**
 * 说明：热词搜索界面
 **/
class HotSearchFragment : BasePresentFragment<BaseContract.BaseView, SearchPresenter>(), SearchContract.HotView {
    override fun initPresenter(): SearchPresenter = SearchPresenter(this)

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_fafafa)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    private var mViewBinding: FragmentHotSearchBinding? = null
    /**
     * Read from the arguments in onActivityCreated; 0 until then or when the key is missing.
     */
    private var paramVo: Int = 0
    private var searchTypeAdapter: SearchTypeAdapter? = null
    private var mHotWorkAdapter: HotWorkAdapter? = null
    /**
     * Built as SEARCH_HISTORY_LIST plus "_" and paramVo, so histories for different paramVo values
     * are stored apart.
     */
    private var historyKey: String = ""
    /**
     * Kept in the order terms were first searched; entries are unique because every add first
     * checks contains.
     */
    private var historyList: ArrayList<String> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentHotSearchBinding
        .inflate(inflater, container, false)
        .also { mViewBinding = it }
        .root

    companion object {
        /**
         * Puts paramVo in the arguments Bundle so it is read back by onActivityCreated.
         */
        fun newInstance(paramVo: Int): HotSearchFragment = Bundle().run {
            putInt("paramVo", paramVo)
            HotSearchFragment().also { it.arguments = this }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }

        // getInt falls back to 0 when the key is absent; the elvis return only stops setup when
        // there is no arguments Bundle at all.
        paramVo = arguments?.getInt("paramVo", 0) ?: return
        historyKey = "${Key.AuthorityKey.SEARCH_HISTORY_LIST}_$paramVo"
        // initView must run before onViewClick, which attaches listeners to adapters created
        // there, and before initData, which refreshes specAdapter.
        initView()
        onViewClick()
        initData()
    }

    private fun initView() {
        // 推荐金刚区
        mViewBinding?.rvSearchType?.layoutManager = GridLayoutManager(context, 3)
        searchTypeAdapter = SearchTypeAdapter(requireContext()).also {
            mViewBinding?.rvSearchType?.adapter = it
        }
        // Fills the type grid from a string resource; the click listener maps an item's position
        // in this list to a searchType.
        searchTypeAdapter?.setNewList(resources.getStringArray(R.array.search_type_name).asList())
        // 热词区域
        mViewBinding?.rvHotWork?.layoutManager = GridLayoutManager(context, 2)
        mHotWorkAdapter = HotWorkAdapter(requireContext()).also { mViewBinding?.rvHotWork?.adapter = it }
        // 搜索历史
        specAdapter = object : TagAdapter<String>(historyList) {
            override fun getView(parent: FlowLayout?, position: Int, his: String): View = LayoutInflater.from(context)
                .inflate(R.layout.item_history_lable, parent, false)
                .let { it as LinearLayout }
                .also {
                    it.findViewById<TextView>(cn.zenrito.views.R.id.tv_lable_name).text = his
                }
        }

        mViewBinding?.tfSearchHistory?.adapter = specAdapter
    }

    private var specAdapter: TagAdapter<String>? = null

    private fun onViewClick() {
        // 取消按钮
        mViewBinding?.tvCancel?.setOnClickListener {
            if (clickControl(mViewBinding?.tvCancel)) {
                hideSoftInput()
                _mActivity.onBackPressed()
            }
        }

        // Returns false in every case, so the key event is not marked as handled.
        mViewBinding?.edtHotkey?.setOnEditorActionListener { v, actionId, event ->
            // 软键盘搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = mViewBinding?.edtHotkey?.text?.toString()?.trim()
                // Blank input, including input that is only spaces, does nothing because the text
                // is trimmed first.
                if (!content.isNullOrEmpty() && content.isNotEmpty()) {
                    start(SearchResultFragment.newInstance(content))
                    if (!historyList.contains(content)) {
                        historyList.add(content)
                        saveHistory()
                        specAdapter?.notifyDataChanged()
                        showHistory()
                    }
                    mViewBinding?.edtHotkey?.setText("")
                }
            }
            false
        }

        searchTypeAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                val content = mViewBinding?.edtHotkey?.text?.toString()?.trim()
                // The route depends only on whether the field is empty: blank text goes to
                // "/input/search/hot", anything else to "/type/search/hot".
                val path = if (content.isNullOrEmpty()) "/input/search/hot" else "/type/search/hot"
                if (clickControl(position)) {
                    when (position) {
                        // For example, tapping position 2 with "abc" typed opens
                        // "/type/search/hot" with searchType 2 and searchValue "abc"; positions 6
                        // and above only show a toast.
                        0, 1, 2, 3, 4, 5 -> ARouter.getInstance().build(path).withInt("searchType", position).withString("searchValue", content).navigation()
                        else -> ToastHelper.showToast("敬请期待")
                    }
                    mViewBinding?.edtHotkey?.setText("")
                }
            }
        })

        mHotWorkAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    // Uses the name of the tapped hot word as the query; nothing happens if the
                    // item or its name is null.
                    val content = mHotWorkAdapter?.getMListItem(position)?.name
                    if (content != null) {
                        start(SearchResultFragment.newInstance(content))
                        mViewBinding?.edtHotkey?.setText(content)
                        if (!historyList.contains(content)) {
                            historyList.add(content)
                            saveHistory()
                            specAdapter?.notifyDataChanged()
                            showHistory()
                        }
                        mViewBinding?.edtHotkey?.setText("")
                    }
                }
            }
        })

        mViewBinding?.tfSearchHistory?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                if (clickControl(position)) {
                    // Indexes historyList directly, relying on tag positions matching that list.
                    val content = historyList[position]
                    start(SearchResultFragment.newInstance(content))
                    mViewBinding?.edtHotkey?.setText(content)
                }
                // Runs whether or not clickControl lets the click through.
                mViewBinding?.edtHotkey?.setText("")
                return false
            }
        })

        mViewBinding?.tvClearHistory?.setOnClickListener {
            if (clickControl(mViewBinding?.tvClearHistory)) {
                historyList.clear()
                // Writes an empty string rather than removing the key; initData treats an empty
                // value as no history.
                MMKvManager.putString(historyKey, "")
                specAdapter?.notifyDataChanged()
                showHistory()
                ToastHelper.showToast("清除成功")
            }
        }
    }

    private fun initData() {
        mPresenter?.getHotword(paramVo)
        // Reads the history saved by saveHistory, for example "a;b" becomes ["a","b"]; a term that
        // itself contains ";" comes back as separate entries.
        MMKvManager.getString(historyKey).let { his ->
            if (!his.isNullOrEmpty() && his.isNotEmpty()) {
                his.split(";").let {
                    historyList.addAll(it)
                    specAdapter?.notifyDataChanged()
                }
            }
        }
        // Called even when nothing was loaded, so the history section is hidden for an empty list.
        showHistory()
    }

    private fun showHistory() {
        // The title, the tag cloud and the clear button are always shown or hidden together.
        val isShow = if (historyList.isNotEmpty()) View.VISIBLE else View.GONE
        mViewBinding?.tvHistoryTitle?.let { it.visibility = isShow }
        mViewBinding?.tfSearchHistory?.let { it.visibility = isShow }
        mViewBinding?.tvClearHistory?.let { it.visibility = isShow }
    }

    private fun saveHistory() {
        // Joins entries with ";", for example ["a","b","c"] gives "a;b;c"; an empty list stores
        // "".
        var history = ""
        for (his in historyList) {
            history = if (history.isEmpty()) his else "$history;$his"
        }
        MMKvManager.putString(historyKey, history)
    }

    /**
     * Called with the result of the getHotword request made in initData.
     */
    override fun getHotwordSuc(hotword: HotWordModel) {
        mHotWorkAdapter?.setNewList(hotword.data)
        mViewBinding?.tvHotkeyTitle?.let {
            // The hot-word title is hidden when the returned list is empty, leaving only an empty
            // grid.
            it.visibility = if (hotword.data.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
