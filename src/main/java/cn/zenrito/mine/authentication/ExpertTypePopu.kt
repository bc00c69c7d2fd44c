/*
 * Shows a popup that slides in from the bottom, lists category tags in a vertical RecyclerView and
 * reports the tapped tag to a registered listener. onViewCreated builds the list and its adapter,
 * initData fills the adapter, and a click that passes clickControl sends the item to
 * CheckedTypeListener and then dismisses the popup. The close icon only dismisses.
 */
package cn.zenrito.mine.authentication

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.mine.R
import cn.zenrito.home.presenter.model.CmsCategoryModel as TagsModel
import cn.zenrito.views.popwindow.BasePopup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ExpertTypePopu(fragment: Fragment) : BasePopup(fragment) {
    private var recyclerview: RecyclerView? = null
    private var popuItemAdapter: ExpertTypePopuAdapter? = null
    private var currentPosition = -1
    private var mCheckedTypeListener: CheckedTypeListener? = null

    override fun onContentView(): View {
        return createPopupById(R.layout.popu_expert_type)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onViewCreated(contentView: View) {
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener { v: View? -> dismiss() }
        recyclerview = findViewById(R.id.recycler_view)
        recyclerview?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        popuItemAdapter = ExpertTypePopuAdapter(getContext())
        recyclerview?.adapter = popuItemAdapter
        popuItemAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Clicks that clickControl rejects neither notify the listener nor dismiss the
                // popup.
                if (clickControl(position)) {
                    if (mCheckedTypeListener != null) {
                        // The safe call on popuItemAdapter makes the argument nullable, which
                        // matches TagsModel? in CheckedTypeListener.
                        mCheckedTypeListener!!.checkedTypeListener(popuItemAdapter?.getMListItem(position))
                    }
                    dismiss()
                }
            }
        })
    }


    /**
     * The adapter exists only after onViewCreated, so a call made before that does nothing because
     * of the safe call.
     */
    fun initData(tagsModels: List<TagsModel>) {
        popuItemAdapter?.setNewList(tagsModels)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one. With no listener set,
     * a click only dismisses.
     */
    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        mCheckedTypeListener = checkedTypeListener
    }

    interface CheckedTypeListener {
        fun checkedTypeListener(data: TagsModel?)
    }

}
