package cn.zenrito.mine.authentication.persenter.model

/**
 * What /app/esign/ocr/idcard read from the two sides of an identity card; gender.code 1 male, 2 female.
 */
class IdCardModel {
    var name: String? = null
    var idNo: String? = null
    var gender: Gender = Gender()

    class Gender {
        var code: Int = 0
        var desc: String? = null
    }
}
