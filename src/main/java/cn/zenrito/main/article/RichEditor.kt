package cn.zenrito.main.article

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import java.util.Locale

/**
 * The article body editor: a WebView showing one contenteditable block (see [PAGE]).
 *
 * - Setup calls (font size and colour, background, padding, placeholder) style the page.
 *   setPadding pads the text inside the page, in CSS pixels (about dp), rather than the view.
 * - Each edit in the page, and each undo, redo or image insertion, sends the block's HTML back
 *   through the JavaScript interface [BRIDGE]. [html] keeps the latest, and the
 *   OnTextChangeListener gets it on the main thread. A block with neither text nor images counts
 *   as empty: "".
 * - insertImage puts an img at the caret, with src exactly as given (a local file path shows
 *   because the page's base is file:///), followed by a line break.
 * - Calls made before the page has loaded are run once it has.
 */
@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
class RichEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /** Told the editor's HTML after each change. */
    interface OnTextChangeListener {
        fun onTextChange(text: String?)
    }

    // WebView's constructor may call setPadding before these are set: see [initialized]
    private var initialized = false
    private var pageReady = false
    private val pending = mutableListOf<String>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var contents: String? = ""
    private var textChangeListener: OnTextChangeListener? = null

    /** The editor's HTML as last reported by the page ("" while empty). */
    val html: String?
        get() = contents

    init {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        addJavascriptInterface(Bridge(), BRIDGE)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageReady = true
                val scripts = pending.toList()
                pending.clear()
                scripts.forEach { evaluateJavascript(it, null) }
            }
        }
        initialized = true
        loadDataWithBaseURL(BASE_URL, PAGE, "text/html", "utf-8", null)
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        textChangeListener = listener
    }

    /** Text size in CSS pixels. */
    fun setEditorFontSize(px: Int) {
        exec("RE.setFontSize($px)")
    }

    fun setEditorFontColor(color: Int) {
        exec("RE.setColor(${quote(cssColor(color))})")
    }

    fun setEditorBackgroundColor(color: Int) {
        setBackgroundColor(color)
        exec("RE.setBackground(${quote(cssColor(color))})")
    }

    /** Pads the text inside the page, in CSS pixels. */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (!initialized) {
            super.setPadding(left, top, right, bottom)
            return
        }
        exec("RE.setPadding($left, $top, $right, $bottom)")
    }

    /** The grey text shown while the editor is empty. */
    fun setPlaceholder(placeholder: String) {
        exec("RE.setPlaceholder(${quote(placeholder)})")
    }

    fun undo() {
        exec("RE.undo()")
    }

    fun redo() {
        exec("RE.redo()")
    }

    /** Inserts an image with this src and alt text at the caret (at the end if the caret is elsewhere). */
    fun insertImage(url: String, alt: String) {
        exec("RE.insertImage(${quote(url)}, ${quote(alt)})")
    }

    /** Gives the editor the focus with the caret at the end. */
    fun focusEditor() {
        requestFocus()
        exec("RE.focus()")
    }

    fun scrollToBottom() {
        exec("RE.scrollToBottom()")
    }

    private fun exec(script: String) {
        if (pageReady) {
            evaluateJavascript(script, null)
        } else {
            pending.add(script)
        }
    }

    private fun quote(value: String): String = JSONObject.quote(value)

    private fun cssColor(color: Int): String = String.format(
        Locale.US, "rgba(%d,%d,%d,%.3f)",
        Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f
    )

    /** What the page calls; runs on the WebView's JavaScript thread. */
    private inner class Bridge {
        @JavascriptInterface
        fun onTextChange(html: String?) {
            mainHandler.post {
                contents = html ?: ""
                textChangeListener?.onTextChange(contents)
            }
        }
    }

    companion object {
        /** The name the page calls the native side by. */
        const val BRIDGE = "RichEditorBridge"
        const val BASE_URL = "file:///"

        /** The editor page: one contenteditable block and the RE functions the view calls. */
        val PAGE = """
            <!DOCTYPE html>
            <html><head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1, user-scalable=no">
            <style>
            html, body { margin: 0; padding: 0; min-height: 100%; }
            body { font-size: 16px; color: #000; background: #fff; word-wrap: break-word; }
            #editor { min-height: 100%; outline: none; box-sizing: border-box; }
            #editor:empty:before { content: attr(placeholder); color: #999; }
            img { max-width: 100%; }
            </style>
            </head><body>
            <div id="editor" contenteditable="true"></div>
            <script>
            var editor = document.getElementById('editor');
            function escapeAttr(s) {
              return String(s).replace(/&/g, '&amp;').replace(/"/g, '&quot;')
                .replace(/</g, '&lt;').replace(/>/g, '&gt;');
            }
            function report() {
              var empty = editor.textContent.trim() === '' && !editor.querySelector('img');
              $BRIDGE.onTextChange(empty ? '' : editor.innerHTML);
            }
            editor.addEventListener('input', report);
            var RE = {
              setFontSize: function(px) { document.body.style.fontSize = px + 'px'; },
              setColor: function(c) { document.body.style.color = c; },
              setBackground: function(c) { document.body.style.background = c; },
              setPadding: function(l, t, r, b) {
                editor.style.padding = t + 'px ' + r + 'px ' + b + 'px ' + l + 'px';
              },
              setPlaceholder: function(p) { editor.setAttribute('placeholder', p); },
              undo: function() { document.execCommand('undo', false, null); report(); },
              redo: function() { document.execCommand('redo', false, null); report(); },
              focus: function() {
                editor.focus();
                var range = document.createRange();
                range.selectNodeContents(editor);
                range.collapse(false);
                var sel = window.getSelection();
                sel.removeAllRanges();
                sel.addRange(range);
              },
              insertImage: function(url, alt) {
                var sel = window.getSelection();
                if (!sel.rangeCount || !editor.contains(sel.anchorNode)) { RE.focus(); }
                document.execCommand('insertHTML', false,
                  '<img src="' + escapeAttr(url) + '" alt="' + escapeAttr(alt) + '"><br>');
                report();
              },
              scrollToBottom: function() { window.scrollTo(0, document.body.scrollHeight); }
            };
            </script>
            </body></html>
        """.trimIndent()
    }
}
