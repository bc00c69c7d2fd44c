package cn.zenrito.base.views.status

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The root of the status view (widget_status_layout).
 */
class NestedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
