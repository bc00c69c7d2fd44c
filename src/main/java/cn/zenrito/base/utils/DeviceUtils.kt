package cn.zenrito.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Device and app version facts sent with every request (DeviceInfoModel).
 */
object DeviceUtils {

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getPhoneBrand(): String = Build.BRAND

    fun getPhoneModel(): String = Build.MODEL

    // a String: it goes into a request header as is
    fun getVersionCode(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getBuildVersion(): String = Build.VERSION.RELEASE

    /** Whether the WeChat app is installed. */
    fun isWeixinAvilible(context: Context): Boolean =
        context.packageManager.getInstalledPackages(0).any { it.packageName == "com.tencent.mm" }
}
