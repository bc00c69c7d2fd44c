/*
 * Collects the integer codes that events on the bus are told apart by; receivers compare a code by
 * value, so each constant here must stay distinct. Codes are grouped by leading digits, with two-
 * or four-digit variants such as 5021 or 9031 added beside a three-digit base.
 */
package cn.zenrito.common.rxbus

object EventConstants {
    const val VIDEO_PLAY_EVENT_CODE_SHARE = 400
    const val MY_BAY_COUSE_SEARCH_CODE = 401
    const val MY_BAY_COUSE_EDIT_CODE = 402
    const val MY_BAY_COUSE_EDIT_DELETE_CODE = 403
    const val MY_BAY_COUSE_EDIT_DELETE_SUC_CODE = 404
    const val COUSE_PLAYER_CHILD_SWITCH_CODE = 405
    const val COUSE_COMMENT_NUM_SWITCH_CODE = 406
    //已购课程列表更新
    const val COUSE_PAY_SUC_RESOURT_CODE = 407
    /**
     * The 400x codes share the 400 prefix yet are separate values from 400 to 407; adding a code
     * means checking it against every constant in this object, not only its neighbours.
     */
    const val COURSE_SHARE_CODE = 4001
    const val COMMENT_OPEN_CODE = 4002
    const val VIDEO_LIKE_COLLECT_DELETE_CODE = 4003
    const val VIDEO_LIKE_COLLECT_DELETE_CANCEL_CODE = 4004
    //直播编辑搜索
    const val LIVE_SEARCH_CODE = 5
    //直播结束
    const val LIVE_OVER_CODE = 501
    //预约结束
    const val LIVE_PILOT_OVER_CODE = 502
    //预约直播
    const val LIVE_PILOT_BAY_CODE = 5021
    //直播点赞
    const val LIVE_LIKE_CODE = 5022
    //直播点关注
    const val LIVE_ATTENTION_CODE = 5023
    //直播访客点赞
    const val LIVE_VISIT_LIKE_CODE = 5024

    //专家登录成功命令吗
    const val EXPERT_SUC_REFRESH = 101

    /**
     * 订单列表刷新
     */
    const val ORDER_LSTT_REFRESH = 3

    /**
     * 订单编辑后刷新列表
     */
    const val ORDER_LSTT_EDIT_REFRESH = 301

    /**
     * 衣票两失效
     */
    const val LOGIN_EXPIRED = 2

    /**
     * 登录成功 路由登陆页面关闭当前界面刷新
     */
    const val LOGIN_EXPIRED_SUC = 201
    /**
     * 登录过期
     */
    const val TOKEN_EXPIRED_EXPIRED = 202

    /**
     * 猛下载服务启动
     */
    const val MENG_DOWN_SERVICE_START = 8
    /**
     * 联系客服
     */
    const val CUSTOM_SERVICE_START = 901

    /**
     * 选择银行卡
     */
    const val CARD_SELECT_START = 902

    /**
     * 刷新地址列表
     */
    const val ADDRESS_LIST_REFRESH = 903

    /**
     * 地址选择刷新
     */
    const val ADDRESS_SELECT_REFRESH = 9031

    /**
     * 3：地转首页
     */
    const val SWITCH_TAB = 1001

    /**
     * 搜索关键词刷新列表
     */
    const val SEARCH_KEY_REFRESH = 904

    /**
     * 刷新用户信息
     */
    const val USER_INFO_UPDATE_REFRESH = 905

    /**
     * 微信支付成功
     */
    const val WECHAT_PAY_SUC_REFRESH = 906

    /**
     * 支付宝支付成功
     */
    const val ALIPAY_PAY_SUC_REFRESH = 907

    /**
     * 课程支付成功
     */
    const val COURSE_PAY_OVER_REFRESH = 908
}
