package cn.zenrito.introduction.presenter.model

/**
 * A created order (/app/order/save): its number, and whether it still has to be paid.
 */
class CreatOrderModel {
    var isNeedPay: Boolean = false
    var orderNo: String = ""
}
