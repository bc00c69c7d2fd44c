/*
 * Copies the link, content and title string extras from the activity's launching intent into its
 * matching fields. If the intent has no extras, or one extra is absent, that field keeps its
 * current value.
 */
package cn.zenrito.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JsWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject gets any other object.
        val substitute = target as JsWebViewActivity
        substitute.link =
            if (substitute.intent.extras == null) substitute.link else substitute.intent.extras!!
                .getString("link", substitute.link)
        substitute.content =
            if (substitute.intent.extras == null) substitute.content else substitute.intent.extras!!
                .getString("content", substitute.content)
        substitute.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)
    }
}
