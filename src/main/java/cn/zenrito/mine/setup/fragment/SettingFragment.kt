/*
 * Builds a settings screen whose list rows show an update-check loading indicator, clear the file
 * cache, open the two agreement pages in a routed web view, or ask to confirm account
 * cancellation. A bottom button asks to confirm logout. Views are inflated in onCreateView, and
 * onActivityCreated then wires up the toolbar and list, so the bindings exist before either setup
 * method runs. Both confirmations share one lazily created DeletePopup. Confirming calls the
 * presenter's loginOut. The presenter then calls back loginOutSuc, which clears the stored login
 * keys, posts a bus event and routes to the login screen in a new task.
 */
package cn.zenrito.mine.setup.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.FileCacheUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.http.Key
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentImageSelectionBinding
import cn.zenrito.mine.setup.adapter.SettingAdapter
import cn.zenrito.mine.setup.presenter.SetupPresenter
import cn.zenrito.mine.setup.presenter.contract.SetupContract
import cn.zenrito.views.popwindow.DeletePopup

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

/**
 * Implements SetupContract.SettingView so that the SetupPresenter built in initPresenter can call
 * back loginOutSuc.
 */
class SettingFragment :
    BasePresentFragment<BaseContract.BaseView, SetupPresenter>(),
    SetupContract.SettingView {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null even though no values are passed.
         */
        fun newInstance(): SettingFragment {
            val args = Bundle()
            val fragment = SettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both bindings stay null until onCreateView runs.
     */
    private var mViewBinding: FragmentImageSelectionBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * Created on the first call to onceAgainSurePopup and reused after that.
     */
    private var loginOutPopup: DeletePopup? = null
    private var mSettingAdapter: SettingAdapter? = null

    override fun initPresenter(): SetupPresenter {
        return SetupPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Applies the immersion bar again on every resume, not only once.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        val instance = ImmersionBar.with(this)
        instance.titleBar(mViewBinding?.immBar).navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentImageSelectionBinding.inflate(inflater, container, false)
        // Relies on mViewBinding being assigned on the line above, so that the toolbar binding
        // wraps the toolbar view inside this fragment's own layout.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar)

        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered before the context check, so the key listener is added even when setup is
        // skipped.
        addOnKeyListener()
        // getString, resources and requireContext in the setup methods need an attached context,
        // so setup stops here without one.
        if (context == null) return
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "设置"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // The back action runs only when clickControl returns true for this view.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.tvUpdateRecharge?.text = "退出登录"
        mViewBinding?.tvUpdateRecharge?.setOnClickListener {
            if (clickControl(mViewBinding?.tvUpdateRecharge)) {
                val loginOutPopTitle = getString(R.string.login_out_pop_title)
                val nameReleasePopTitle = getString(R.string.login_out_pop_sub_title)
                // Type 0 is the only type the confirm callback acts on.
                onceAgainSurePopup(
                    loginOutPopTitle, nameReleasePopTitle, 0
                )
            }

        }

        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL, false)
        mSettingAdapter = SettingAdapter(requireContext())
        mViewBinding?.recyclerview?.adapter = mSettingAdapter
        // The when branches below index into the settings string array, so reordering it changes
        // which action runs. Position 0 and positions above 5 have no branch, so tapping them does
        // nothing.
        mSettingAdapter?.setNewList(resources.getStringArray(R.array.settings).asList())
        mSettingAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Here clickControl is keyed by row position rather than by a view.
                if (clickControl(position)) {
                    when (position) {
                        1 -> {
                            showLoading("检测更新...")
                        }
                        2 -> {
                            FileCacheUtils.clearAllCache()
                            // Redraws every row after the cache files are cleared.
                            mSettingAdapter?.notifyDataSetChanged()
                            ToastHelper.showCenter("缓存已清除")
                        }
                        3 -> {
                            // Routes to the web view page, passing the page address and the
                            // toolbar title as string extras.
                            ARouter.getInstance().build("/webview/path")
                                .withString(
                                    "link", "https://agreement.example/yhxy"
                                )
                                .withString("title", "用户协议")
                                .navigation()
                        }
                        4 -> {
                            ARouter.getInstance().build("/webview/path")
                                .withString(
                                    "link", "https://agreement.example/privacy"
                                )
                                .withString("title", "隐私协议")
                                .navigation()
                        }
                        5 -> {
                            val loginOutPopTitle = getString(R.string.login_out_pop_title)
                            // Cancellation also passes type 0, so confirming it sends the same
                            // loginOut request as the logout button.
                            onceAgainSurePopup(
                                loginOutPopTitle,
                                "选择注销代表您主动放弃账号数据及相关版权 ，是否确认继续注销？",
                                0
                            )
                        }
                    }
                }
            }


        })


    }

    override fun loginOutSuc() {
        MMKvManager.removeKey(Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE)
        MMKvManager.removeKey(Key.LoginKey.MMKVMANAGER_TOKEN)
        MMKvManager.removeKey(Key.LoginKey.MMKVMANAGER_USER_HEAD)
        MMKvManager.removeKey(Key.LoginKey.MMKVMANAGER_LOGIN_USERNAME)
        // Also removes the privacy agreement key, together with the user's phone, token, avatar
        // and name.
        MMKvManager.removeKey(Key.AppSysKey.PRIVACY_AGREEMENT_KEY)
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(201, null))
        // CLEAR_TASK together with NEW_TASK starts the login screen in a fresh task with the
        // existing activities dropped, and the host activity is then finished.
        ARouter.getInstance().build("/login/login")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
        _mActivity.finish()
    }

    fun onceAgainSurePopup(title: String, subTitle: String, type: Int) {
        // The confirm callback is attached only when the popup is created, so it captures the type
        // from that first call.
        if (loginOutPopup == null) {
            loginOutPopup = DeletePopup(this).also {
                it.setPopupGravity(Gravity.CENTER)
                it.setOnClickCallBack(object : DeletePopup.OnClickCallBack {
                    override fun onSure() {
                        if (type == 0) {
                            showLoading("退出登录...")
                            mPresenter?.loginOut()
                        }

                    }

                })
            }
        } else {
            // Returns while the popup is showing, so a second tap does not replace the visible
            // text or open it again.
            if (loginOutPopup!!.isShowing) {
                return
            }
        }
        // Title and subtitle are set on every call, so the one popup can show both the logout text
        // and the cancellation text.
        loginOutPopup!!.setTitle(title)
        loginOutPopup!!.setSubTitle(subTitle)
        // Centers the popup over the background without blur, then shows it.
        loginOutPopup!!.setAlignBackground(true).setAlignBackgroundGravity(Gravity.CENTER)
            .setBlurBackgroundEnable(false).showPopupWindow()
    }

}
