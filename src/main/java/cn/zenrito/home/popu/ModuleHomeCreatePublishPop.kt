/*
 * Bottom-sliding popup offering three publish choices and a cancel button. Each choice view calls
 * the registered listener with its matching companion constant and then dismisses. Cancel only
 * dismisses, so the listener hears nothing. With no listener set, the choices still close the
 * popup.
 */
package cn.zenrito.home.popu

import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.zenrito.home.R
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.views.popwindow.BasePopup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 创建 选择发布类型的底部弹框
 */
class ModuleHomeCreatePublishPop : BasePopup {

    private var popItemAdapter: CreatePopularScienceTypePopAdapter? = null

    constructor(fragment: Fragment) : super(fragment) {
    }


    override fun onContentView(): View = createPopupById(R.layout.module_home_pop_publish_layout)

    /**
     * Only the show animation is overridden; the popup slides in from the bottom edge.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onViewCreated(contentView: View) {

        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_video).setOnClickListener {
            mCheckedTypeListener?.checkedTypeListener(VIDEO)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_audio).setOnClickListener {
            mCheckedTypeListener?.checkedTypeListener(AUDIO)
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.tv_article).setOnClickListener {
            mCheckedTypeListener?.checkedTypeListener(ARTICLE)
            dismiss()
        }

    }

    fun initData(tagsModels: List<CmsCategoryModel>) {
        popItemAdapter?.setNewList(tagsModels)
    }

    interface CheckedTypeListener {
        fun checkedTypeListener(type: Int)
    }

    private var mCheckedTypeListener: CheckedTypeListener? = null

    /**
     * Replaces any earlier listener, so only one listener receives choices.
     */
    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        this.mCheckedTypeListener = checkedTypeListener
    }

    /**
     * Type codes passed to checkedTypeListener: VIDEO is 0, AUDIO is 1 and ARTICLE is 2, each one
     * more than the previous, so callers should compare against these names.
     */
    companion object {
        const val VIDEO = 0
        const val AUDIO = VIDEO + 1
        const val ARTICLE = AUDIO + 1


    }
}
