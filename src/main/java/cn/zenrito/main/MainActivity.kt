/*
 * Provides the routed root activity, which hosts MainFragment in a frame layout and sets up
 * third-party SDKs: WeChat registration, UMeng analytics with its sharing config, GSY video player
 * options and AMap privacy flags. It reacts to two bus event codes: 201 closes it and 202 runs a
 * logout that clears stored login data and opens the login route. The back key exits the process
 * only when pressed twice within mDistanceValue milliseconds. The shared PlayerManager is
 * initialised in initView and destroyed in onDestroy.
 */
package cn.zenrito.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent

import cn.zenrito.BaseApplication
import cn.zenrito.base.BaseEventActivity
import cn.zenrito.base.BuildConfig.Third_Map
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.http.Key

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

import java.util.ArrayList
import java.util.HashMap

import tv.danmaku.ijk.media.player.IjkMediaPlayer

@Route(path = "/mdhd/main")
class MainActivity : BaseEventActivity() {

    /**
     * Double-back window in milliseconds: a second back press less than 2000 ms after the first
     * one exits the app.
     */
    private val mDistanceValue = 2000;

    /**
     * Stores the last back-press time under the fixed key 1L, and an absent or 0 value means no
     * first press is pending.
     */
    private val mKeyMap = HashMap<Long, Long>()

    /**
     * Created lazily on the first logout and bound to the main looper, so the logout steps run on
     * the UI thread whichever thread delivered the bus event.
     */
    private var handler: Handler? = null

    override fun initTitle() {
    }

    override fun isOpenRxBus(): Boolean = true

    /**
     * Bus code 201 only finishes this activity, 202 runs the full logout, and a null message or
     * any other code is ignored.
     */
    override fun onEventBack(msg: EventMessage<*>?) {
        if (msg != null && msg.arg1 == 201) {//关闭act
            finish()
        } else if (msg != null && msg.arg1 == 202) {//重新登录
            loginOutSuc()
        }
    }


    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        BaseApplication.activity = this
        // Loads MainFragment only when none exists yet, so a fragment restored after recreation is
        // reused instead of a second copy being stacked in fl_container.
        if (findFragment(MainFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance())
        }
        PlayerManager.getInstance().init()
    }

    override fun initData() {
        // The same WeChat app id from Third_Map is used to create the API object and then to
        // register the app.
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(
            this,
            Third_Map["WECHAT_APP_ID"], false
        )//WECHAT_APP_ID，是指在微信开放平台注册的appid
        wxApi.registerApp(Third_Map["WECHAT_APP_ID"])
        initUM()
        initVideoPlay()
        initGDMap()
    }

    /**
     * Gives UMeng sharing the WeChat id, secret and file provider, then initialises UMeng with
     * logging off, the manifest channel and phone device type, and turns on uncaught-exception
     * capture.
     */
    private fun initUM() {
        val fileProvider = FileHelperUtils.getFileProvider(applicationContext)
        PlatformConfig.setWeixin(Third_Map["WECHAT_APP_ID"], Third_Map["WECHAT_App_Secret"])
        PlatformConfig.setWXFileProvider(fileProvider)

        UMConfigure.setLogEnabled(false)
        // 参数说明: 上下文， appkey，渠道，设备类型，Push消息密钥
        UMConfigure.init(this, "YOUR_UMENG_APPKEY",
            getChannelName(BaseApplication.context), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 是否开启错误日志统计
        MobclickAgent.setCatchUncaughtExceptions(true)
    }


    /**
     * Reads the UMENG_CHANNEL meta-data of this app's own package: a null context returns null,
     * while missing meta-data, an empty value or any lookup exception all end as "Unknown".
     */
    private fun getChannelName(ctx: Context?): String? {
        if (ctx == null) {
            return null
        }
        var channelName: String? = null
        try {
            val packageManager = ctx.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo?.metaData != null) {
                    channelName = applicationInfo.metaData["UMENG_CHANNEL"]?.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Example: with no UMENG_CHANNEL entry, channelName stays null, TextUtils.isEmpty is true
        // and "Unknown" is returned.
        return if (TextUtils.isEmpty(channelName)) "Unknown" else channelName
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoPlay() {
        //开启精准seek
        val videoOptionModel = VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
        // The one-item list replaces the GSY manager's whole option list, so accurate seek is the
        // only ijk player option set here.
        val list = ArrayList<VideoOptionModel>()
        list.add(videoOptionModel)
        GSYVideoManager.instance().optionModelList = list
    }

    private fun initGDMap() {

        // Tells the AMap SDK that the privacy notice was shown and agreed to, which the SDK checks
        // before its map features are used.
        MapsInitializer.updatePrivacyShow(BaseApplication.context, true, true)
        MapsInitializer.updatePrivacyAgree(BaseApplication.context, true)

    }


    private fun loginOutSuc() {

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // Runs on the main looper: removes the stored mobile, token, avatar, username and
        // privacy-agreement keys, then posts bus code 201, which onEventBack here treats as a
        // close request.
        handler?.post(Runnable {
            //隐式登出
            MMKvManager.removeKey(Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE)
            MMKvManager.removeKey(Key.LoginKey.MMKVMANAGER_TOKEN)
            MMKvManager.removeKey(Key.LoginKey.MMKVMANAGER_USER_HEAD)
            MMKvManager.removeKey(Key.LoginKey.MMKVMANAGER_LOGIN_USERNAME)
            MMKvManager.removeKey(Key.AppSysKey.PRIVACY_AGREEMENT_KEY)
            BusProvider.newInstance().post(EventMessage.getSimpleEMsg(201, null))
            // CLEAR_TASK together with NEW_TASK starts login in a fresh task, so no earlier screen
            // stays behind it; finish() then closes this activity directly.
            ARouter.getInstance().build("/login/login")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
            finish()
        })




    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按两次退出。
            // A missing entry on the very first press and a 0 value are treated alike, as no first
            // press.
            val startTime = mKeyMap.get(1L)
            if (startTime == null || startTime == 0L) {
                mKeyMap.put(1L, System.currentTimeMillis())
                ToastHelper.showToast(getString(R.string.exit_the_program_toast))
            } else {
                // Example: a first press at 10000 stores 10000; a press at 11500 gives 1500 <
                // 2000, so the activity finishes and the process exits; a press at 12500 gives
                // 2500, which restarts the window and shows the toast again.
                var interval = System.currentTimeMillis() - startTime;
                if (interval < mDistanceValue) {
                    finish();
                    System.exit(0);
                } else {
                    mKeyMap.put(1L, System.currentTimeMillis())
                    ToastHelper.showToast(getString(R.string.exit_the_program_toast))
                }
            }
        }
        // Returns false for every key, back included, and never calls super.onKeyDown.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PlayerManager that initView initialised.
        PlayerManager.getInstance().destroy()
    }

}
