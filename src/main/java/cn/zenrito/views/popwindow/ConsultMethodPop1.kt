/*
 * Shows the same contact popup as ConsultMethodPop, with the same layout, animations and
 * service_name rows, but fills the list through ConsultMethodAdapter1 and maps positions one step
 * lower. In onViewCreated, row 0 routes to the web-view page with the chat link and row 1 opens
 * the dialer. Row 2 and any later row do nothing, so the service_name array and this adapter must
 * line up with that two-action mapping.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.views.R
import cn.zenrito.views.popwindow.adapter.ConsultMethodAdapter1
import com.alibaba.android.arouter.launcher.ARouter
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * The constructors accept a context, fragment or dialog host and only forward it to BasePopup.
 */
class ConsultMethodPop1 : BasePopup {
    constructor(context: Context?) : super(context)

    constructor(fragment: Fragment?) : super(fragment)

    constructor(dialog: Dialog?) : super(dialog)

    /**
     * The popup enters by translating from the top and leaves by scaling toward the centre.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_consult_method)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rvServiceList = findViewById<RecyclerView>(R.id.rv_service_list)
        // The non-null assertion makes a popup built without a context throw here.
        val consultMethodAdapter = ConsultMethodAdapter1(context!!)
        rvServiceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvServiceList.adapter = consultMethodAdapter
        // This is the same string array used by ConsultMethodPop; only the adapter and the
        // position mapping below differ.
        val serviceNameArray = context.resources.getStringArray(R.array.service_name)
        consultMethodAdapter.setNewList(serviceNameArray.asList())
        consultMethodAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {

                // Taps are acted on only when clickControl(position) allows it.
                if (clickControl(position)) {

                    // Item 0 opens the online support chat, item 1 dials the hotline
                    when (position) {
                        0 -> {
                            // Passes the chat address under the key "link" to the /webview/path
                            // route.
                            ARouter.getInstance().build("/webview/path")
                                    .withString(
                                            "link"
                                            , "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%228000%22,%22peerId%22:%22YOUR_PEER_ID%22}"
                                    ).navigation()
                        }
                        1 -> {
                            // This only opens the dialer prefilled with the number. A missing
                            // dialer app raises an exception that is caught and printed, so the
                            // popup stays open.
                            try {
                                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:00000000000")))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })
    }
}
