package cn.zenrito.base.common

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Ends whichever of refresh and load-more is running, once a list's answer is in.
 */
fun SmartRefreshLayout.smartDismiss() {
    finishRefresh()
    finishLoadMore()
}
