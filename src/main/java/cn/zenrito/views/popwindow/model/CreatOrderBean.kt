package cn.zenrito.views.popwindow.model

/**
 * The items of an order (/app/order/save): buyList entries of goods with their specification, and
 * entries for goods without one, such as a paid video, course or live.
 */
class CreatOrderBean {
    class BuyListBean {
        var id: Int = 0
        var num: Int = 0
        var specificaId: Int = 0
    }

    class BuyNoSpecListBean {
        var id: Int = 0
        var num: Int = 0
    }
}
