/*
 * Bottom popup that lists content types and reports the tapped one to a caller-supplied listener,
 * then closes. onContentView inflates popu_content_type, and onViewCreated builds the vertical
 * list and its adapter. initData fills that adapter, and item taps flow through the adapter's
 * click listener to CheckedTypeListener.
 */
package cn.zenrito.publishvideo

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.main.pop.ContentTypeModel
import cn.zenrito.shortvideo.R
import cn.zenrito.views.popwindow.BasePopup
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ContentTypePopu(context: Fragment?) : BasePopup(context) {
    private var recyclerview: RecyclerView? = null
    private var currentPosition = -1
    private var popuItemAdapter: ContentTypePopuAdapter? = null

    /**
     * Slides the popup in from the bottom edge when it is shown.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    /**
     * Creates the adapter, so initData only has an effect once this has run.
     */
    override fun onViewCreated(contentView: View) {
        // The close icon dismisses without notifying the listener.
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        recyclerview = findViewById(R.id.recycler_view)
        recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        popuItemAdapter = ContentTypePopuAdapter(context)
        recyclerview?.adapter = popuItemAdapter
        popuItemAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // A tap counts only when clickControl accepts the position, and the popup is
                // dismissed only in that case.
                if (clickControl(position)) {
                    if (mCheckedTypeListener != null) {
                        // Passes the model at the tapped position, which may be null if the
                        // adapter returns none.
                        mCheckedTypeListener?.checkedTypeListener(popuItemAdapter?.getMListItem(position))
                    }
                    dismiss()
                }
            }
        })
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.popu_content_type)
    }

    /**
     * Replaces the list contents; before onViewCreated the adapter is still null, so the call is
     * silently dropped.
     */
    fun initData(tagsModels: List<ContentTypeModel>) {
        popuItemAdapter?.setNewList(tagsModels)
    }

    interface CheckedTypeListener {
        fun checkedTypeListener(data: ContentTypeModel?)
    }

    /**
     * Optional; if it is never set, an accepted tap still dismisses the popup and nothing is
     * reported.
     */
    private var mCheckedTypeListener: CheckedTypeListener? = null

    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        mCheckedTypeListener = checkedTypeListener
    }
}
