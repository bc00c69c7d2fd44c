package cn.zenrito.live.page.home.presenter.model

/**
 * A live category from /app/category/queryList (type 50 daily lives, 60 live courses): a tab over the
 * live lists. The server sends type as a {code, desc} object, kept here as its JSON text; the
 * presenters that prepend an "all" tab set it to "0" (lives) or "1" (courses).
 */
class LiveCmsCategoryModel {
    var categoryId: Int = 0
    var name: String? = null
    var type: String = ""
}
