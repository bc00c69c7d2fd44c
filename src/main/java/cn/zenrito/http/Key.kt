/*
 * Groups string keys into nested interfaces, each holding its values in a companion object, so
 * callers write paths such as Key.LoginKey.MMKVMANAGER_TOKEN. Nothing here reads or stores data;
 * the strings are only identifiers, so two constants sharing a value would refer to the same
 * entry, and editing a value changes what every caller matches against.
 */
package cn.zenrito.http

object Key {
    /**
     * The members are plain val, not const val, so Java callers reach them through the Companion
     * getters, and they cannot be used where Kotlin requires a compile-time constant.
     */
    interface AppSysKey {
        companion object {
            val FIRST_OPEN_APP = "first_open_app"

            val PUSH_OPEN_KEY = "push_open_key"
            val PRIVACY_AGREEMENT_KEY = "privacy_agreement_key"

            //Splash
            val SPLASH_SCREEN_KEY = "splash_screen_key"
            /**
             * Strings compare case-sensitively, so the uppercase P in this value is part of the
             * identifier.
             */
            val SPLASH_SCREEN_P_KEY = "splash_screen_P_key"
            val SPLASH_DELAY_KEY = "splash_delay_key"
            val SPLASH_LINK_KEY = "splash_link_key"
            val SPLASH_SHOWJUMP_KEY = "splash_showJump_key"
            val SPLASH_VERSION_KEY = "splash_version_key"

            //guide
            val GUIDE_MAIN_TAB_CLICK_KEY = "guide_main_tab_click_key"
            val GUIDE_PAGE_KEY = "guide_page_key"




            /**
             * From here on the values do not repeat the constant names, for example HOME maps to
             * guide_features_key, so search by value when tracing where a stored entry comes from.
             */
            val GUIDE_FEATURES_HOME_KEY = "guide_features_key"

            val GUIDE_FEATURES_ORDER_KEY = "guide_order_key"
            val GUIDE_FEATURES_COUPON_KEY = "guide_coupon_key"


            val GUIDE_FEATURES_ME_KEY = "guide_me_key"
            val GUIDE_FEATURES_ME_NUM_KEY = "guide_me_num"
            val GUIDE_FEATURES_ME_TX_KEY = "guide_me_tx"

        }
    }

    interface LoginKey {
        companion object {
            //登录信息
            val MMKVMANAGER_LOGIN_ACQUIRE_CODE = "MMKvManager_login_acquire_code"
            /**
             * Unlike its neighbours this value carries no prefix and equals the standard HTTP
             * Authorization header name.
             */
            val MMKVMANAGER_LOGIN_ACQUIRE_CODE_KEY = "Authorization"
            val MMKVMANAGER_LOGIN_USERNAME = "MMKvManager_login_username"
            val MMKVMANAGER_LOGIN_USER_ID = "MMKvManager_login_user_id"
            val MMKVMANAGER_LOGIN_USER_MOBILE = "MMKvManager_login_user_mobile"
            val MMKVMANAGER_LOGIN_USER_JOB = "MMKvManager_login_user_job"
            val MMKVMANAGER_IS_PUSH = "MMKvManager_is_push"
            val MMKVMANAGER_LOGIN_PASSWORILD = "MMKvManager_login_pass"
            val MMKVMANAGER_USER_HEAD = "MMKvManager_login_head"
            val MMKVMANAGER_TOKEN = "MMKvManager_login_token"

            //U+统计
            val UMENG_DEVICE_TOKEN_KEY = "umeng_device_token_key"

            //微信登录后的code
            val WXCODE_KEY = "wechat_code_key"
        }
    }

    interface AuthorityKey {
        companion object {
            /**
             * This value uses a lowercase prefix while the following keys use MMKvManager_, and
             * the two prefixes differ in case.
             */
            val MMKVMANAGER_USER_LOGIN_OUT = "mmkvmanager_user_login_out"
            val MMKVMANAGER_USER_IS_MANAGER = "MMKvManager_user_is_manager"
            val MMKVMANAGER_STORES = "MMKvManager_stores"
            val MMKVMANAGER_DEF_STORES_NAME = "MMKvManager_def_stores_name"
            val MMKVMANAGER_DEF_STORES_HEAD = "MMKvManager_def_stores_head"
            val MMKVMANAGER_DEF_STORES_ID = "MMKvManager_def_stores_id"
            val MMKVMANAGER_DEF_STORES_APPLYTIME = "MMKvManager_def_stores_applyTime"

            // 商圈筛选搜索历史
            val BUSINESS_DISTRICT_HISTORY_LIST = "business_district_history_list"

            //首页搜索历史
            val SEARCH_HISTORY_LIST = "search_history_list"

            //编辑浏览历史页key
            val EDIT_BROWSE_HISTORY_KEY = "edit_browse_history_key"

            //我的课程
            val EDIT_MY_COURSE_KEY = "edit_my_course_key"

            // 评论该视频id
            val COMMENT_VIDEO_ID_KEY = "comment_video_id_key"


        }
    }

    interface MapKey{
        companion object{
            val MAP_SIZE = "map_size"
        }
    }

    interface AuthNotificationBar{
        companion object{
            //系统通知栏权限相关参数
            val NOTIFICATIONBAR_AUTH_OPEN_PROMPT_TIME = "notificationbar_auth_open_time"
            val NOTIFICATIONBAR_AUTH_OPEN_IS_PROMPT = "notificationbar_auth_open_is_prompt"
        }
    }
}
