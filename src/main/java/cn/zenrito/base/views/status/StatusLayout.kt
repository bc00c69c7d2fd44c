/*
 * Inflates the status view lazily on the first show(), adds it as a child next to the wrapped
 * content and keeps it in binding. Later shows reuse it, and hide() only sets it GONE. Every
 * setter acts through binding, so before the first show() each one does nothing. The same icon
 * view shows both still drawables and animations, so setIcon and a zero animation id cancel a
 * running animation.
 */
package cn.zenrito.base.views.status

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.zenrito.base.databinding.WidgetStatusLayoutBinding

/**
 * Lays a status view (loading, empty, error with retry) over its content while shown.
 */
class StatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var binding: WidgetStatusLayoutBinding? = null

    fun show() {
        // Inflated without attaching and added here, so the binding's root is the status view
        // itself and it is added at most once.
        val status = binding ?: WidgetStatusLayoutBinding.inflate(LayoutInflater.from(context), this, false).also {
            binding = it
            addView(it.root)
        }
        status.root.visibility = View.VISIBLE
        // Keeps the status view above children added to this layout later, on every show.
        status.root.bringToFront()
    }

    fun hide() {
        binding?.root?.visibility = View.GONE
    }

    fun setIcon(drawable: Drawable?) {
        binding?.ivStatusIcon?.run {
            cancelAnimation()
            setImageDrawable(drawable)
        }
    }

    /** Plays a Lottie animation from raw resources; 0 plays none. */
    fun setAnimResource(id: Int) {
        binding?.ivStatusIcon?.run {
            if (id == 0) {
                cancelAnimation()
                setImageDrawable(null)
            } else {
                setAnimation(id)
                playAnimation()
            }
        }
    }

    fun setHint(hint: CharSequence?) {
        binding?.ivStatusText?.text = hint
    }

    /** The retry button shows only with a listener. */
    fun setOnRetryListener(listener: OnRetryListener?) {
        binding?.ivStatusRetry?.run {
            visibility = if (listener == null) View.GONE else View.VISIBLE
            // The click lambda calls the listener given in this call, so a later call replaces it;
            // with null the button is hidden.
            setOnClickListener { listener?.onRetry(this@StatusLayout) }
        }
    }

    interface OnRetryListener {
        fun onRetry(layout: StatusLayout)
    }
}
