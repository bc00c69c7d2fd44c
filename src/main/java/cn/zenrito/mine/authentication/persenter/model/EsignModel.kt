package cn.zenrito.mine.authentication.persenter.model

/**
 * The real-name page of the e-sign service (/app/esign/identity/url).
 */
class EsignModel {
    var url: String? = null
}
