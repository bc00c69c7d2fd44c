package cn.zenrito.mall.home.presenter.model

import cn.zenrito.home.presenter.model.HomeCourseModel

/**
 * A featured module of the mall (/app/module/queryList, sourceType 20) has the home module's
 * fields: bizType.code 10 holds videos, 20 courses, 30 goods.
 */
typealias MallFindGoodsModel = HomeCourseModel
