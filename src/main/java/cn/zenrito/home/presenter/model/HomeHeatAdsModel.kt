package cn.zenrito.home.presenter.model

/**
 * One line of the home page's ticker (ArticleView).
 */
class HomeHeatAdsModel(val title: String, val advValue: String, val link: String)
