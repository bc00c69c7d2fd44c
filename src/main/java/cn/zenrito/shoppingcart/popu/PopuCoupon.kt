/*
 * A popup that slides up from the bottom, lists the coupons available for an order and lets the
 * user select at most one. onViewCreated wires the close and confirm buttons, builds the
 * RecyclerView with a PopuItemAdapter and creates the presenter. initData asks the presenter for
 * coupons, which come back through getCouponListSuc into the adapter. currentPosition holds the
 * selection and is shared by the row click handler and the confirm button. initData only has an
 * effect after onViewCreated, because mPresenter stays null until then.
 */
package cn.zenrito.shoppingcart.popu

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.presenter.PopuCouponPresenter
import cn.zenrito.shoppingcart.presenter.bean.CouponBean
import cn.zenrito.shoppingcart.presenter.bean.CouponParam
import cn.zenrito.shoppingcart.presenter.contract.PopuCouponContract
import cn.zenrito.views.popwindow.BasePopup
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopuCoupon(context: Fragment) : BasePopup(context), PopuCouponContract.View {
    private var mPresenter: PopuCouponPresenter? = null
    private var mCheckedCouponListener: CheckedCouponListener? = null
    override fun onContentView(): View {
        return createPopupById(R.layout.popu_coupon)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // With a row selected, the listener gets that row's CouponBean; with none (-1) it gets
            // null so the caller can clear its coupon.
            if (currentPosition != -1) {
                // If no item exists at that position, no callback is made, but the popup is still
                // dismissed below.
                val mListItem = popuItemAdapter?.getMListItem(currentPosition)
                if (mListItem != null) {
                    mCheckedCouponListener?.checkedCouponListener(mListItem)
                }
            } else {
                mCheckedCouponListener?.checkedCouponListener(null)
            }
            dismiss()
        }
        recyclerview = findViewById(R.id.recycler_view)
        recyclerview?.layoutManager = LinearLayoutManager(context as Context, RecyclerView.VERTICAL, false)
        popuItemAdapter = PopuItemAdapter(context as Activity)
        recyclerview?.adapter = popuItemAdapter
        popuItemAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    // There are three cases: with nothing selected the row is checked; with
                    // another row selected, the old row is unchecked and the new one checked, so
                    // two rows redraw; tapping the selected row again unchecks it. Example: row 2
                    // selected, tap row 5 gives currentPosition 5, and tapping row 5 again resets
                    // it to -1.
                    if (currentPosition == -1) {
                        currentPosition = position
                        popuItemAdapter?.getMListItem(currentPosition)?.isChecked = true
                        popuItemAdapter?.notifyItemChanged(currentPosition)
                    } else if (currentPosition != position) {
                        popuItemAdapter?.getMListItem(currentPosition)?.isChecked = false
                        popuItemAdapter?.notifyItemChanged(currentPosition)
                        currentPosition = position
                        popuItemAdapter?.getMListItem(currentPosition)?.isChecked = true
                        popuItemAdapter?.notifyItemChanged(currentPosition)
                    } else {
                        popuItemAdapter?.getMListItem(currentPosition)?.isChecked = false
                        popuItemAdapter?.notifyItemChanged(currentPosition)
                        currentPosition = -1
                    }
                }
            }
        })
        // The presenter is created last and is handed this popup as its view, so results return
        // through getCouponListSuc and closeLoading.
        mPresenter = PopuCouponPresenter(this)
    }

    fun initData(params: List<CouponParam>) {
        mPresenter?.getCouponList(params)
    }

    override fun closeLoading() {
    }

    private var popuItemAdapter: PopuItemAdapter? = null
    private var recyclerview: RecyclerView? = null
    /**
     * This is an index into the adapter's list, with -1 meaning no coupon is selected.
     */
    private var currentPosition = -1
    override fun getCouponListSuc(couponLists: List<CouponBean>) {
        // The list is replaced wholesale, and each row's checkbox follows the isChecked value
        // already on the new beans.
        popuItemAdapter?.setNewList(couponLists)
    }

    interface CheckedCouponListener {
        fun checkedCouponListener(data: CouponBean?)
    }

    fun setCheckedCouponListener(checkedCouponListener: CheckedCouponListener) {
        mCheckedCouponListener = checkedCouponListener
    }
}
