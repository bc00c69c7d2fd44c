package cn.zenrito.industryexpert.presenter.model

/**
 * An expert field (category type 40 of /app/category/queryList).
 */
class IndustryExpertCmsCategoryModel {
    var name: String = ""
    var categoryId: Int = 0
}
