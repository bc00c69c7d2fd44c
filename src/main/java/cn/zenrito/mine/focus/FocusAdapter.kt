/*
 * Binds each FocusBean.ListBean into item_focus by reading the fields of its nested user. Each
 * image or text is set only when its field is non-null, so a null field leaves that view showing
 * whatever it already held. The hospital level view is the only field with an explicit else
 * branch.
 */
package cn.zenrito.mine.focus

import android.content.Context
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.mine.R

class FocusAdapter(context: Context) : BaseAdapter<FocusBean.ListBean, BaseViewHolder>(context) {
    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_focus
    }

    override fun onBindItem(holder: BaseViewHolder, item: FocusBean.ListBean, positon: Int) {
        // Items whose user is null bind nothing at all.
        item.user?.let {
            //头像
            it.avatarUrl?.let { url ->
                holder.setImageUrl(R.id.imv_expert_logo, url, R.drawable.ic_banner_def)
            }
            //名字
            it.name?.let { name ->
                holder.setText(R.id.tv_name, name)
            }
            //职称
            it.title?.let { identity ->
                holder.setText(R.id.tv_identity, identity)
            }
            //医院
            it.company?.let { hospName ->
                holder.setText(R.id.tv_hosp_name, hospName)
            }
            //科室
            it.dept?.let { deptName ->
                holder.setText(R.id.tv_dept_name, deptName)
            }
            //简历
            it.remark?.let { goodAt ->
                holder.setText(R.id.tv_good_at, "擅长：$goodAt")
            }

            //医院等级
            if (it.hospLevel != null && !it.hospLevel.desc.isNullOrEmpty()) {
                // setGone gets true together with the level text when desc is non-empty, and false
                // when hospLevel is null or desc is null or empty.
                holder.setGone(R.id.tv_level, true)
                holder.setText(R.id.tv_level, it.hospLevel.desc)
            } else {
                holder.setGone(R.id.tv_level, false)
            }
        }
    }
}
