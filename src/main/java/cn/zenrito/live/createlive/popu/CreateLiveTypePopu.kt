/*
 * Shows a popup that slides up from the bottom and lists live categories in a vertical
 * RecyclerView. onViewCreated builds the adapter and wires the item click, so initData only takes
 * effect after the content view exists. Tapping an item passes that item to the registered
 * CheckedTypeListener and then dismisses the popup, while the close icon only dismisses it.
 */
package cn.zenrito.live.createlive.popu

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.live.R
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.views.popwindow.BasePopup
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @Desc: 直播类型选择
 */
class CreateLiveTypePopu(fragment: Fragment) : BasePopup(fragment) {
    private var recyclerview: RecyclerView? = null
    private var popuItemAdapter: CreateLiveTypePopuAdapter? = null

    override fun onContentView(): View {
        return createPopupById(R.layout.popu_create_live_type)
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        recyclerview = findViewById(R.id.recycler_view)
        recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        popuItemAdapter = CreateLiveTypePopuAdapter(context)
        recyclerview?.adapter = popuItemAdapter
        popuItemAdapter?.apply {
            setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // Nothing is reported or dismissed unless clickControl accepts the position,
                    // so a rejected tap leaves the popup open.
                    if (clickControl(position)) {
                        // The listener is optional; if none was set, the popup still closes
                        // without reporting a choice.
                        mCheckedTypeListener?.checkedTypeListener(
                            popuItemAdapter?.getMListItem(
                                position
                            )
                        )
                        dismiss()
                    }
                }
            })
        }
    }


    fun initData(tagsModels: List<LiveCmsCategoryModel>) {
        // Before onViewCreated runs the adapter is null, and the list is dropped without error.
        popuItemAdapter?.setNewList(tagsModels)
    }

    private var currentPosition = -1

    interface CheckedTypeListener {
        fun checkedTypeListener(data: LiveCmsCategoryModel?)
    }

    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        mCheckedTypeListener = checkedTypeListener
    }

    private var mCheckedTypeListener: CheckedTypeListener? = null

    override fun onCreateShowAnimation(): Animation? {
        // Slides the panel in from the bottom when it is shown.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }
}
