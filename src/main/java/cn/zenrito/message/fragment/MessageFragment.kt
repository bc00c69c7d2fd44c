/*
 * Shows a pageable list of messages with pull-to-refresh and load-more, plus an edit mode in which
 * messages can be selected and deleted. The fragment asks MessagePresenter for a page number, and
 * the presenter answers through getMessageListSuc or deleteMessageSuc. Page 1 replaces the list
 * and later pages append to it. The isEdit flag is shared by the toolbar's right button, the item
 * click handler and the cancel button, and each of them keeps the icon, the adapter's edit state
 * and the edit bar in step. A successful delete reloads from page 1.
 */
package cn.zenrito.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.home.R
import cn.zenrito.home.databinding.FragmentMessageBinding
import cn.zenrito.message.adapter.MessageAdapter
import cn.zenrito.message.presenter.MessagePresenter
import cn.zenrito.message.presenter.contract.MessageContract
import cn.zenrito.message.presenter.model.MessageModel
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MessageFragment : BasePresentFragment<MessageContract.View, MessagePresenter>(), MessageContract.View, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentMessageBinding? = null
    private var messageAdapter: MessageAdapter? = null
    /**
     * Last page that loaded with data. Load-more asks for pageNum + 1, and a page 1 result resets
     * it.
     */
    private var pageNum = 1
    /**
     * Fragment-side copy of everything shown, used only to decide whether the list, the right
     * toolbar button and the empty view are visible.
     */
    private var messages: ArrayList<MessageModel.DataBean> = ArrayList()
    companion object {
        // Builds the fragment with an empty argument bundle; nothing is read from it here.
        fun newInstance(): MessageFragment {
            val args = Bundle()
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): MessagePresenter? {
        return MessagePresenter(this)
    }

    /**
     * Passes immBar from the binding, so this needs onCreateView to have set mViewBinding first.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentMessageBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Setup order matters: initView creates the adapter that the handlers from initViewClick and
     * the results requested by initData work on. When there is no context, nothing is set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        if (null == context) {
            return
        }

        initImmersionBar()
        initTitle()
        initView()
        initViewClick()
        initData()
    }

    /**
     * True while messages can be selected. The right toolbar button then shows the delete icon and
     * the edit bar is visible.
     */
    private var isEdit = false
    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_setting)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "系统消息"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            // In edit mode the button acts as delete: it gathers the selected ids, leaves edit
            // mode, and sends the ids to the presenter only if at least one was selected.
            // Otherwise the loading view shown just before is closed again.
            if (isEdit) {
               if (!clickControl(mViewBinding?.viewTitle?.imvToolbarRight)) return@setOnClickListener
               // When the adapter holds no items, this block is skipped and edit mode is not left.
               messageAdapter?.itemCount?.let {
                   if (it > 0) {
                       showLoading()
                       // Collect the ids of all selected messages
                       val listId = arrayListOf<Int>()
                       for (i in 0 until it) {
                           val id = messageAdapter?.getMListItem(i)?.messageId
                           val select = messageAdapter?.getMListItem(i)?.isSelected
                           if (null != id) {
                               if (select!!) {
                                   listId.add(id)
                               }
                           }
                       }
                       // Edit mode is left before the delete request returns, so the list is
                       // already back in normal mode when deleteMessageSuc reloads it.
                       isEdit = !isEdit
                       mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(if (isEdit) R.drawable.ic_black_delete else R.drawable.ic_black_setting)
                       messageAdapter?.setEdit(isEdit)
                       if (listId.isEmpty()) {
                           closeLoading()
                       } else {
                            mPresenter?.deleteMessage(listId)
                       }
                   }
               }
            } else {
                // Outside edit mode the button only enters edit mode; no request is made.
                isEdit = !isEdit
                mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(if (isEdit) R.drawable.ic_black_delete else R.drawable.ic_black_setting)
                messageAdapter?.setEdit(isEdit)
            }

            // Runs after either branch, so the edit bar follows the final isEdit value.
            mViewBinding?.llEditList?.visibility = if (isEdit) View.VISIBLE else View.GONE
        }
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        messageAdapter = MessageAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter = messageAdapter
        messageAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Clicks outside edit mode do nothing.
                if (!isEdit) {
                    return
                }
                val isSelected = messageAdapter?.getMListItem(position)?.isSelected
                val item = messageAdapter?.getMListItem(position)
                if (null != item) {
                    // Flips the item's flag, so a second click deselects it; the whole list is
                    // then redrawn.
                    item.isSelected = !isSelected!!
                }
                messageAdapter?.notifyDataSetChanged()
            }

        })
    }

    private fun initViewClick() {
        // Works without clickControl and without checking isEdit, so repeated taps only set the
        // same flags again.
        mViewBinding?.tvSelectAll?.setOnClickListener {
            messageAdapter?.listData?.let {
                for (item in it) {
                    // Each item's flag is set, so every message ends up selected.
                    item.isSelected = true
                }
            }

            messageAdapter?.notifyDataSetChanged()
        }

        mViewBinding?.tvCancelAll?.setOnClickListener {
            if (clickControl(mViewBinding?.tvCancelAll)) {
                // Toggles edit mode without deleting anything, and the items' isSelected flags
                // keep their values.
                isEdit = !isEdit
                mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(if (isEdit) R.drawable.ic_black_delete else R.drawable.ic_black_setting)
                messageAdapter?.setEdit(isEdit)
                mViewBinding?.llEditList?.visibility = if (isEdit) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Shows the loading view and asks for page 1, so getMessageListSuc will replace the list.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getMessageList(1)
    }

    /**
     * Page 1 replaces both lists and resets pageNum. A later page is appended, and advances
     * pageNum, only if it has data. So if page 3 comes back empty while pageNum is 2, pageNum
     * stays 2 and the next load-more asks for page 3 again.
     */
    override fun getMessageListSuc(messages: MessageModel, pageNumber: Int) {
        if (pageNumber == 1) {
            this.messages.clear()
            this.messages.addAll(messages.data)
            this.pageNum = pageNumber
            messageAdapter?.setNewList(messages.data)
        } else {
            if (messages.data.isNotEmpty()) {
                this.messages.addAll(messages.data)
                this.pageNum = pageNumber
                messageAdapter?.addAll(messages.data)
            }
        }
        // Both indicators are finished whichever gesture triggered the request.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore()
        // An empty result hides the list and the right toolbar button and shows the empty view.
        mViewBinding?.viewRefresh?.recyclerview?.visibility = if (this.messages.size > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = if (this.messages.size > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility = if (this.messages.size > 0) View.GONE else View.VISIBLE
    }

    /**
     * Ignores the deleted ids and reloads from page 1.
     */
    override fun deleteMessageSuc(messageIds: MutableList<Int>) {
        initData()
    }

    /**
     * Unlike initData, pull-to-refresh does not show the loading view.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getMessageList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getMessageList( pageNum+1)
    }
}
