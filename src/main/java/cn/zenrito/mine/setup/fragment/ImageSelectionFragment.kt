/*
 * Shows a screen whose title reads "全部图片", with a close icon, above a four-column grid. The grid's
 * ImageSelectionAdapter is filled from the string array mine_function_name. The lifecycle order
 * matches the edit screen: onCreateView binds the layout and toolbar, onActivityCreated sets the
 * title and then the grid, and onResume reapplies the immersion bar. It reads no arguments, and
 * although it implements the edit-user-info view contract, a successful update triggers nothing
 * here.
 */
package cn.zenrito.mine.setup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentImageSelectionBinding
import cn.zenrito.mine.setup.adapter.ImageSelectionAdapter
import cn.zenrito.mine.setup.presenter.SetupPresenter
import cn.zenrito.mine.setup.presenter.contract.SetupContract

import com.gyf.immersionbar.ImmersionBar

class ImageSelectionFragment :
    BasePresentFragment<BaseContract.BaseView, SetupPresenter>(),
    SetupContract.EditUserInfoView {
    companion object {
        fun newInstance(): ImageSelectionFragment {
            // The bundle is left empty because nothing in this fragment reads its arguments.
            val args = Bundle()
            val fragment = ImageSelectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): SetupPresenter? {
        return SetupPresenter(this)
    }

    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mViewBinding: FragmentImageSelectionBinding? = null
    private var mImageSelectionAdapter: ImageSelectionAdapter? = null

    override fun onResume() {
        super.onResume()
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
        mViewBinding = FragmentImageSelectionBinding.inflate(inflater, container, false)
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        // Only the icon changes to a close mark; tapping it still performs a back press.
        mToobarViewBinding?.imvToolbarLift?.setImageResource(R.drawable.ic_close)
        mToobarViewBinding?.tvToolbarTitle?.text = "全部图片"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        // Four columns; each adapter item fills one cell, row by row.
        mViewBinding?.recyclerview?.layoutManager = GridLayoutManager(context, 4)
        // The !! relies on the context check in onActivityCreated, which runs before initView.
        mImageSelectionAdapter = ImageSelectionAdapter(context!!)
        mViewBinding?.recyclerview?.adapter = mImageSelectionAdapter
        // Replaces the adapter's contents with the array's strings, in the order they appear in
        // the resources.
        mImageSelectionAdapter?.setNewList(resources.getStringArray(R.array.mine_function_name).asList())
    }

    /**
     * Required by SetupContract.EditUserInfoView; this screen takes no action when an update
     * succeeds.
     */
    override fun updateUserInfoSuc() {

    }

}
