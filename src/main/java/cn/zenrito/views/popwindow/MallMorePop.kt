/*
 * Presents a menu whose items come from the mall_more_names string array, laid out in a
 * four-column grid, and sends taps on some grid positions to ARouter paths before closing. The
 * title row is padded by the status bar height so its content starts below the status bar. Item
 * taps and the close button pass through clickControl first; when it returns false the tap is
 * ignored and the popup stays open.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.FrescoUtils
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.adapter.MallMoreAdapter

import com.alibaba.android.arouter.launcher.ARouter

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class MallMorePop : BasePopup {
    private var mOnClickCallBack: OnClickCallBack? = null
    fun addOnClickCallBack(callBack: OnClickCallBack) {
        mOnClickCallBack = callBack
    }

    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)
    constructor(dialog: Dialog) : super(dialog)

    /**
     * Slides in from the top but shrinks toward the center on dismiss.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_mall_more)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val layoutMoreTitle = findViewById(R.id.ll_more_title) as LinearLayout?
        layoutMoreTitle?.setPadding(0, FrescoUtils.getStatusBarHeight(), 0, 0)
        val moreNames = context.resources.getStringArray(R.array.mall_more_names)
        val mRvMallMore = findViewById(R.id.rv_mall_more) as RecyclerView
        // With four columns, position 4 is the first cell of the second row.
        mRvMallMore.layoutManager = GridLayoutManager(context, 4)
        val mMallMoreAdapter = MallMoreAdapter(context)
        mRvMallMore.adapter = mMallMoreAdapter
        mMallMoreAdapter.setNewList(moreNames.asList())
        mMallMoreAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    // Only positions 0, 1, 3 and 4 have a route; any other position, including 2,
                    // navigates nowhere but still reaches dismiss below.
                    when (position) {
                        0 -> { //首页
                            ARouter.getInstance().build("/shopping/home").navigation()
                        }
                        1 -> { //订单
                            ARouter.getInstance().build("/order/home").navigation()
                        }
                        3 -> { //地址管理
                            ARouter.getInstance().build("/address/manage").navigation()
                        }
                        4 -> { //我的分类
                            ARouter.getInstance().build("/category/list").navigation()
                        }
                    }
                    // Dismiss runs after navigation is started, so the popup closes whether or not
                    // a route matched.
                    dismiss()
                }
            }
        })

        val imvClose = findViewById(R.id.imv_close) as ImageView?
        imvClose?.setOnClickListener {
            if (clickControl(imvClose)) {
                dismiss()
            }
        }

    }

    public interface OnClickCallBack {

    }
}
