/*
 * Bottom-sliding popup that lists category names in a four-column grid and reports the tapped
 * position to a registered listener. The content view is inflated and wired in onViewCreated,
 * which builds the adapter from the current selectIndex. initSelectIndex must therefore run before
 * that point. initData only has effect after it, because the adapter field is null until then. A
 * tap passes through clickControl, and only when that returns true is the listener called with the
 * position and the popup dismissed.
 */
package cn.zenrito.home.popu

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.home.R
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.views.popwindow.BasePopup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 创建类型 选择
 */
class CreatePopularScienceTypePop : BasePopup {

    private var popItemAdapter: CreatePopularScienceTypePopAdapter? = null

    private var recyclerview: RecyclerView? = null

    /**
     * Position highlighted in the grid; it is read only once, when the adapter is created in
     * onViewCreated.
     */
    private var selectIndex: Int = 0

    constructor(fragment: Fragment) : super(fragment) {
    }


    override fun onContentView(): View = createPopupById(R.layout.popu_create_popular_science_type)

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onViewCreated(contentView: View) {

        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        recyclerview = findViewById(R.id.rcv_type_title_list)
        recyclerview?.layoutManager = GridLayoutManager(context, 4)

        popItemAdapter = CreatePopularScienceTypePopAdapter(context, selectIndex)
        recyclerview?.adapter = popItemAdapter

        popItemAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The listener is notified before dismiss, so it receives the position while the
                // popup is still open.
                if (clickControl(position)) {
                    mCheckedTypeListener?.checkedTypeListener(position)
                    dismiss()
                }
            }

        })

    }

    fun initData(tagsModels: List<CmsCategoryModel>) {
        popItemAdapter?.setNewList(tagsModels)
    }

    fun initSelectIndex(index: Int) {
        this.selectIndex = index
    }

    interface CheckedTypeListener {
        fun checkedTypeListener(position: Int)
    }

    private var mCheckedTypeListener: CheckedTypeListener? = null

    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        this.mCheckedTypeListener = checkedTypeListener
    }
}
