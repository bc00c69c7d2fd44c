/*
 * Shows a vertical list of message types under a toolbar with a back icon and a fixed title. Views
 * are inflated in onCreateView, filled in onActivityCreated once a context exists, and the status
 * bar setup is reapplied in onResume. All of these read the binding fields set at inflate time.
 * The rows come from the string array information_type. Tapping the first row opens the message
 * list route through ARouter, and taps on other rows do nothing.
 */
package cn.zenrito.mine.information.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentInformationBinding
import cn.zenrito.mine.information.adapter.InformationHomeAdapter
import cn.zenrito.mine.information.presenter.InformationPresenter
import cn.zenrito.mine.information.presenter.contract.InformationHomeContract
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

class InformationHomeFragment : BasePresentFragment<BaseContract.BaseView, InformationPresenter>()
        , InformationHomeContract.HomeView {


    private var mViewBinding: FragmentInformationBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mInformationHomeAdapter: InformationHomeAdapter? = null

    override fun initPresenter(): InformationPresenter {
        // The presenter receives this fragment as its view.
        return InformationPresenter(this)
    }

    companion object {
        /**
         * The arguments are an empty Bundle, non-null but with no keys.
         */
        fun newInstance() = InformationHomeFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }


    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentInformationBinding.inflate(inflater, container, false)
        val frameLayout = mViewBinding!!.viewTitle?.toolbar
        // The !! throws if the included viewTitle layout has no toolbar view; the toolbar binding
        // is built from that view.
        mToobarViewBinding = CommonToolbarBinding.bind(frameLayout!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Leaves the title and list unset when there is no context; initView's context!! depends
        // on this return.
        if (context == null) return

        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "消息"
        // Going back happens only when clickControl on the icon returns true.
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mInformationHomeAdapter = InformationHomeAdapter(context!!)
        mViewBinding?.recyclerview?.adapter = mInformationHomeAdapter
        // Each array entry becomes one row in resource order, so row positions match the array
        // indexes.
        resources.getStringArray(R.array.information_type).asList().let {
            mInformationHomeAdapter?.setNewList(it)
        }
        mInformationHomeAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                // && tests the position first, so clickControl is called only for row 0. For
                // example, a tap at position 2 fails the first test, and clickControl is never
                // reached.
                if (position == 0 && clickControl(position)) {
                    // The route is resolved by path string through ARouter, so this fragment has
                    // no compile-time link to the target screen.
                    ARouter.getInstance().build("/os/message/list").navigation()
                }
            }
        })
    }
}
