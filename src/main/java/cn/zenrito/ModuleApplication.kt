/*
 * Adds one DeviceInfoModel to base startup; reading deviceInfoModel before onCreate throws
 * NullPointerException.
 */
package cn.zenrito

import cn.zenrito.http.device.DeviceInfoModel

open class ModuleApplication : BaseApplication() {

    public override fun onCreate() {
        super.onCreate()
        mDeviceInfoModel = DeviceInfoModel()
    }

    companion object {
        var mDeviceInfoModel: DeviceInfoModel? = null

        val deviceInfoModel: DeviceInfoModel get() = mDeviceInfoModel!!
    }
}
