/*
 * Reads the device id, phone brand and model, app version code and name, and build version once,
 * while an instance is constructed. BaseApplication.context must be set by then.
 */
package cn.zenrito.http.device

import cn.zenrito.BaseApplication
import cn.zenrito.base.utils.DeviceUtils

class DeviceInfoModel {

    val deviceId = DeviceUtils.getDeviceId(BaseApplication.context)//设备id

    //手机品牌
    val phoneBrand = DeviceUtils.getPhoneBrand()
    //手机型号
    val phoneModel = DeviceUtils.getPhoneModel()

    // 内部版本
    val versionCode = DeviceUtils.getVersionCode(BaseApplication.context)
    // 版本名称
    val versionName = DeviceUtils.getVersionName(BaseApplication.context)
    // 版本号
    val buildVersion = DeviceUtils.getBuildVersion()

    /**
     * Joins brand, model and build version with dashes, e.g. "B", "M", "V" gives "B-M-V".
     */
    fun getDeviceInfo(): String {
        return phoneBrand + "-" + phoneModel + "-" + buildVersion
    }
}
