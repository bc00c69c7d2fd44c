package cn.zenrito.main.article

import android.os.Bundle
import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.main.R
import cn.zenrito.main.databinding.ActivityPreviewArticleBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * Shows the article being written as it will be published: the body kept under "article_html"
 * (written by ArticleEditActivity, with image paths replaced by uploaded URLs as uploads finish),
 * in the same page frame ArticlePushActivity publishes it with. Local image paths still in the
 * body show from the device, as the page's base is file:///.
 */
class ArticlePreviewActivity : BaseVmActivity<ActivityPreviewArticleBinding>() {

    override fun getLayoutId(): Int? = R.layout.activity_preview_article

    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .init()
        binding?.titleBar?.setTitle("预览")
        binding?.titleBar?.setLeftImageClick { finish() }
        binding?.webView?.settings?.allowFileAccess = true
        binding?.webView?.loadDataWithBaseURL(
            RichEditor.BASE_URL,
            previewPage(MMKvManager.getString("article_html").orEmpty()),
            "text/html",
            "utf-8",
            null
        )
    }

    companion object {
        /** body inside the frame ArticlePushActivity wraps the published content in. */
        fun previewPage(body: String): String =
            "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>body{font-size:16px}</style>" +
                "<style>img{ width:100% !important;margin-top:0.4em;margin-bottom:0.4em}</style>" +
                "<style>ul{ padding-left: 1em;margin-top:0em}</style>" +
                "<style>ol{ padding-left: 1.2em;margin-top:0em}</style></head><body>" +
                body + "</body>"
    }
}
