package cn.zenrito.mall.home.presenter.model

import cn.zenrito.home.presenter.model.HomeBannerModel

/**
 * A mall banner (/app/banner/queryList, sourceType 20) has the home banner's fields: the cover and
 * the link a tap follows.
 */
typealias BannerModel = HomeBannerModel
