package cn.zenrito.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.zenrito.base.R
import cn.zenrito.base.databinding.LayoutTitleBinding

/**
 * The page title bar (layout_title): a back image on the left, the title, and on the right a text
 * and two images that a page shows as it needs. The layout gives the title (app:title) and the
 * right text (app:rightText).
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        binding.tvToolbarTitle.text = a.getString(R.styleable.TitleBar_title)
        binding.tvToolbarRight.text = a.getString(R.styleable.TitleBar_rightText)
        a.recycle()
    }

    fun setTitle(title: String?) {
        binding.tvToolbarTitle.text = title
    }

    fun setLeftImageClick(listener: View.OnClickListener) {
        binding.ivToolbarLeft.setOnClickListener(listener)
    }

    fun setRightTextClick(listener: View.OnClickListener) {
        binding.tvToolbarRight.setOnClickListener(listener)
    }

    fun setRightImageClick(listener: View.OnClickListener) {
        binding.ivToolbarRight.setOnClickListener(listener)
    }

    fun setRightImageResource(resId: Int) {
        binding.ivToolbarRight.setImageResource(resId)
    }

    fun setRightImage2Resource(resId: Int) {
        binding.ivToolbarRight2.setImageResource(resId)
    }

    fun setRightTextVisible(visible: Boolean) {
        binding.tvToolbarRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightImageVisible(visible: Boolean) {
        binding.ivToolbarRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightImage2Visible(visible: Boolean) {
        binding.ivToolbarRight2.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
