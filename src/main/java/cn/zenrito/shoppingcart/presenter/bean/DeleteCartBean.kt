package cn.zenrito.shoppingcart.presenter.bean

/**
 * A cart line to delete (/app/trolley/delete, in its trolleys list).
 */
class DeleteCartBean {
    var goodsId: Int = 0
}
