package cn.zenrito.buyhistory.presenter.model

/**
 * The tabs of the purchase history are the mall's goods categories (/app/category/queryList, type 30).
 */
typealias TagsModel = cn.zenrito.mall.home.presenter.model.TagsModel
