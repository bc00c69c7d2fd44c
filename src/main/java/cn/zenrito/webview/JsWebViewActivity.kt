/*
 * Shows either a web page or an HTML fragment in a JS-bridge web view under a title bar whose back
 * arrow closes the screen. initView reads the link, content and title fields, so they must be set
 * before it runs; the Autowired class copies them from intent extras. When the page asks for a
 * file input, getFile opens a system image picker and stores the page's callback, which
 * onActivityResult then answers. The back key walks web history before it leaves the screen.
 */
package cn.zenrito.webview

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.zenrito.base.BaseViewBindingActivity
import cn.zenrito.webview.databinding.ActivityJsWebviewBinding

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.gyf.immersionbar.ImmersionBar

import org.jsoup.Jsoup
import org.jsoup.select.Elements

@Route(path = "/webview/path")
class JsWebViewActivity : BaseViewBindingActivity<ActivityJsWebviewBinding>() {
    override fun initTitle() {
        initImmersionBar()
        mViewBinding?.titleBar?.setLeftImageClick {
            if (clickControl(mViewBinding?.titleBar)) {
                finish()
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)//状态栏颜色
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.cl_ffffff)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun initView() {
        mViewBinding?.wbJswebview?.settings?.setDomStorageEnabled(true)
        mViewBinding?.wbJswebview?.registerHandler("**", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
            }
        })
        // Title may be null here; the chrome client below then fills in the page's own title.
        mViewBinding?.titleBar?.setTitle(title)

        // When both link and content are given, the link wins and the content is ignored;
        // otherwise whichever is present loads, and with neither nothing loads.
        if (link != null && content != null) {
            mViewBinding?.wbJswebview?.loadUrl(link!!)
        } else {
            if (link != null) {
                mViewBinding?.wbJswebview?.loadUrl(link!!)
            }
            content?.let {
                // The content is rewritten first so its images fit the screen width.
                mViewBinding?.wbJswebview?.loadDataWithBaseURL(
                    null,
                    getNewContent(it),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Blocks http resources on https pages, on API 21 and above only.
            mViewBinding?.wbJswebview?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        mViewBinding?.wbJswebview?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request becomes the string "null" and so is blocked below.
                val url = request?.url.toString()
                // Returning false lets the web view load http and https links itself; any other
                // scheme, such as tel:, is swallowed and opens nothing.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                return true;
            }
        }
        mViewBinding?.wbJswebview?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, receivedTitle: String?) {
                super.onReceivedTitle(view, receivedTitle)
                // The page title is used only when no title extra was given.
                if (title == null) {
                    mViewBinding?.titleBar?.setTitle(receivedTitle)
                }

            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true means this activity now owns the callback and must answer it.
                getFile(filePathCallback)
                return true;
            }
        }
    }

    /**
     * The page's pending file callback: set in getFile and cleared when the picker is cancelled.
     */
    private var valueCallback1: ValueCallback<Array<Uri>>? = null

    fun getFile(valueCallback: ValueCallback<Array<Uri>>) {
        valueCallback1 = valueCallback
        // ACTION_OPEN_DOCUMENT is used only when both the device and the app target are Q or
        // above; otherwise ACTION_GET_CONTENT is used.
        val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && this.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q
        ) {
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
        }
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Request code 3333 is matched in onActivityResult.
        startActivityForResult(intent, 3333)
    }

    override fun initViewBinding(): ActivityJsWebviewBinding {
        return ActivityJsWebviewBinding.inflate(layoutInflater);
    }

    override fun getContentView(): View {
        return mViewBinding?.root!!
    }

    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Throws if the binding or the web view is null.
            if (mViewBinding?.wbJswebview?.canGoBack()!!) {
                mViewBinding?.wbJswebview?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @JvmField
    var link: String? = null

    @JvmField
    var content: String? = null

    @JvmField
    var title: String? = null

    /**
     * A single URI in dataString takes priority. The clipData list is delivered only when
     * dataString is null; for example, picking three images with no dataString sends three URIs.
     * If anything throws, the error is printed and the callback goes unanswered.
     */
    fun selectH5File(data: Intent, valueCallback: ValueCallback<Array<Uri>>) {
        try {
            val uri = data.dataString
            if (Build.VERSION.SDK_INT >= 16) {
                val clipData = data.clipData
                if (clipData != null) {
                    val uris = arrayOfNulls<Uri>(clipData.itemCount)
                    for (i in 0 until clipData.itemCount) {
                        uris[i] = clipData.getItemAt(i).uri
                    }
                    if (uri == null) {
                        valueCallback.onReceiveValue(uris.filterNotNull().toTypedArray())
                    }
                }
            }
            if (uri != null) {
                valueCallback.onReceiveValue(arrayOf(Uri.parse(uri)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3333) {
            if (resultCode == Activity.RESULT_OK) {
                // On success both the data intent and the stored callback must be non-null, or
                // these assertions throw.
                selectH5File(data!!, valueCallback1!!)
            } else {
                //处理回调为null的情形
                if (valueCallback1 != null) {
                    // Answers the page with no files and drops the stored callback.
                    valueCallback1?.onReceiveValue(null)
                    valueCallback1 = null;
                }
            }
        }
    }

    /**
     * 标签上遍历添加屬性
     */
    private fun getNewContent(htmlText: String): String {
        val doc = Jsoup.parse(htmlText)
        val elements: Elements = doc.getElementsByTag("img")
        // For example, <img src=a.png width=40> becomes width="100%" max-width="100%"
        // height="auto", set as attributes, not CSS.
        elements.forEach { element ->
            element.attr("width", "100%")
                .attr("max-width", "100%")
                .attr("height", "auto")
        }

        // Jsoup wraps the fragment in html, head and body tags, so a full document is returned.
        return doc.toString()
    }


}
