/*
 * Shows one section's function entries as icon-and-title cells and sends a tap to a route chosen
 * by the section type and the cell position. The icon array is picked once at construction from
 * type and isShow, while the titles come from the list the outer adapter sets. Both arrays are
 * read by the same index, so they must match in length and order. The only callback,
 * openServicePop, is used by the last service entry instead of a route.
 */
package cn.zenrito.mine.home.adapter

import android.content.Context
import android.widget.LinearLayout

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R
import cn.zenrito.utils.ImageUtils

import com.alibaba.android.arouter.launcher.ARouter

class MineFunctionAdapter(context: Context, private val type: Int, private val isShow: Boolean) :
    BaseAdapter<String, BaseViewHolder>(context) {

    /**
     * Resolved once at construction. Each entry is turned into a drawable id by
     * ImageUtils.getResourceId at bind time, so an icon array shorter than the title list throws
     * at images[positon].
     */
    private val images = when (type) {
        0 -> {
            if (isShow) {
                mContext.resources.getStringArray(R.array.mine_video_head)
            } else {
                mContext.resources.getStringArray(R.array.mine_video_head_not_expert)
            }
        }
        1 -> {
            if (isShow) {
                mContext.resources.getStringArray(R.array.mine_live_head)
            } else {
                mContext.resources.getStringArray(R.array.mine_live_head_not_expert)
            }
        }
        2 -> {
            //商城
            mContext.resources.getStringArray(R.array.mine_order_entry_head)
        }
        else -> {
            //我的服务
            mContext.resources.getStringArray(R.array.mine_function_head)
        }
    }

    /**
     * Accepts null, which makes the service entry at position 4 do nothing when tapped.
     */
    fun initOnIitmClickListener(listener: OnItemClickCallBack?) {
        mlistener = listener

    }


    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_mine_entry
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        //设置Title
        holder.setText(R.id.tv_video_entry_title, item);
        //设置头像
        holder.setImageResource(R.id.imv_video_head, ImageUtils.getResourceId(images[positon]))

        // Navigation happens only when clickControl returns true for this position; otherwise the
        // tap is ignored.
        holder.getView<LinearLayout>(R.id.ll_function_entry).setOnClickListener({
            if (clickControl(positon)) {
                // Types 0 and 1 branch again on isShow; type 2 and every other type route by
                // position alone. Positions with no branch do nothing.
                when (type) {
                    0 -> {
                        // The full video list has six routes; /mine/video at position 1 exists
                        // only here.
                        if (isShow) {
                            when (positon) {
                                0 -> {
                                    ARouter.getInstance().build("/purchased/courese").navigation()
                                }
                                1 -> {
                                    //我的视频
                                    ARouter.getInstance().build("/mine/video").navigation()
                                }
                                // The same /link/collect route serves positions 2 and 4, told
                                // apart by the int extra type: 1 here, 2 at position 4.
                                2 -> {
                                    //视频收藏
                                    ARouter.getInstance()
                                        .build("/link/collect")
                                        .withInt("type", 1)
                                        .navigation()
                                }
                                3 -> {
                                    //留言
                                    ARouter.getInstance().build("/leave/allmessage")
                                        .withInt("type", 1).navigation()
                                }
                                4 -> {
                                    ARouter.getInstance()
                                        .build("/link/collect")
                                        .withInt("type", 2)
                                        .navigation()
                                }
                                5 -> {
                                    //观看记录
                                    ARouter.getInstance().build("/history/video")
                                        .navigation()
                                }
                            }
                        } else {
                            // Without /mine/video, every later route moves up one index: collect
                            // type 1 is at position 1, not 2, and history is at position 4, not 5.
                            when (positon) {
                                0 -> {
                                    ARouter.getInstance().build("/purchased/courese").navigation()
                                }
                                1 -> {
                                    //视频收藏
                                    ARouter.getInstance()
                                        .build("/link/collect")
                                        .withInt("type", 1)
                                        .navigation()
                                }
                                2 -> {
                                    //留言
                                    ARouter.getInstance().build("/leave/allmessage")
                                        .withInt("type", 1).navigation()
                                }
                                3 -> {
                                    ARouter.getInstance()
                                        .build("/link/collect")
                                        .withInt("type", 2)
                                        .navigation()
                                }
                                4 -> {
                                    //观看记录
                                    ARouter.getInstance().build("/history/video")
                                        .navigation()
                                }
                            }
                        }
                    }
                    1 -> {
                        // /my/live/home is only reachable in this branch; the reduced list below
                        // starts at the like-live route.
                        if (isShow) {
                            when (positon) {
                                0 -> {
                                    //我的直播
                                    ARouter.getInstance().build("/my/live/home")
                                        .navigation()
                                }
                                1 -> {
                                    ARouter.getInstance().build("/me/like/live/home")
                                        .navigation()
                                }
                                // isLink is always false from here, in both branches.
                                2 -> {//我的直播课程
                                    ARouter.getInstance().build("/me/live/course/home")
                                        .withBoolean("isLink", false)
                                        .navigation()
                                }
                            }
                        } else {
                            when (positon) {
                                0 -> {
                                    ARouter.getInstance().build("/me/like/live/home")
                                        .navigation()
                                }
                                1 -> {//我的直播课程
                                    ARouter.getInstance().build("/me/live/course/home")
                                        .withBoolean("isLink", false)
                                        .navigation()
                                }
                            }
                        }
                    }
                    2 -> {
                        //商城
                        var pageCurrent = 0
                        when (positon) {
                            0 -> pageCurrent = 1
                            1 -> pageCurrent = 3
                            2 -> pageCurrent = 4
                            3 -> pageCurrent = 0
                            4 -> pageCurrent = 5
                        }
                        ARouter.getInstance().build("/order/home")
                            .withInt("pageSelected", pageCurrent)
                            .navigation()
                    }
                    else -> {
                        //我的服务
                        when (positon) {


                            0 ->
                                //商城
                                ARouter.getInstance().build("/shopping/home").navigation()
                            1 ->
                                //卡卷
                                ARouter.getInstance().build("/coupon/home").navigation()
                            2 ->
                                //地址
                                ARouter.getInstance().build("/address/manage").navigation()
                            3 ->
                                //观看记录
                                ARouter.getInstance().build("/history/video").navigation()
                            // The only entry without a route; it calls the host through the
                            // callback and does nothing if none is set.
                            4 ->
                                //人工客服
                                mlistener?.openServicePop()
                        }
                    }
                }
            }

        })
    }


    /**
     * Implemented by the screen hosting MineAdapter, which passes it down through
     * initOnIitmClickListener.
     */
    interface OnItemClickCallBack {
        fun openServicePop()
    }


    /**
     * Declared after the images initializer, but it is read only from click handlers, so the
     * declaration order has no effect.
     */
    private var mlistener: OnItemClickCallBack? = null
}
