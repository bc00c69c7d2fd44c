/*
 * Loads a paged list of the current user's lives and removes entries from two server-side lists,
 * reporting back to a MyLiveListContract.View. Each method builds request arguments and sends them
 * through doRequest with an HttpProcess callback. In onNext it forwards the result on code 200, or
 * shows the server message as a toast. Once a view is found, onNext ends in closeLoading, which
 * onError also calls. If mRefUI no longer yields a view, onNext returns without touching the UI.
 */
package cn.zenrito.live.mylive.presenter

import cn.zenrito.base.presenter.BasePresenter
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.http.HttpCode
import cn.zenrito.http.HttpSimpleRxRequest
import cn.zenrito.http.Key
import cn.zenrito.http.bean.HttpResult
import cn.zenrito.http.callback.HttpProcess
import cn.zenrito.live.buycourse.BuyCourseApi
import cn.zenrito.live.mylive.MyLiveApi
import cn.zenrito.live.mylive.presenter.contract.MyLiveListContract

import com.alibaba.fastjson.JSON

class MyLiveListPresenter(view: MyLiveListContract.View) : BasePresenter<MyLiveListContract.View>(view),
        MyLiveListContract.Present {
    /**
     * pageNum is sent as pageNumber and also passed back unchanged to getFindVideoListSuc along
     * with the rows.
     */
    override fun getMyLiveList(categoryId: Int, name: String, pageNum: Int, type: Int) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(MyLiveApi.FIND_VIDEO_LIST_API, false);
        build.setArgs("pageNumber", pageNum);
        // The page size is fixed at 20 whatever the caller asks for.
        build.setArgs("pageSize", 20);
        // The user id is read from the local key-value store when the request is built, so it
        // reflects the login stored at that moment.
        build.setArgs("userId", MMKvManager.getInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID));
        build.setArgs("type", type);
        // Both filters are optional: a categoryId of 0 or below, such as -1, sends no catagoryId,
        // and an empty name sends no name argument.
        if (categoryId > 0) {
            build.setArgs("catagoryId", categoryId);
        }
        if (name.isNotEmpty()) {
            build.setArgs("name", name);
        }
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return;
                when (rs.code) {
                    HttpCode.code_200 -> {
                        rs.data?.let {
                            // The data string is parsed as a LiveFindVideoModel wrapper, and only
                            // its data list goes to the view.
                            val lives = JSON.parseObject(it, LiveFindVideoModel::class.java)
                            view.getFindVideoListSuc(lives.data, pageNum);
                        }
                    }

                    else -> {
                        ToastHelper.showToast(rs.msg);
                    }
                }
                view.closeLoading();
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading();
                return false;
            }

        });
    }

    /**
     * All given ids go in one request under liveIds; on code 200 the view is told through
     * removeLikeSuc.
     */
    override fun removeLike(liveIds: MutableList<Int?>) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(BuyCourseApi.LIVE_REMOVE_LIKE_API, false);
        build.setArgs("liveIds", liveIds);
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return;
                when (rs.code) {
                    HttpCode.code_200 -> {
                        view.removeLikeSuc();
                    }

                    else -> {
                        ToastHelper.showToast(rs.msg);
                    }
                }
                view.closeLoading();
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading();
                return false;
            }
        })
    }

    /**
     * Sends ids to the buy-list removal endpoint; on code 200 it calls the same removeLikeSuc
     * callback as removeLike.
     */
    override fun removeLive(ids: MutableList<Int?>) {
        val build = HttpSimpleRxRequest.getHttpArgsBuild(BuyCourseApi.LIVE_REMOVE_BUY_LIST_API, false);
        build.setArgs("ids", ids);
        doRequest(build, String::class.java, object : HttpProcess<HttpResult<String>>() {
            override fun onNext(rs: HttpResult<String>) {
                val view = mRefUI.get() ?: return;
                when (rs.code) {
                    HttpCode.code_200 -> {
                        view.removeLikeSuc();
                    }

                    else -> {
                        ToastHelper.showToast(rs.msg);
                    }
                }
                view.closeLoading();
            }

            override fun onError(ex: Throwable): Boolean {
                mRefUI.get()?.closeLoading();
                return false;
            }
        })
    }
}
