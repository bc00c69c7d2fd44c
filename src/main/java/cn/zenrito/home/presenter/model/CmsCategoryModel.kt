package cn.zenrito.home.presenter.model

/**
 * A content category from /app/category/queryList: a channel tab on the home page.
 */
class CmsCategoryModel {
    var name: String = ""
    var categoryId: Int = 0
}
