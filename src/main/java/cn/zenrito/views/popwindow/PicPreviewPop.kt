/*
 * Shows a centered, scaling popup that pages horizontally through image addresses, one page per
 * swipe. onViewCreated builds the horizontal RecyclerView, snap helper and adapter; callers then
 * pass the list and the starting index through setNewList.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.views.R
import cn.zenrito.views.popwindow.adapter.PicPreviewAdapter

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class PicPreviewPop : BasePopupWindow {
    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)
    constructor(dialog: Dialog) : super(dialog)

    init {
        setContentView(createPopupById(R.layout.pop_pic_preview))
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    private var mPicPreviewAdapter: PicPreviewAdapter? = null
    private var recycleview: RecyclerView? = null
    override fun onViewCreated(contentView: View) {
        recycleview = findViewById(R.id.rv_pic_preview) as RecyclerView?
        recycleview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper settles each fling on a single item, giving page-by-page swiping.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(recycleview)
        mPicPreviewAdapter = PicPreviewAdapter(context)
        recycleview?.adapter = mPicPreviewAdapter
    }

    /**
     * Both steps use safe calls on fields set in onViewCreated, so when either is null that step
     * does nothing. The index is a list position: for three images, 2 opens on the third, and
     * scrollToPosition jumps there without animating.
     */
    fun setNewList(pics: List<String>, showIndex: Int) {
        mPicPreviewAdapter?.setNewList(pics)
        recycleview?.scrollToPosition(showIndex)
    }
}
