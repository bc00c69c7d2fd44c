/*
 * Binds logistics trace entries to list rows, choosing each row's layout from the entry's action
 * code. getItemViewType feeds both onBindLayout and onBindItem, so one code decides both the
 * layout inflated and the fields filled.
 */
package cn.zenrito.logistics.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.logistics.presenter.model.LogisticsTrajectoryModel
import cn.zenrito.order.R

class LogisticsAdapter constructor(
	context: Context
): BaseAdapter<LogisticsTrajectoryModel.TracesBean, BaseViewHolder>(context){

	/**
	 * Type 1 gets the receiver layout, -1 and 304 share the new-trajectory layout, and every other
	 * code uses the plain trace row.
	 */
	override fun onBindLayout(viewType: Int): Int {
		when (viewType) {
			1 -> return R.layout.item_receiver_trajectory
			-1,
			304-> return R.layout.item_new_trajectory
			else -> return R.layout.item_trajectory
		}
	}

	override fun getItemViewType(position: Int): Int {
		// The second row is always typed -1 whatever its action, while other rows parse their
		// action, so an action of "304" at position 0 yields 304.
		return if(position == 1) -1 else mList[position].action.toInt()
	}

	override fun onBindItem(holder: BaseViewHolder, item: LogisticsTrajectoryModel.TracesBean, positon: Int) {
		val viewTye = getItemViewType(positon)
		when(viewTye){
			-1,
			304 -> {
				// For 304 the start icon and grey text are used; for -1 the new icon, black text
				// and a time prefixed with the in-transit label.
				holder.setGone(R.id.tv_accept_time, viewTye == -1)				// 运输中的 view
				holder.setGone(R.id.view_accept_line, viewTye == -1)
				holder.setImageResource(R.id.imv_accept_station,
					if (viewTye == 304) R.drawable.ic_start_logistics else R.drawable.ic_new_logistics)
				holder.setText(R.id.tv_accept_station, item.acceptStation)
				holder.setTextColor(R.id.tv_accept_station,
					if (viewTye == 304) ContextCompat.getColor(mContext, R.color.cl_999999)
					else ContextCompat.getColor(mContext, R.color.cl_000000)
				)
				if (viewTye == -1) holder.setText(R.id.tv_accept_time, "运输中 " + item.acceptTime)
			}
			1 -> {
			}
			2 -> {
				holder.setText(R.id.tv_accept_time, item.acceptTime)
				holder.setText(R.id.tv_accept_station, item.acceptStation)
			}
			else ->{
				holder.setText(R.id.tv_accept_time, item.acceptTime)
				holder.setText(R.id.tv_accept_station, item.acceptStation)
			}
		}


	}

}
