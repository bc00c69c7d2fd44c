/*
 * A category picker that slides up from the bottom and shows category titles in a four-column
 * grid, telling a listener which position was tapped. onViewCreated builds the adapter from the
 * stored selectIndex. initData and initSelectIndex then pass the list and the highlighted position
 * into that adapter, so their adapter updates only reach it once the view has been created. A tap
 * reaches the listener and closes the popup only when clickControl accepts that position.
 */
package cn.zenrito.shortvideo.find.popu

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.shortvideo.R
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.views.popwindow.BasePopup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CreatePopularScienceTypePop(fragment: Fragment) :
    BasePopup(fragment) {
    private var popItemAdapter: CreatePopularScienceTypePopAdapter? = null
    private var recyclerview: RecyclerView? = null
    /**
     * A value set through initSelectIndex before the view exists is kept here, so onViewCreated
     * can pass it to the adapter's constructor; for example, initSelectIndex(2) called early still
     * highlights the third item.
     */
    private var selectIndex = 0
    private var mCheckedTypeListener: CheckedTypeListener? = null

    interface CheckedTypeListener {
        fun checkedTypeListener(position: Int)
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.popu_create_popular_science_type)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        recyclerview = findViewById(R.id.rcv_type_title_list)
        recyclerview?.layoutManager = GridLayoutManager(context, 4)
        popItemAdapter = CreatePopularScienceTypePopAdapter(context, selectIndex)
        recyclerview?.adapter = popItemAdapter
        popItemAdapter?.let {
            it.itemClickListener =
                object : BaseAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                        // If clickControl rejects the position, the popup stays open and the
                        // listener is not called.
                        if (clickControl(position)) {
                            // The listener gets the adapter position, not a category id, so the
                            // caller has to map it back onto the list it gave to initData.
                            mCheckedTypeListener?.checkedTypeListener(position)
                            dismiss()
                        }
                    }
                }
        }
    }

    fun initData(tagsModels: List<CmsCategoryModel>) {
        popItemAdapter?.setNewList(tagsModels)
    }

    fun initSelectIndex(index: Int) {
        // The field is updated even when the adapter is still null, so the value is not lost
        // before onViewCreated runs.
        selectIndex = index
        popItemAdapter?.setSelectIndex(selectIndex)
    }

    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        mCheckedTypeListener = checkedTypeListener
    }
}
