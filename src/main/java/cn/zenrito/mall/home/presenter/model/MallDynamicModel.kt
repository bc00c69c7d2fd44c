package cn.zenrito.mall.home.presenter.model

import cn.zenrito.home.presenter.model.HomeDynamicModel

/**
 * One card of the mall's featured list, made from a module's video, course or goods item as the
 * home page makes its cards.
 */
typealias MallDynamicModel = HomeDynamicModel
