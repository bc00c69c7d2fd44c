/*
 * Collects the route path strings for the app's screens in one object, grouped by module under
 * section comments. Each value is a slash-led path of two to four segments. Many screens share a
 * first segment, such as "mine", "live" or "balance". Every entry is a const val, so each is a
 * compile-time constant that can be used in annotation arguments as well as in ordinary code.
 */
package cn.zenrito.provider

object ARouterPaths {
    /******************************* 首页模块 ***********************************/
    const val AROUTER_MAIN = "/mdhd/main"

    /******************************* 登陆模块 ***********************************/
    const val AROUTER_LOGIN = "/login/login"

    /**
     * Registration and password reset each sit under their own first segment rather than under
     * "login".
     */
    const val AROUTER_REGISTER = "/register/new"

    const val AROUTER_FORGET = "/forget/pass"

    /******************************* 我的模块 ***********************************/
    const val AROUTER_MINE_HOME = "/mine/home"

    /******************************* 课程模块 ***********************************/
    const val AROUTER_COURSE_HOME = "/maincourse/home"

    /**
     * The course screens below each use a different first segment: courseplayer, buycourse,
     * course, order, purchased and searchpurchased.
     */
    const val AROUTER_COURSE_PLAYER_PATH = "/courseplayer/play"

    const val AROUTER_COURSE_PURCHASE_PATH = "/buycourse/purchase"

    const val AROUTER_CLASS_DETIAL_PATH = "/course/detial"

    const val AROUTER_ORDER_PATH = "/order/home"

    const val AROUTER_PURCHASED_COURESE_PATH = "/purchased/courese"

    const val AROUTER_SEARCH_PURCHASED_COURESE_PATH = "/searchpurchased/courese"

    /*****************************商城*********************************************/
    const val AROUTER_MALL_HOME = "/mall/home"
    const val AROUTER_SHOPPING_HOME_PATH = "/shopping/home"
    const val AROUTER_EVALUATION_CENTER_PATH = "/evaluation/center"

    /*****************************科普*********************************************/
    const val AROUTER_POPULAR_SCIENCE_HOME = "/popularScience/home"

    /**
     * Uses the first segment "popular", which differs from "popularScience" in the home entry
     * above.
     */
    const val AROUTER_POPULAR_SCIENCE_FIND = "/popular/find"

    /******************************* 直播模块 ***********************************/

    const val AROUTER_LIVE_PLAYER_PATH = "/live/player/home"

    /**
     * The live screens use three segments under "live", while the three personal live pages that
     * follow start with "my" or "me" and run to three or four segments.
     */
    const val AROUTER_LIVE_STREAM_HOME = "/live/stream/home"

    const val AROUTER_LIVE_CREATE_PATH = "/live/create/home"

    const val AROUTER_LIVE_STATISTICS_PATH = "/live/statistics/home"

    const val AROUTER_MY_LIVE_PATH = "/my/live/home"

    const val AROUTER_ME_LIVE_COURSE_PATH = "/me/live/course/home"

    const val AROUTER_ME_LIKE_LIVE_PATH = "/me/like/live/home"

    //*************************************热搜模块******************************************/
    const val AROUTER_HOT_SEARCH_PATH = "/hotsearch/hot"

    /**
     * Shares the "mine" segment with the home, video, focus, fans and share pages. The system
     * message list below uses "os" instead.
     */
    const val AROUTER_MINE_MESSAGE_LIST = "/mine/message/list"
    const val AROUTER_OS_MESSAGE_LIST = "/os/message/list"
    const val AROUTER_HOME_LIVE_RECOM_PATH = "/homelive/recom"
    const val AROUTER_VIDEO_RECOM_PATH = "/video/recom"

    const val AROUTER_RETURN_ORDER_PATH = "/return/order"

    const val AROUTER_GOODS_BUY_HISTORY_PATH = "/goodsbuy/history"

    const val AROUTER_COMMOD_DETIAL_PATH = "/goods/detial"

    /**
     * The value is "/mine/video", unlike AROUTER_MINE_VIDEO_PATH, whose value is "/history/video".
     * The two names differ only by the doubled V, so choose by value.
     */
    const val AROUTER_MINE_VVIDEO_PATH = "/mine/video"

    const val AROUTER_EVALUATION_SUC_PATH = "/comment/suc"

    const val AROUTER_LINK_COLLECT_PATH = "/link/collect"

    /*****************************小视频页面*********************************************/
    const val AROUTER_VIDEO_PLAY = "/play/video"

    const val AROUTER_SELECT_VIDEO_PAGE_PATH = "/select/video"

    const val AROUTER_MY_SHARE_PAGE_PATH = "/mine/share"

    const val AROUTER_WALLET_PAGE_PATH = "/wallet/wallet"

    const val AROUTER_LIST_VIDEO_PLAYER = "/listplayer/video" //自定义列表播放界面

    /**
     * Along with AROUTER_VIDEO_PLAY and AROUTER_LIST_VIDEO_PLAYER, this is one of three separate
     * video player routes, each under its own first segment.
     */
    const val AROUTER_PLAYER_VIDEO = "/singlevideo/player"

    /*****************************地址管理*****************************/
    const val AROUTER_ADDRESS_PATH = "/address/manage"
    /**
     * Sits under its own "creat" segment, not under "address" like the management page.
     */
    const val AROUTER_CREAT_ADDRESS_PATH = "/creat/address"

    const val AROUTER_PERSONAL_HOME_PAGE_PATH = "/personal/page"

    const val AROUTER_SETTING_PATH = "/myset/setting"
    const val AROUTER_MY_FOCUS_PATH = "/mine/focus"
    const val AROUTER_EXPERT_AUDIT_PAGE_PATH = "/audit/expert"
    const val AROUTER_MY_FANS_PATH = "/mine/fans"
    const val AROUTER_TODAY_PRODUCT_PATH = "/todayproduct/page"
    const val AROUTER_BALANCE_DETAIL_PAGE_PATH = "/balance/detail"
    const val AROUTER_BALANCE_RECHARGE_PAGE_PATH = "/balance/recharge"//充值页面
    /**
     * A separate constant whose value begins with the recharge page's path plus "/detail".
     */
    const val AROUTER_BALANCE_RECHARGE_DETAIL_PAGE_PATH = "/balance/recharge/detail"//充值详情
    const val AROUTER_BALANCE_WITHDRAWAL_PAGE_PATH = "/balance/withdrawal"

    const val AROUTER_POPULARITY_PATH = "/popularity/page"


    /*****************************全网行业专家*****************************/
    const val AROUTER_INDUSTRY_EXPERT_PAGE_PATH = "/industry/expert"
    /**
     * Three segments under "expert", while the expert list above sits under "industry".
     */
    const val AROUTER_EXPERT_INTRODUCE_PATH = "/expert/introduce/detial"
    /*****************************热门活动*****************************/
    const val AROUTER_HOT_ACTIVITY_PATH = "/hot/activity/list"

    const val AROUTER_COUPON_PAGE_PATH = "/coupon/home"

    const val AROUTER_SUBMIT_ORDER_PATH = "/submit/order"

    /*****************************视频记录*****************************/
    const val AROUTER_MINE_VIDEO_PATH = "/history/video"
    const val AROUTER_MAIN_AUDIO = "/audio/record" //音频主界面
    const val AROUTER_MAIN_ARTICLE = "/article/record" //文章主界面

    /*****************************留言板*****************************/
    const val AROUTER_LEAVE_MEASSAGE_PATH = "/leave/allmessage"
    /**
     * The video message board has its own route, separate from the general board under "leave".
     */
    const val AROUTER_VIDEO_MEASSAGE_PATH = "/videoplayer/message"
    
    /*****************************搜索*****************************/
    const val AROUTER_SEARCH_TYPE_PATH = "/type/search/hot"
    const val AROUTER_SEARCH_INPUT_PATH = "/input/search/hot"
    /**
     * Sits under "category", apart from the two search screens, which both end in "/search/hot".
     */
    const val AROUTER_CATEGORY_PATH = "/category/list"


    /*****************************商品评价*****************************/
    const val AROUTER_PRODUCT_REVIEW_DETIAL_PATH = "/review/detial"


    //******************************H5页面**********************************************/
    const val AROUTER_WEBVIEW_PATH = "/webview/path"


    /******************************* 编辑个人信息 ***********************************/
    const val AROUTER_EDIT_USERINFO_PATH = "/edit/userinfo"


    /******************************* 测试用页面 ***********************************/
    const val AROUTER_TEST_PATH = "/mine/test"
}
