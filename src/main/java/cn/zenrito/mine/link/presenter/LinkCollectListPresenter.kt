/*
 * Loads paged lists of linked and collected videos and sends batch deletions for either kind,
 * reporting each outcome to the view held in mRefUI. getLinkList and getCollectList differ only in
 * endpoint: both add an optional category filter, a page number and a fixed page size of 20, and
 * both deliver through linkCollectSuc. Both delete methods report success through
 * batchDeleteLikeSuc, passing back the ids that were sent. In every callback, a null view ends
 * handling at once; otherwise loading is closed whether the code was 200 or not, and a non-200
 * code shows the server message.
 */
package cn.zenrito.mine.link.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.mine.link.LinkCollectApi
import cn.zenrito.mine.link.presenter.contract.LinkCollectListContract
import cn.zenrito.mine.link.presenter.model.LinkCollectVideoModel

class LinkCollectListPresenter(view: LinkCollectListContract.View):BasePresenter<LinkCollectListContract.View>(view),LinkCollectListContract.Present{
    /**
     * Builds the link list request and forwards the parsed LinkCollectVideoModel to the view
     * together with the page number asked for.
     */
    override fun getLinkList(catagoryId: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LinkCollectApi.LINK_LIST_API, false)

        // For example, 3 sends catagoryId=3, while 0 or -1 sends no catagoryId at all.
        if (catagoryId > 0){
            //  0 None
            build?.setArgs("catagoryId", catagoryId)
        }
        build?.setArgs("pageNumber", pageNum)
        // The page size is fixed, so pageNum alone selects which block of 20 items comes back.
        build?.setArgs("pageSize", 20)

        doRequest(build, LinkCollectVideoModel::class.java, object : HttpProcess<HttpResult<LinkCollectVideoModel>>() {
            override fun onNext(rs: HttpResult<LinkCollectVideoModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    // Null data on a 200 reply skips linkCollectSuc but still closes loading.
                    rs.data?.let { view.linkCollectSuc(it,pageNum) }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                // Only loading is closed; the error is not shown to the user here.
                return false
            }

        })
    }

    /**
     * Same filter, paging and callback as getLinkList, sent to the collect list endpoint instead,
     * so the view cannot tell from the callback which list the data came from.
     */
    override fun getCollectList(catagoryId: Int, pageNum: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LinkCollectApi.COLLECT_LIST_API, false)

        if (catagoryId > 0){
            //  0 None
            build?.setArgs("catagoryId", catagoryId)
        }
        build?.setArgs("pageNumber", pageNum)
        build?.setArgs("pageSize", 20)

        doRequest(build, LinkCollectVideoModel::class.java, object : HttpProcess<HttpResult<LinkCollectVideoModel>>() {
            override fun onNext(rs: HttpResult<LinkCollectVideoModel>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    rs.data?.let { view.linkCollectSuc(it,pageNum) }
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }

    /**
     * The whole id list is sent in one request, and on success that same list instance is passed
     * back, so the view learns which ids were removed from what was sent rather than from the
     * reply.
     */
    override fun batchDeleteLike(videoIds: MutableList<Int>) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LinkCollectApi.DELETE_LIKE_VIDEO_API, false)
        build?.setArgs("videoIds", videoIds)

        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                  view.batchDeleteLikeSuc(videoIds)
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }

    /**
     * Sent to the collect deletion endpoint, but success is reported through batchDeleteLikeSuc,
     * the same callback used by batchDeleteLike.
     */
    override fun batchDeleteCollect(videoIds: MutableList<Int>) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(LinkCollectApi.DELETE_COLLECT_VIDEO_API, false)
        build?.setArgs("videoIds", videoIds)

        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return
                if (rs.code == HttpCode.code_200) {
                    view.batchDeleteLikeSuc(videoIds)
                } else {
                    ToastHelper.showToast(rs.msg)
                }
                view.closeLoading()
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading()
                return false
            }

        })
    }
}
