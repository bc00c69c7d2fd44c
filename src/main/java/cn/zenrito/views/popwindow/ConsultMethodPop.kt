/*
 * Shows a popup listing contact options taken from the service_name string array. It slides in
 * from the top and shrinks toward the centre when dismissed. onContentView supplies the
 * pop_consult_method layout, then onViewCreated fills its vertical RecyclerView through
 * ConsultMethodAdapter and adds a click listener that maps row positions to actions. Rows 0 and 1
 * route to the web-view page with a fixed chat link, row 2 opens the dialer, and any other
 * position does nothing.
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
import cn.zenrito.views.popwindow.adapter.ConsultMethodAdapter
import com.alibaba.android.arouter.launcher.ARouter
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * Builds on BasePopup, which supplies clickControl and createPopupById; each constructor only
 * passes its host on to it.
 */
class ConsultMethodPop : BasePopup {
    constructor(context: Context?) : super(context)

    constructor(fragment: Fragment?) : super(fragment)

    constructor(dialog: Dialog?) : super(dialog)

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    /**
     * onViewCreated looks up rv_service_list inside the view returned here, so that id must exist
     * in pop_consult_method.
     */
    override fun onContentView(): View {
        return createPopupById(R.layout.pop_consult_method)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rvServiceList = findViewById<RecyclerView>(R.id.rv_service_list)
        // A null context fails here with a NullPointerException before the list is set up.
        val consultMethodAdapter = ConsultMethodAdapter(context!!)
        rvServiceList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvServiceList.adapter = consultMethodAdapter
        // Rows appear in the array's order, so the positions handled below depend on how the
        // service_name resource is ordered.
        val serviceNameArray = context.resources.getStringArray(R.array.service_name)
        consultMethodAdapter.setNewList(serviceNameArray.asList())
        consultMethodAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The action runs only when clickControl(position) returns true; otherwise the tap
                // is ignored.
                if (clickControl(position)) {
                    // Items 0 and 1 open the online support chat, item 2 dials the hotline
                    when (position) {
                        0,
                        1 -> {
                            // Sends the chat address as the string extra "link" to whatever is
                            // registered under /webview/path.
                            ARouter.getInstance().build("/webview/path")
                                    .withString(
                                            "link"
                                            , "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%228000%22,%22peerId%22:%22YOUR_PEER_ID%22}"
                                    ).navigation()
                        }
                        2 -> {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call; if no activity can take the intent, the exception is
                            // caught and only its stack trace is printed.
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
