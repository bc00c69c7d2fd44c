package cn.zenrito.views.player

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * The app's video player with a cover and its own top bar.
 *
 * - The cover is an image in the thumb layer, shown until the video plays. loadCoverImage loads
 *   a frame of the video at [COVER_FRAME_US] into it (Glide reads video frames from the URL), with
 *   a default drawable or colour while loading and when the frame cannot be read.
 * - The top bar: [immBar], a spacer that takes the status bar's height (given to
 *   ImmersionBar.titleBar), then a row with the back button [imvBack], the title (titleTextView)
 *   and, on the right, [imvToolbarRight] (hidden until a screen shows it). Screens set their
 *   listeners; in a fullscreen copy the back button closes the fullscreen. It replaces the
 *   standard player's top bar, whose back button stays hidden.
 * - [fullscreen] is the fullscreen button of the bottom bar, hidden until a screen shows it.
 */
open class SampleCoverVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EasyStandardGSYVideoPlayer(context, attrs) {

    private val coverImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var coverUrl: String? = null
    private var coverRes = 0

    /** The status bar spacer at the top of the player. */
    val immBar: View = View(context)

    /** The back button of the player's top bar. */
    val imvBack: ImageView = ImageView(context)

    /** The right-hand button of the player's top bar, hidden at first. */
    val imvToolbarRight: ImageView = ImageView(context)

    /** The fullscreen button (hidden at first). */
    val fullscreen: ImageView
        get() = mFullscreenButton

    init {
        thumbImageView = coverImage
        val topBar = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        topBar.addView(immBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0))
        val row = FrameLayout(context)
        val size = dp(44f)
        imvBack.setImageResource(android.R.drawable.ic_menu_revert)
        imvBack.setColorFilter(Color.WHITE)
        row.addView(imvBack, FrameLayout.LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        imvToolbarRight.setImageResource(android.R.drawable.ic_menu_more)
        imvToolbarRight.setColorFilter(Color.WHITE)
        imvToolbarRight.visibility = GONE
        row.addView(imvToolbarRight, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        (mTitleTextView.parent as? ViewGroup)?.removeView(mTitleTextView)
        row.addView(mTitleTextView, FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
        ).apply {
            leftMargin = size
            rightMargin = size
        })
        topBar.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size))
        addView(topBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        mFullscreenButton.visibility = GONE
        mBackButton.visibility = GONE
    }

    override fun showStateControls(state: Int) {
        super.showStateControls(state)
        mBackButton.visibility = GONE
    }

    /**
     * Loads the cover from a frame of the video at url; res (a drawable or colour resource) shows
     * while it loads and when there is no frame (or no url).
     */
    fun loadCoverImage(url: String?, res: Int) {
        coverUrl = url
        coverRes = res
        Glide.with(context.applicationContext)
            .setDefaultRequestOptions(
                RequestOptions().frame(COVER_FRAME_US).centerCrop().placeholder(res).error(res).fallback(res)
            )
            .load(url)
            .into(coverImage)
    }

    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        if (from is SampleCoverVideo && to is SampleCoverVideo) {
            if (from.coverRes != 0 || from.coverUrl != null) {
                to.loadCoverImage(from.coverUrl, from.coverRes)
            }
            to.imvToolbarRight.visibility = from.imvToolbarRight.visibility
            if (to.isIfCurrentIsFullscreen) {
                to.imvBack.setOnClickListener { to.clearFullscreenLayout() }
                to.mFullscreenButton.visibility = VISIBLE
            }
        }
    }

    companion object {
        /** Where the cover frame is taken, in microseconds. */
        const val COVER_FRAME_US = 1_000_000L
    }
}
