package cn.zenrito.mine.myvideo.presenter.model

/**
 * A category from /app/category/queryList (type 10 videos, 20 courses): a tab over my videos or courses.
 * The same payload as the home page's category, so the same class.
 */
typealias VideoCmsCategoryModel = cn.zenrito.home.presenter.model.CmsCategoryModel
