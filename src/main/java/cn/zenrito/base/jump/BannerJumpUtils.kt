/*
 * Maps a banner's type string to an ARouter route and opens it, passing the link either as a
 * string or parsed as an integer id. Types with no matching branch show a centered toast instead,
 * and any failure during parsing or navigation is logged rather than thrown.
 */
package cn.zenrito.base.jump

import android.util.Log
import cn.zenrito.base.views.toast.ToastHelper
import com.alibaba.android.arouter.launcher.ARouter

class BannerJumpUtils{
    companion object{
        /**
         * 根据类型和 link 跳转到对应页面
         */
        fun dealWithLink(typeName: String?, link: String?) {
            try {
                // Both values must be non-null even for types that never read the link, such as
                // "recommend_video" and "purchased_course"; otherwise nothing happens.
                if (link == null) return
                if (typeName == null) return
                when (typeName) {
                    //推荐资料
                    "recommend_video" -> {
                        ARouter.getInstance().build("/video/recom").navigation()
                    }
                    //h5
                    "h5" -> {
                        ARouter.getInstance().build("/webview/path").withString("link", link).navigation()
                    }
                    //商品
                    "goods_detail" -> {
                        // toInt() throws on non-numeric text: link "42" opens with goodsId 42,
                        // while "abc" lands in the catch block and no page opens.
                        ARouter.getInstance().build("/goods/detial").withInt("goodsId", link.toInt()).navigation()
                    }
                    //视频详情
                    "video_detail" -> {

                        ARouter.getInstance().build("/play/video").withInt("videoId", link.toInt()).navigation()
                    }
                    //已购课程
                    "purchased_course" -> {
                        ARouter.getInstance().build("/purchased/courese").navigation()
                    }
                    "course_detail" -> {
                        ARouter.getInstance().build("/courseplayer/play").withInt("courseId", link.toInt()).navigation()
                    }
                    else -> {
                        ToastHelper.showCenter("敬请期待")
                    }
                }
            } catch (e: Exception) {
                Log.e("BannerJumpUtils", "dealWithLink failed: type=$typeName link=$link", e)
            }

        }

    }
}
