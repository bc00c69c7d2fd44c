/*
 * Shows a screen titled "系统消息" holding a vertical list whose rows are the strings of the
 * home_function array resource; this fragment makes no presenter call to fetch them. onCreateView
 * inflates the layout and binds the included toolbar, onActivityCreated then sets up the toolbar
 * and the list, and onResume styles the status and navigation bars. All three steps share the
 * bindings stored in onCreateView, so that method has to run before the others.
 */
package cn.zenrito.mine.information.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentOsInformationBinding
import cn.zenrito.mine.information.adapter.OSInformationAdapter
import cn.zenrito.mine.information.presenter.InformationPresenter
import cn.zenrito.mine.information.presenter.contract.InformationHomeContract
import com.gyf.immersionbar.ImmersionBar


class OSInformationListFragment : BasePresentFragment<BaseContract.BaseView, InformationPresenter>(), InformationHomeContract.CouponInformationListView {
    companion object {
        /**
         * @return A new instance of this fragment.
         */
        fun newInstance(): OSInformationListFragment {
            // The arguments Bundle is left empty, and nothing in this class reads it.
            val args = Bundle()
            val fragment = OSInformationListFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private var mOSInformationAdapter: OSInformationAdapter? = null
    private var mViewBinding: FragmentOsInformationBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null

    override fun initPresenter(): InformationPresenter? {
        // The presenter is built with this fragment as its view.
        return InformationPresenter(this as BaseContract.BaseView)
    }

    override fun onResume() {
        super.onResume()
        // The bar setup runs again on every resume. Its titleBar view comes from mViewBinding,
        // which onCreateView has already set by this point.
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
        mViewBinding = FragmentOsInformationBinding.inflate(inflater, container, false)

        // The toolbar binding wraps the toolbar inside viewTitle. The !! throws a
        // NullPointerException if the inflated layout has no such view.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // A detached fragment skips the title and list setup, but addOnKeyListener above still
        // runs.
        if (context == null) return
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarRight?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarRight?.setImageResource(R.drawable.ic_mine_setting)
        mToobarViewBinding?.tvToolbarTitle?.text = "系统消息"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // The back action fires only when clickControl returns true for the left icon.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // context cannot be null here, because onActivityCreated returns early when it is.
        mOSInformationAdapter = OSInformationAdapter(context!!)
        mViewBinding?.recyclerview?.adapter = mOSInformationAdapter
        // Each string in home_function becomes one row, kept in the resource's order.
        mOSInformationAdapter?.setNewList(resources.getStringArray(R.array.home_function).asList())
    }

}
