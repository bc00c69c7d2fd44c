/*
 * Declares the expert verification screen's requests and their result callbacks: esignUrl answers
 * through esignUrlSuc, ocrCard through ocrCardSuc, subData through subDataSuc, getAreaList through
 * getAreaListSuc and getAuditTypeList through auditTypeList. The presenter calls a callback only
 * on code 200.
 */
package cn.zenrito.mine.authentication.persenter

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.mine.authentication.persenter.model.EsignModel
import cn.zenrito.mine.authentication.persenter.model.ExpertAuditBean
import cn.zenrito.mine.authentication.persenter.model.IdCardModel
import cn.zenrito.home.presenter.model.CmsCategoryModel as TagsModel

object ExpertAuditContract {
    interface View : BaseContract.BaseView {
        fun esignUrlSuc(es: EsignModel)
        fun ocrCardSuc(data: IdCardModel)
        fun subDataSuc()

        // 获取地区级联列表
        fun getAreaListSuc(areas: List<AreaListModel>)

        // 认证类型
        fun auditTypeList(cates: List<TagsModel>)
    }

    interface Present : BaseContract.BasePresent {
        // 实名认证获取签名地址
        fun esignUrl()
        fun getAreaList()
        fun getAuditTypeList()

        // 提交专家认证
        fun subData(data: ExpertAuditBean)

        // 身份信息识别
        fun ocrCard(infoImg: String, emblemImg: String)

    }
}
