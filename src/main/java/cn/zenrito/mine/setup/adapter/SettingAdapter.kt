/*
 * Binds each setting name to a row. Depending on its position, a row shows a value on the right or
 * an arrow icon: rows 0 to 2 have values, the later rows are treated the other way.
 */
package cn.zenrito.mine.setup.adapter

import android.content.Context
import cn.zenrito.ModuleApplication
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.FileCacheUtils
import cn.zenrito.mine.R
import java.io.File

class SettingAdapter(context: Context):BaseAdapter<String,BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_setting
    }

    override fun onBindItem(holder: BaseViewHolder, item: String, positon: Int) {
        holder.setText(R.id.tv_setting_name,item)
        // Positions 0 to 2 and all later positions get opposite visibility for the value text and
        // the arrow icon.
        holder.setGone(R.id.tv_setting_value,positon == 0 ||positon == 1||positon == 2)
        holder.setGone(R.id.imv_right,positon > 2)
        when(positon){
            // For example, row 0 shows the app version name and row 1 shows a fixed up-to-date
            // label.
            0->holder.setText(R.id.tv_setting_value,ModuleApplication.deviceInfoModel.versionName)
            1->holder.setText(R.id.tv_setting_value,"已是最新")
            2->{
                // Row 2 shows the size of the image disk cache folder under the app cache
                // directory, formatted by FileCacheUtils.
                val s=File(mContext.cacheDir.toString()+"/image_manager_disk_cache")
                holder.setText(R.id.tv_setting_value,FileCacheUtils.getCacheSize(s))
            }
        }
    }
}
