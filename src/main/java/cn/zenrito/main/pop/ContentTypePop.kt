/*
 * Shows a popup that slides in from the bottom with a vertical list of content types. Tapping a
 * row passes that item to the registered CheckedTypeListener and closes the popup. onViewCreated
 * builds the adapter and wires the close button. initData fills the list, and
 * setCheckedTypeListener sets who receives the choice.
 */
package cn.zenrito.main.pop

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.main.R
import cn.zenrito.views.popwindow.BasePopup
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ContentTypePop(activity: Activity) : BasePopup(activity) {


    private var recyclerview: RecyclerView? = null
    private var popItemAdapter: ContentTypePopAdapter? = null

    private var mCheckedTypeListener: CheckedTypeListener? = null

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_content_type)
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        val iv_close = contentView.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener {
            dismiss()
        }

        recyclerview = findViewById(R.id.recycler_view)
        recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        popItemAdapter = ContentTypePopAdapter(context)
        recyclerview?.adapter = popItemAdapter

        popItemAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The listener is called and the popup dismissed only when clickControl(position)
                // returns true. Otherwise the tap is ignored and the popup stays open.
                if (clickControl(position)) {
                    mCheckedTypeListener?.checkedTypeListener(popItemAdapter?.getMListItem(position))
                    dismiss()
                }
            }
        })
    }

    /**
     * The adapter is created only in onViewCreated, so a call made before then changes nothing
     * because of the null-safe call.
     */
    fun initData(tagsModels: List<ContentTypeModel>) {
        popItemAdapter?.setNewList(tagsModels)
    }

    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        this.mCheckedTypeListener = checkedTypeListener
    }

    /**
     * data is nullable because the value from getMListItem is passed straight through.
     */
    interface CheckedTypeListener {
        fun checkedTypeListener(data: ContentTypeModel?)
    }
}
