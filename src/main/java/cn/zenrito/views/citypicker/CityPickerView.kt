/*
 * Builds a three-wheel area picker in code and shows it in a popup at the bottom of the Activity's
 * window. init parses the JSON into provinces, cities and districts, and drops three regions
 * unless the config allows them. showCityPicker fills the wheels and chains them through two
 * lambdas that read the current wheel values, so each refill follows what is shown above it. The
 * config must be set before init, and init before showing. "确定" maps each wheel position back to
 * its bean, giving null for an empty level, then closes the popup and calls the listener.
 */
package cn.zenrito.views.citypicker

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView
import cn.zenrito.views.citypicker.bean.CityBean
import cn.zenrito.views.citypicker.bean.DistrictBean
import cn.zenrito.views.citypicker.bean.ProvinceBean
import cn.zenrito.views.citypicker.citywheel.CityConfig
import cn.zenrito.views.citypicker.widget.wheel.OnCityItemClickListener
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray

/**
 * Province, city and district picker: a popup at the bottom of the screen with three wheels over the
 * areas given to init as JSON (a list of {code, name, children}), "取消" and "确定". Turning a wheel
 * refills the wheels under it; "确定" reports the shown areas to the listener.
 */
class CityPickerView {
    /**
     * This default config is what init filters with unless setConfig is called first.
     */
    private var config: CityConfig = CityConfig.Builder().build()
    private var context: Context? = null
    private var provinces: List<ProvinceBean> = emptyList()
    private var listener: OnCityItemClickListener? = null
    private var popup: PopupWindow? = null

    fun setConfig(config: CityConfig) {
        this.config = config
    }

    /** Takes the areas: a JSON list of provinces, each with its cities and their districts as children. */
    fun init(context: Context?, json: String) {
        this.context = context
        // The filter runs once, here, so a setConfig call made after init does not change which
        // provinces appear until init runs again.
        provinces = parse(json).filter { config.showGAT || !isGAT(it.code) }
    }

    fun setOnCityItemClickListener(listener: OnCityItemClickListener) {
        this.listener = listener
    }

    fun showCityPicker() {
        // The method does nothing when init has not been given a context.
        val context = context ?: return
        // This guard keeps a second popup from opening over the one already showing.
        if (popup?.isShowing == true) return
        val provinceWheel = wheel(context)
        val cityWheel = wheel(context)
        val districtWheel = wheel(context)
        fill(provinceWheel, provinces.map { it.name })
        // These lambdas read the wheel values at call time, so they always give the lists under
        // the rows currently shown.
        val cities = { provinces.getOrNull(provinceWheel.value)?.cityList ?: emptyList() }
        val districts = { cities().getOrNull(cityWheel.value)?.cityList ?: emptyList() }
        fill(cityWheel, cities().map { it.name })
        fill(districtWheel, districts().map { it.name })
        // fill resets the city wheel to 0 first, so districts() then reads the first city of the
        // new province. For example, turning to province 2 shows its city 0 and that city's
        // districts.
        provinceWheel.setOnValueChangedListener { _, _, _ ->
            fill(cityWheel, cities().map { it.name })
            fill(districtWheel, districts().map { it.name })
        }
        // Changing the city refills only the districts, because the province and its city list
        // stay the same.
        cityWheel.setOnValueChangedListener { _, _, _ -> fill(districtWheel, districts().map { it.name }) }

        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        val cancel = button(context, "取消")
        val title = button(context, "选择地区")
        val sure = button(context, "确定")
        bar.addView(cancel, LinearLayout.LayoutParams(0, dp(context, 48), 1f))
        bar.addView(title, LinearLayout.LayoutParams(0, dp(context, 48), 2f))
        bar.addView(sure, LinearLayout.LayoutParams(0, dp(context, 48), 1f))
        content.addView(bar)
        val wheels = LinearLayout(context)
        wheels.orientation = LinearLayout.HORIZONTAL
        for (wheel in listOf(provinceWheel, cityWheel, districtWheel)) {
            wheels.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        content.addView(wheels)

        // Setting focusable to true lets the popup take key events, so the back key can close it.
        val window = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The background drawable together with isOutsideTouchable lets a touch outside close the
        // popup; that way of closing does not call onCancel.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        cancel.setOnClickListener {
            window.dismiss()
            listener?.onCancel()
        }
        sure.setOnClickListener {
            // getOrNull maps the blank row of an empty level to null. For a province with no
            // cities, the city wheel has value 0 on an empty list, so city and district both reach
            // the listener as null.
            val province = provinces.getOrNull(provinceWheel.value)
            val city = province?.cityList?.getOrNull(cityWheel.value)
            val district = city?.cityList?.getOrNull(districtWheel.value)
            window.dismiss()
            listener?.onSelected(province, city, district)
        }
        // popup is stored before the check below, so when the context is not an Activity the
        // method returns without showing anything.
        popup = window
        val anchor = (context as? Activity)?.window?.decorView ?: return
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    private fun wheel(context: Context): NumberPicker {
        val wheel = NumberPicker(context)
        // Blocking descendant focus keeps the wheel's text field from taking focus and opening a
        // keyboard.
        wheel.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Without wrapping, scrolling stops at the first and last rows instead of cycling round.
        wheel.wrapSelectorWheel = false
        return wheel
    }

    /** Shows names on the wheel from its first one; an empty level shows one blank row. */
    private fun fill(wheel: NumberPicker, names: List<String>) {
        val shown = if (names.isEmpty()) arrayOf("") else names.toTypedArray()
        // The old array is cleared before the range changes, so a shorter previous list is never
        // read past its end while min and max are being set.
        wheel.displayedValues = null
        wheel.minValue = 0
        // An empty list still leaves one blank row, so maxValue is at least 0 and minValue is
        // never above maxValue.
        wheel.maxValue = shown.size - 1
        wheel.displayedValues = shown
        wheel.value = 0
    }

    private fun button(context: Context, text: String): TextView {
        val view = TextView(context)
        view.text = text
        view.gravity = Gravity.CENTER
        view.textSize = 15f
        view.setTextColor(Color.parseColor("#333333"))
        return view
    }

    /**
     * This converts dp to pixels by the screen density and truncates the result. For example, 48
     * at a density of 2.75 gives 132.
     */
    private fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    /** Hong Kong (81), Macao (82) and Taiwan (71) by the first digits of their codes. */
    private fun isGAT(code: String): Boolean = code.startsWith("71") || code.startsWith("81") || code.startsWith("82")

    private fun parse(json: String): List<ProvinceBean> {
        // A null parse result yields no provinces, and showCityPicker then shows one blank row on
        // each wheel.
        val list = JSON.parseArray(json) ?: return emptyList()
        return list.indices.map { i ->
            val item = list.getJSONObject(i)
            ProvinceBean().apply {
                // A missing code becomes "", which matches none of the three prefixes, so that
                // province is kept.
                code = item.getString("code") ?: ""
                name = item.getString("name") ?: ""
                cityList = children(item.getJSONArray("children")).map { cityItem ->
                    CityBean().apply {
                        code = cityItem.getString("code") ?: ""
                        name = cityItem.getString("name") ?: ""
                        cityList = children(cityItem.getJSONArray("children")).map { districtItem ->
                            DistrictBean().apply {
                                code = districtItem.getString("code") ?: ""
                                name = districtItem.getString("name") ?: ""
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing or null children array gives an empty list, so that level shows one blank row and
     * selects as null.
     */
    private fun children(array: JSONArray?) = array?.let { a -> a.indices.map { a.getJSONObject(it) } } ?: emptyList()
}
