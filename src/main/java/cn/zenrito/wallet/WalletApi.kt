package cn.zenrito.wallet

import cn.zenrito.http.ApiHost

/**
 * The type Wallet api.
 */
object WalletApi {
    /**
     * 获取钱包信息
     */
    val WALLET_INFO: String = ApiHost.StaticParams_2.host + "/app/wallet/info"

    /**
     * 获取钱包记录
     */
    val WALLET_RECORD: String = ApiHost.StaticParams_2.host + "/app/wallet/record"

    /**
     * 下单
     */
    val CREAT_ORDER_API: String = "${ApiHost.StaticParams_2.host}/app/order/save"

    /**
     * 下预备支付
     */
    val CREAT_PAY_API: String = "${ApiHost.StaticParams_2.host}/app/pay/createPay"

    /**
     * 钱包提现
     */
    val WALLET_WITHDRAW_ADD: String = ApiHost.StaticParams_2.host + "/app/wallet/withdraw/add"

    /**
     * 微信支付的用户信息
     */
    val WX_USER_INFO: String = ApiHost.StaticParams_2.host + "/app/user/info/withMpJsCode"

    /**
     * 阿里支付的用户信息
     */
    val ALI_USER_INFO: String = ApiHost.StaticParams_2.host + "/app/user/info/withAliPayCode"

}
