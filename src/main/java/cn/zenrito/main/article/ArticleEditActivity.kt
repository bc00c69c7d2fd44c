/*
 * Screen for composing an article, with a title field and a rich-text editor whose undo, redo and
 * image icons switch drawables depending on whether the body has text. On start it clears the
 * "article_html" key in MMKV. The title bar's right text saves the editor HTML under that key and
 * reads it back, and opens ArticlePushActivity only when both title and body are non-empty. Only
 * the title travels in the Intent. The image icon asks for storage and camera permissions and
 * opens Matisse for one image, and onActivityResult inserts the chosen file's path into the
 * editor. An application-scoped ShareViewModel event can close the screen.
 */
package cn.zenrito.main.article

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import cn.zenrito.BaseApplication
import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.utils.MyGlideEngine
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.base.vm.ShareViewModel
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.main.R
import cn.zenrito.main.databinding.ActivityArticleEditBinding
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.util.EnumSet
import com.alibaba.android.arouter.facade.annotation.Route

//文章编辑
@Route(path = "/article/record")
class ArticleEditActivity : BaseVmActivity<ActivityArticleEditBinding>() {

    companion object {
        /**
         * Passed to Matisse.forResult and checked again in onActivityResult; both must use this
         * same value or picked images are ignored.
         */
        const val IMAGE_REQUEST_CODE_CHOOSE = 10
    }

    private var shareVm: ShareViewModel? = null

    override fun getLayoutId(): Int? {
        return R.layout.activity_article_edit
    }

    override fun init(savedInstanceState: Bundle?) {
        initImmersionBar()
        onClick()
        initEditor()
        // Empties the saved body so the Next check cannot pass on an earlier body. If the editor's
        // html is null when Next is pressed, this empty value is what gets read, and the body
        // counts as missing.
        MMKvManager.putString("article_html", "")

    }

    private fun initEditor() {
        binding?.richEditor?.run {
            setEditorFontSize(18)
            setEditorFontColor(ContextCompat.getColor(this@ArticleEditActivity,R.color.cl_333333))
            setEditorBackgroundColor(Color.WHITE)
            setPadding(0, 0, 0, 10)
            setPlaceholder("请输入正文")
        }
        //输入监听
        binding?.richEditor?.setOnTextChangeListener(object :RichEditor.OnTextChangeListener{
            override fun onTextChange(text: String?) {
                // Null or empty text shows the _select drawables, and any other text shows the
                // _normal ones.
                if(TextUtils.isEmpty(text)){
                    binding?.ivImage?.setImageResource(R.drawable.ic_rich_image_select)
                    binding?.ivRichDo?.setImageResource(R.drawable.ic_rich_do_select)
                    binding?.ivRichUndo?.setImageResource(R.drawable.ic_rich_undo_select)
                }else{
                    binding?.ivImage?.setImageResource(R.drawable.ic_rich_image_normal)
                    binding?.ivRichDo?.setImageResource(R.drawable.ic_rich_do_normal)
                    binding?.ivRichUndo?.setImageResource(R.drawable.ic_rich_undo_normal)
                }
            }
        })
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this).run {
            titleBar(binding?.immBar)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init()
        }
    }

    override fun onClick() {
        //返回键
        binding?.titleBar?.setLeftImageClick {
            finish()
        }
        //下一步
        binding?.titleBar?.setRightTextClick {
            // The key is written only when html is non-null. Otherwise it keeps its last value,
            // which is empty after init or whatever the previous Next press stored.
            binding?.richEditor?.html?.let { it1 ->
                MMKvManager.putString("article_html",
                it1
                )
            }
            val html=MMKvManager.getString("article_html","")
            val title=binding?.editTitle?.text.toString()
            // Title is checked first. An empty title with a filled body shows only the title
            // toast.
            if(title.isEmpty()){
                ToastHelper.showToast("请输入标题")
            }else if(html.isNullOrEmpty()){
                ToastHelper.showToast("请输入正文")
            }else {
                val intent = Intent(this, ArticlePushActivity::class.java).apply {
                    putExtra("title", title)
                }
                startActivity(intent)
            }
        }
        //图片选择
        binding?.ivImage?.setOnClickListener {
          checkPermissionX()
        }
        //撤销
        binding?.ivRichUndo?.setOnClickListener {
            binding?.richEditor?.undo()
        }
        //重做
        binding?.ivRichDo?.setOnClickListener {
            binding?.richEditor?.redo()
        }

    }

    /**
     * All three permissions must be granted. One denial shows the toast and the picker never
     * opens.
     */
    private fun checkPermissionX() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // One image at most, limited to JPEG, PNG, BMP and WEBP, with camera capture
                    // saved through the given FileProvider authority.
                    Matisse.from(this)
                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "cn.zenrito.medical.fileprovider"))
                        .imageEngine(MyGlideEngine())
                        .spanCount(4)
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Dracula)
                        .forResult(IMAGE_REQUEST_CODE_CHOOSE)
                    //关闭键盘
                    KeyBoardUtils.closeKeybord(binding?.editTitle,this)
                } else {
                    ToastHelper.showToast("需要拍照和文件读写权限,请手动打开")
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes fall through with no effect.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_REQUEST_CODE_CHOOSE) {
            val list: List<Uri> = Matisse.obtainResult(data)
            // maxSelectable(1) makes the first entry the single chosen image.
            val uri: Uri = list.get(0)
            val path: String =
                FileHelperUtils.getFileAbsolutePath(BaseApplication.context, uri)
            // Focuses the editor and reopens the keyboard before the image is inserted, so editing
            // continues after the picker.
            againEdit()
            binding?.richEditor?.insertImage(path, "kc")

            // The scroll runs after a 200 ms delay rather than at once, so that the bottom it
            // reaches can include the newly inserted image.
            binding?.richEditor?.postDelayed({
                binding?.richEditor?.scrollToBottom()
            }, 200)
        }
    }

    //选择图片后继续编辑
    private fun againEdit() {
        binding?.richEditor?.focusEditor()
        KeyBoardUtils.openKeybord(binding?.editTitle,this)
    }

    override fun initViewModel() {
        // Application scope shares this ViewModel across screens, so another activity's event can
        // reach this one.
        shareVm = getApplicationScopeViewModel(ShareViewModel::class.java)
    }

    override fun observe() {
        // Any emission finishes this activity, whatever value it carries.
        shareVm?.defineFinishLastActivityLiveData?.observe(this) {
            finish()
        }
    }
}
