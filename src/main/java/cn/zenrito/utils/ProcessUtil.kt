/*
 * Finds the name of the current process by trying three sources in turn and stopping at the first
 * that gives a non-empty name. The first is Application.getProcessName on API 28 and above, the
 * second is a reflective call to ActivityThread.currentProcessName, and the last is a scan of
 * ActivityManager's running processes for this process's pid. The answer is cached in a companion
 * field that is shared by all callers, and each attempt overwrites that cache, even with null.
 */
package cn.zenrito.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

import java.lang.reflect.Method

/**
 * Android进程工具类。
 */
class ProcessUtil {

    companion object {
        /**
         * A null or empty value counts as not yet found, so the lookups run again on the next
         * call.
         */
        private var currentProcessName: String? = null

        /**
         * 获取当前进程的名字。
         */
        fun getCurrentProcessName(context: Context): String {
            var processName = currentProcessName
            if (!processName.isNullOrEmpty()) {
                return processName
            }
            processName = getCurrentProcessNameByApplication()
            currentProcessName = processName
            if (!processName.isNullOrEmpty()) {
                return processName
            }
            processName = getCurrentProcessNameByActivityThread()
            currentProcessName = processName
            if (!processName.isNullOrEmpty()) {
                return processName
            }
            processName = getCurrentProcessNameByActivityManager(context)
            currentProcessName = processName
            // If the ActivityManager scan also finds no match, this !! throws, so callers only get
            // a non-null name.
            return processName!!
        }


        private fun getCurrentProcessNameByApplication(): String? {
            if (Build.VERSION.SDK_INT >= 28) {
                return Application.getProcessName()
            }
            return null
        }

        @SuppressLint("PrivateApi")
        private fun getCurrentProcessNameByActivityThread(): String? {
            var processName: String? = null
            try {
                val declaredMethod: Method =
                    Class.forName(
                        "android.app.ActivityThread", false, Application::class.java.classLoader
                    )
                        .getDeclaredMethod("currentProcessName", *arrayOfNulls<Class<*>?>(0))
                declaredMethod.setAccessible(true)
                val invoke: Any? = declaredMethod.invoke(null, *arrayOfNulls(0))
                if (invoke is String) {
                    processName = invoke as String?
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return processName
        }

        private fun getCurrentProcessNameByActivityManager(context: Context): String? {
            val pid = android.os.Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Compares each running process's pid with this process's pid. It returns null when
            // none matches.
            for (processInfo in manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
            return null
        }
    }
}
