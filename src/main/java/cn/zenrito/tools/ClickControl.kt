/*
 * Throttles repeated clicks per integer key, letting a click through unless the same key was
 * recorded less than 800 ms earlier.
 */
package cn.zenrito.tools

class ClickControl {
    //默认点击间隔时长
    val distanceValue = 800

    //存放点击的键值map
    var keyMap: HashMap<Int, Long> = HashMap()


    fun clickControl(key: Int): Boolean {
        val time = keyMap[key]
        if (time == null || time == 0L) {
            keyMap[key] = System.currentTimeMillis()
            return true
        }
        // A blocked click also refreshes the timestamp, so tapping every 500 ms keeps being
        // rejected.
        if (System.currentTimeMillis() - time < distanceValue) {
            keyMap[key] = System.currentTimeMillis()
            return false
        }
        // Clearing also drops every other key's time, so their next click passes.
        keyMap.clear()
        keyMap[key] = System.currentTimeMillis()
        return true

    }


}
