package cn.zenrito.mine.link.presenter.model

/**
 * A category from /app/category/queryList (type 10: videos): a tab over my liked or collected videos.
 * The same payload as the home page's category, so the same class.
 */
typealias CmsCategoryModel = cn.zenrito.home.presenter.model.CmsCategoryModel
