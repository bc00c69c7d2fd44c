/*
 * A bottom sheet for choosing what kind of content to publish, sliding up from the bottom. Each of
 * the three choice buttons sends one of the companion constants to the listener and then dismisses
 * the popup; cancel only dismisses. The listener must be set before a tap for the choice to be
 * delivered, because a null listener is skipped and the popup still closes.
 */
package cn.zenrito.shortvideo.find.popu

import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.zenrito.shortvideo.R
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.views.popwindow.BasePopup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 创建发布内容弹窗
 */
class CreatePublishPop(fragment: Fragment) :
    BasePopup(fragment) {
    private var popItemAdapter: CreatePopularScienceTypePopAdapter? = null
    private var mCheckedTypeListener: CheckedTypeListener? = null

    interface CheckedTypeListener {
        fun checkedTypeListener(type: Int)
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_publish_layout)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        // Cancel closes the popup without calling the listener, so the caller gets no callback in
        // that case.
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        //视频
        contentView.findViewById<TextView>(R.id.tv_video).setOnClickListener {
            // The listener is called before dismiss, so it runs while the popup is still showing.
            mCheckedTypeListener?.checkedTypeListener(VIDEO)
            dismiss()
        }
        //音频
        contentView.findViewById<TextView>(R.id.tv_audio).setOnClickListener {
            mCheckedTypeListener?.checkedTypeListener(AUDIO)
            dismiss()
        }
        //图文
        contentView.findViewById<TextView>(R.id.tv_article).setOnClickListener {
            mCheckedTypeListener?.checkedTypeListener(ARTICLE)
            dismiss()
        }
    }

    fun initData(tagsModels: List<CmsCategoryModel>) {
        popItemAdapter?.setNewList(tagsModels)
    }

    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        mCheckedTypeListener = checkedTypeListener
    }

    /**
     * The numbers given to checkedTypeListener: VIDEO is 0, AUDIO is 1 and ARTICLE is 2; callers
     * compare against these and not against the button ids.
     */
    companion object{
        const val VIDEO = 0
        const val AUDIO = 1
        const val ARTICLE = 2
    }
}
