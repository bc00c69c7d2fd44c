/*
 * Reports share outcomes with toasts: "share succeeded" on a result and "share cancelled" on a
 * cancel, while start and error do nothing.
 */
package cn.zenrito.order.ui

import cn.zenrito.base.views.toast.ToastHelper
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareWeixinListener internal constructor() : UMShareListener {
    override fun onStart(share_media: SHARE_MEDIA?) {}
    override fun onResult(platform: SHARE_MEDIA?) {
        ToastHelper.showToast("分享成功")
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {}
    override fun onCancel(share_media: SHARE_MEDIA?) {
        ToastHelper.showToast("取消了分享")
    }

}
