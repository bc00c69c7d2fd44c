/*
 * Popup that slides in from the bottom to show a doctor's introduction and specialty, with a close
 * icon that dismisses it. onViewCreated looks up the two text views, and initData writes the given
 * strings into them. The texts therefore only appear if the content view was created before
 * initData runs.
 */
package cn.zenrito.mine.personalpage.pop

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import cn.zenrito.mine.R
import cn.zenrito.views.popwindow.BasePopup
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 *  Pop showing a doctor's introduction and specialty
 */
class CreateDoctorInfoPop(context: Context) : BasePopup(context) {
    private var mCheckedTypeListener: CheckedTypeListener? = null
    private var introduce: String? = null
    private var specialized: String? = null
    var tvIntroduction: TextView? = null
    var tvSpecialized: TextView? = null

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_doctor_info)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {

        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        tvIntroduction = contentView.findViewById(R.id.tv_introduction)
        tvSpecialized = contentView.findViewById(R.id.tv_specialized)
    }

    /**
     * Null arguments show as empty text, and both values are also kept in introduce and
     * specialized.
     */
    fun initData(userIntroduce: String?, userSpecialized: String?) {
        this.introduce = userIntroduce
        this.specialized = userSpecialized
        tvIntroduction?.text = userIntroduce ?: ""
        tvSpecialized?.text = specialized ?: ""
    }




    /**
     * Receives a position; an implementation is registered through setCheckedTypeListener.
     */
    interface CheckedTypeListener {
        fun checkedTypeListener(position: Int)
    }

    fun setCheckedTypeListener(checkedTypeListener: CheckedTypeListener) {
        mCheckedTypeListener = checkedTypeListener
    }
}
