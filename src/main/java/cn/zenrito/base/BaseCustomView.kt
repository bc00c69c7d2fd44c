/*
 * Abstract LinearLayout base that also implements Tangram's view lifecycle interface, leaving
 * those callbacks to subclasses. Each of the three constructors calls initView and then stores the
 * result of initViewBinding, and clickControl gates clicks by view id through a lazily created
 * ClickControl.
 */
package cn.zenrito.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.zenrito.tools.ClickControl
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle

/**
 * 自定义View基类
 */
abstract class BaseCustomView<VB> : LinearLayout,ITangramViewLifeCycle {
    /**
     * DataBinding对象
     */
    var mViewBinding: VB? = null
    constructor(context: Context) : super(context) {
        // initView runs before the binding is created in every constructor, so inside initView
        // mViewBinding is still null.
        initView()
        mViewBinding = initViewBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        mViewBinding = initViewBinding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        mViewBinding = initViewBinding()
    }

    var clickControl: ClickControl? = null

    protected abstract fun initViewBinding(): VB


    protected abstract fun initView()


    /**
     * 控制按钮点击
     */
    fun clickControl(key: View?): Boolean {
        // A null view counts as not allowed; one ClickControl is created on first use and shared
        // by all views keyed by their id.
        if (key == null) return false
        if (clickControl == null) {
            clickControl = ClickControl()
        }
        return clickControl!!.clickControl(key.id)
    }


}
