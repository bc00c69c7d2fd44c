package cn.zenrito.views.popwindow.model

/**
 * The items of an order (/app/order/save): buyList entries for goods without a specification,
 * such as a paid video, course or live.
 */
class CreatOrderBean {
    class BuyNoSpecListBean {
        var id: Int = 0
        var num: Int = 0
    }
}
