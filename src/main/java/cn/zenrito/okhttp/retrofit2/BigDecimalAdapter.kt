/*
 * Lets Moshi write BigDecimal as a plain, non-exponent string and parse such strings back.
 */
package cn.zenrito.okhttp.retrofit2

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

class BigDecimalAdapter {
    @ToJson
    fun toJson(bigDecimal: BigDecimal) = bigDecimal.toPlainString()

    @FromJson
    fun fromJson(bigDecimal: String) = BigDecimal(bigDecimal)
}
