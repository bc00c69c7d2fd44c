/*
 * Profile screen that loads the user record through MinePresenter, shows it in a header and a
 * MineAdapter list, and opens other pages through ARouter. onActivityCreated registers an RxBus
 * receiver, wires the views and calls getUserInfo. The presenter replies through userInfoSuc,
 * which caches fields in MMKV, fills the header, switches the audit UI on status code 30 and ends
 * the pull-to-refresh. Pull-to-refresh, visibility changes and bus messages 905 and 101 repeat the
 * load, and message 901 opens the customer-service popup. The cached userinfo field gates the
 * header and audit click handlers, which do nothing until the first load succeeds.
 */
package cn.zenrito.mine.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.mall.home.presenter.MinePresenter
import cn.zenrito.mall.home.presenter.contract.MineContract
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentMineBinding
import cn.zenrito.mine.home.adapter.MineAdapter
import cn.zenrito.mine.home.adapter.MineFunctionAdapter
import cn.zenrito.mine.home.presenter.UserInfoModel
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.ConsultMethodPop1
import cn.zenrito.views.popwindow.SurePop

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment acts as its own contract view, refresh listener and adapter callback, so it passes
 * itself as `this` to the presenter, the refresh layout and the adapter.
 */
class MineFragment : BasePresentFragment<MineContract.View, MinePresenter>() ,MineContract.View,OnRefreshListener, MineFunctionAdapter.OnItemClickCallBack {
    /**
     * Set in onCreateView and null before that, so most uses go through `?.` and a missing binding
     * skips the call.
     */
    private var mViewBinding: FragmentMineBinding? = null
    private var mMineFunctionAdapter: MineAdapter? = null
    /**
     * Replaced by a new SurePop on every statusPopup call.
     */
    private var statusPop: SurePop? = null
    /**
     * Created lazily on the first show and reused after that.
     */
    private var consultMethodPop: ConsultMethodPop1? = null


    override fun initPresenter(): MinePresenter {
        return MinePresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the status and navigation bar setup each time the fragment resumes, not only
        // once at creation.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mViewBinding?.immBar)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable())
                .init()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentMineBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment is not attached, it returns before registering on the bus or wiring any
        // view, so this screen never loads.
        if (context == null) {
            return
        }
        //注册eventBus
        BusProvider.newInstance().register(Receive(this))
        // initView must run before initData, because userInfoSuc dereferences the adapter with
        // `!!` and would throw if the reply came first.
        initView()
        initData()
        onClickView()
    }


    private fun initView() {

        mViewBinding?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.refreshLayout?.setHeaderHeight(150f)
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mMineFunctionAdapter = MineAdapter(requireContext())
        mMineFunctionAdapter?.initOnIitmClickListener(this)
        mViewBinding?.recyclerview?.adapter = mMineFunctionAdapter
        // Shows the initial entries; userInfoSuc reloads the same array after setShow so the
        // adapter rebuilds with the audit flag.
        mMineFunctionAdapter?.setNewList(resources.getStringArray(R.array.mine_course).asList())
        mViewBinding?.tvUserName?.setTypeface(null, Typeface.BOLD)
    }


    /**
     * Single load entry point shared by creation, refresh, visibility changes and bus messages.
     * `mPresenter?.` skips the call while no presenter exists.
     */
    private fun initData() {
        mPresenter?.getUserInfo()
    }

    // 用户信息
    private var userinfo: UserInfoModel? = null
    /**
     * Every successful load overwrites the cached record that the click handlers read.
     */
    override fun userInfoSuc(userinfo: UserInfoModel) {
        this.userinfo = userinfo
        MMKvManager.putInt(cn.zenrito.http.Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID, userinfo.id)
        MMKvManager.putString(cn.zenrito.http.Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE, userinfo.mobile)
        // A null name or avatar is stored as "", so later readers of these keys never get null
        // from this path.
        MMKvManager.putString("user_name", if (userinfo.name == null) "" else userinfo.name);
        MMKvManager.putString("user_avatar", if (userinfo.avatarUrl == null) "" else userinfo.avatarUrl);
        mViewBinding?.tvUserName?.text = userinfo.name
        // Uses `!!` on the head view, so this throws if the reply arrives after the binding is
        // gone.
        GlideUtils.loadUrl(mViewBinding?.imvUserHead!!, userinfo.avatarUrl, R.mipmap.ic_launcher)
        mViewBinding?.tvFouse?.text = userinfo.focusCount.toString()
        mViewBinding?.tvFans?.text = userinfo.fansCount.toString()
        mViewBinding?.tvLikes?.text = userinfo.videoLikeCount.toString()
        // Status code 30 shows the audited badge and hides the attestation row; any other code
        // does the reverse.
        if (userinfo.auditStatus.code == 30) {
            changeUiByAssestStatus(true)
        } else {
            changeUiByAssestStatus(false)
        }
        // The list is set again after the flag so entries that depend on code 30 are redrawn.
        mMineFunctionAdapter!!.setShow(userinfo.auditStatus.code == 30)
        mMineFunctionAdapter?.setNewList(resources.getStringArray(R.array.mine_course).asList())
        // Closes the refresh header whether or not a pull started the load.
        mViewBinding?.refreshLayout?.finishRefresh()
    }

    private fun changeUiByAssestStatus(isAuditSuccess: Boolean = false) {
        if (isAuditSuccess){
            mViewBinding?.ivAudited?.visibility = View.VISIBLE
            mViewBinding?.llAttestStatus?.visibility = View.GONE
        }else{
            mViewBinding?.llAttestStatus?.visibility = View.VISIBLE
            mViewBinding?.ivAudited?.visibility = View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on every visibility change, including when isVisibleToUser is false.
        mPresenter?.getUserInfo()
    }

    /**
     * 点击事件
     */
    private fun onClickView() {

        mViewBinding?.imvMineNews?.setOnClickListener {
            // Clicks pass through clickControl before navigating; the wallet and likes rows skip
            // that check.
            if (clickControl(mViewBinding?.imvMineNews)) {
                ARouter.getInstance().build("/mine/message/list").navigation()
            }
        }
        mViewBinding?.imvMineCustomerService?.setOnClickListener {
            if (clickControl(mViewBinding?.imvMineCustomerService)) {
                showCustomServicePop()
            }
        }
        mViewBinding?.imvMineSetting?.setOnClickListener {
            if (clickControl(mViewBinding?.imvMineSetting)) {
                ARouter.getInstance().build("/myset/setting").navigation()
            }
        }
        mViewBinding?.llMyWallet?.setOnClickListener {
            ARouter.getInstance().build("/wallet/wallet").navigation()
        }
        mViewBinding?.llMyFans?.setOnClickListener {
            if (clickControl(mViewBinding?.llMyFans)) {
                ARouter.getInstance().build("/mine/fans").withInt("type", 0).navigation()
            }
        }
        mViewBinding?.llMyLikes?.setOnClickListener {
            ARouter.getInstance().build("/link/collect").withInt("type", 3).navigation()
        }
        mViewBinding?.llMyAttention?.setOnClickListener {
            if (clickControl(mViewBinding?.llMyAttention)) {
                ARouter.getInstance().build("/mine/focus").navigation()
            }
        }

        mViewBinding?.imvUserHead?.setOnClickListener {
            // Opens only once user info has loaded; a null name or avatar is passed as "" (as stored
            // in userInfoSuc), since EditUserInfoActivity loads no page for a missing extra.
            if (clickControl(mViewBinding?.imvUserHead) && null != userinfo)
                ARouter.getInstance().build("/edit/userinfo")
                        .withString("userName", userinfo?.name ?: "")
                        .withString("userHead", userinfo?.avatarUrl ?: "")
                        .navigation()
        }
        mViewBinding?.rlUserInfo?.setOnClickListener {
            if (clickControl(mViewBinding?.rlUserInfo) && null != userinfo)
                ARouter.getInstance().build("/edit/userinfo")
                        .withString("userName", userinfo?.name ?: "")
                        .withString("userHead", userinfo?.avatarUrl ?: "")
                        .navigation()
        }

        // Code 10 opens the expert page directly, code 20 shows a notice whose confirm button does
        // nothing, and code 40 shows a notice whose confirm button reopens the expert page. Any
        // other code, or a record that is not yet loaded, ignores the tap.
        mViewBinding?.ivAttestStatus?.setOnClickListener {
            if (clickControl(mViewBinding?.llAttestStatus)) {
                if (userinfo != null) {
                    when (userinfo!!.auditStatus.code) {
                        10 -> intentExpertPage()
                        20 -> statusPopup(20,"您的申请已提交成功 审核中请耐心等待","确认返回")// 审核中请耐心等待
                        40 -> statusPopup(40,"您的申请已被驳回 请重新申请","立即认证")// 重新认证
                    }
                }
            }
        }
    }

    /**
     * `status` only matters inside onSure: 40 navigates to the expert page, and any other value
     * leaves the confirm button without an action.
     */
    fun statusPopup(status:Int,content:String,btnText:String) {
        statusPop = SurePop(this)
        statusPop!!.setPopupGravity(Gravity.CENTER)
        statusPop!!.setSubTitle(content)
        statusPop!!.setSureText(btnText)
        statusPop!!.setCancelText(getString(R.string.cancel))
        statusPop!!.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                if (status == 40){
                    intentExpertPage()
                }
            }

        })
        statusPop!!.setAlignBackground(true)
            .setAlignBackgroundGravity(Gravity.CENTER)
            .setBlurBackgroundEnable(false)
            .showPopupWindow()
    }

    private fun intentExpertPage() {
        // Both the direct path (code 10) and the confirm path (code 40) send type 1.
        ARouter.getInstance().build("/audit/expert")
            .withInt("type", 1)
            .navigation()
    }

    override fun openServicePop() {
        // Override that opens the same popup as the header customer-service icon.
        showCustomServicePop()
    }

    private fun showCustomServicePop() {
        // Builds the popup once. If it is already on screen, returns so a second show is not
        // stacked; otherwise the existing instance is shown again.
        if (consultMethodPop == null) consultMethodPop = ConsultMethodPop1(this) else {
            if (consultMethodPop!!.isShowing) return
        }
        consultMethodPop!!.setAlignBackground(true)
            .setAlignBackgroundGravity(Gravity.CENTER)
            .setBlurBackgroundEnable(false)
            .showPopupWindow()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull starts a fresh load, and userInfoSuc ends the refresh when the reply arrives.
        initData()
    }

    /**
     * RxBus接收回调
     */
    private class Receive(mineFragment: MineFragment) :
            Subscribeable.Receive() {
        /**
         * Held weakly so the bus's reference to this receiver does not keep the fragment alive.
         * Once get() returns null, messages are dropped.
         */
        private val mFragment: WeakReference<MineFragment>

        init {
            mFragment = WeakReference(mineFragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // 901 opens the service popup, 905 and 101 reload the user record, and null or other
            // codes are ignored.
            if (msg!=null && msg.arg1 == 901) {
                mFragment.get()?.showCustomServicePop()
            } else if (msg!=null && msg.arg1 == 905) {
                mFragment.get()?.initData()
            }else if (msg!=null && msg.arg1 == 101) {
                mFragment.get()?.initData()
            }
        }
    }
    companion object {
        /**
         * Attaches an empty argument bundle; nothing in this class reads it.
         */
        fun newInstance(): MineFragment {
            val mineFragment = MineFragment()
            val bundle = Bundle()
            mineFragment.arguments = bundle
            return mineFragment
        }
    }
}
