/*
 * Holds endpoint URLs for expert verification, each built by appending a path to ApiHost.host when
 * the object is first loaded.
 */
package cn.zenrito.mine.authentication

import cn.zenrito.http.ApiHost

object ExpertApi {
    val OCR_CARD_API = ApiHost.host + "/app/esign/ocr/idcard"// 专家认证 身份证识别
    val EXPERT_VERIFY_API = ApiHost.host + "/app/expert/verify" // 提交专家认证
    val IDENTITY_URL_API = ApiHost.host + "/app/esign/identity/url" // 实名认证获取签名地址
    val AREA_LIST_API = ApiHost.host + "/app/area/getArea" // 获取地区级联列表
    val QUERY_LIST_API = ApiHost.host + "/app/category/queryList" // 查询标签栏目

}
