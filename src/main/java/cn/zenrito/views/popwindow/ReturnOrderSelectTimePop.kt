/*
 * Presents a bottom popup for picking a return day and a morning or afternoon slot, then hands
 * both back through SelectTimeBack. onViewCreated wires the cancel and slot buttons and then calls
 * initDate, which fills a vertical list of dates and keeps the current pick in week. Tapping a
 * date only updates week and the highlighted row. Tapping a slot reports week and slot to the
 * callback and closes the popup.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.adapter.ReturnOrderSelectTimeAdapter
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

class ReturnOrderSelectTimePop : BasePopup {
    private var selectTimeBack: SelectTimeBack? = null
    private var selectTime: String? = null
    /**
     * This day goes to timeBack. It starts as the first date from initDate, so choosing a slot
     * without tapping any date reports that first date.
     */
    var week: String? = null
    constructor(context: Context) : super(context)
    constructor(fragment: Fragment) : super(fragment)
    constructor(dialog: Dialog) : super(dialog)

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.TOP_TO_BOTTOM)
            .toDismiss()
    }

    fun setSelectTimeBack(back: SelectTimeBack) {
        this.selectTimeBack = back
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_return_order_time_select)
    }

    override fun onViewCreated(contentView: View) {
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }

        val tvMorning = findViewById<TextView>(R.id.tv_morning)
        val tvAfternoon = findViewById<TextView>(R.id.tv_afternoon)
        // Highlights the tapped slot and resets the other one to the plain background before
        // reporting, so the two buttons act as one choice.
        tvMorning?.setOnClickListener {
            tvMorning.setBackgroundResource(R.drawable.shape_bg_f6fffb_lins_88c2aa)
            tvAfternoon.setBackgroundResource(R.color.cl_fafafa)
            selectTime = "09:00 - 15:00"
            selectTimeBack?.timeBack(week!!, selectTime!!)
            dismiss()
        }

        tvAfternoon?.setOnClickListener {
            tvAfternoon.setBackgroundResource(R.drawable.shape_bg_f6fffb_lins_88c2aa)
            tvMorning.setBackgroundResource(R.color.cl_fafafa)
            selectTime = "15:00 - 21:00"
            selectTimeBack?.timeBack(week!!, selectTime!!)
            dismiss()
        }
        initDate()
    }

    private fun initDate(){
        // The adapter and the click handler share this one list, so a tapped position maps
        // straight to its date string.
        val intervalsDate = DateUtils.getIntervalsDate(7)
        week = intervalsDate[0]
        val adapter = ReturnOrderSelectTimeAdapter(context)
        val view =findViewById<RecyclerView>(R.id.rv_date_list)
        view.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        view.adapter = adapter
        adapter.setNewList(intervalsDate)
        adapter.setItemClickListener(object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(baseAdapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Moves the adapter's highlight to the tapped row and records its date, without
                // closing the popup or calling back.
                adapter.setSelectIndex(position)
                week = intervalsDate[position]
            }

        })
    }

    interface SelectTimeBack {
        fun timeBack(week: String, time: String)

    }
}
