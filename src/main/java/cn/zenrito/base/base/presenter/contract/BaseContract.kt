package cn.zenrito.base.base.presenter.contract

/**
 * MVP 契约
 */
interface BaseContract {

    /**
     * presenter 基础类
     */
    interface BasePresent {

    }

    /**
     * view 基础类
     */
    interface BaseView {

        /**
         * 隐藏加载界面
         */
        fun closeLoading()

    }
}
