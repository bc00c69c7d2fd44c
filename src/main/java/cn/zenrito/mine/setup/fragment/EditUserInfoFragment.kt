/*
 * Lets the user edit their display name and avatar, showing the bound mobile number read from MMKV
 * alongside. newInstance puts the name and avatar URL into the arguments, and onActivityCreated
 * copies them into fields before filling the views. Tapping the avatar requests storage and camera
 * permissions and then opens a Matisse picker for one image. onActivityResult passes the picked
 * URI to compress, which shrinks the image with Luban and uploads it on a background thread. A
 * successful upload swaps in the new URL. The save button sends the current userHead and trimmed
 * name to SetupPresenter, and updateUserInfoSuc posts bus event 905 and shows a toast.
 */
package cn.zenrito.mine.setup.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.utils.MyGlideEngine
import cn.zenrito.base.utils.UploadUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.http.Key
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentEditUserinfoBinding
import cn.zenrito.mine.setup.presenter.SetupPresenter
import cn.zenrito.mine.setup.presenter.contract.SetupContract
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.model.FileUplaodModel

import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.util.EnumSet

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class EditUserInfoFragment :
    BasePresentFragment<BaseContract.BaseView, SetupPresenter>(),
    SetupContract.EditUserInfoView {
    companion object {
        /**
         * Request code given to Matisse.forResult and matched in onActivityResult; results
         * carrying any other code are ignored.
         */
        val IMAGE_REQUEST_CODE_CHOOSE = 0x0A
        /**
         * onActivityCreated reads both keys with !!, so any arguments bundle given to this
         * fragment must hold both strings.
         */
        fun newInstance(userName: String, userHead: String): EditUserInfoFragment {
            val args = Bundle()
            args.putString("userName", userName)
            args.putString("userHead", userHead)
            val fragment = EditUserInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): SetupPresenter? {
        return SetupPresenter(this)
    }

    /**
     * Both bindings are set in onCreateView and stay null before then, which is why every access
     * below goes through ?.
     */
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mViewBinding: FragmentEditUserinfoBinding? = null

    /**
     * Starts as the URL from the arguments and is replaced only after a successful upload; saving
     * before that sends the original URL.
     */
    private var userName: String = ""
    private var userHead: String = ""

    /**
     * Reapplied on every resume so the bar styling returns after the picker activity or another
     * screen covers this one.
     */
    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentEditUserinfoBinding.inflate(inflater, container, false)
        // The toolbar lives inside the included title layout; the !! makes inflation throw if that
        // view is missing.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment is detached, it returns before reading arguments, leaving the views
        // empty and without listeners.
        if (context == null) {
            return
        }
        // With no arguments bundle, the screen stays blank and the click listeners are never set.
        val bundle = arguments ?: return
        userName = bundle.getString("userName")!!
        userHead = bundle.getString("userHead")!!
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "编辑资料"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // Going back happens only when clickControl returns true for this view.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.edtUserName?.setText(userName)
        GlideUtils.loadUrl(mViewBinding?.imvUserHead!!, userHead, R.mipmap.ic_launcher)
        // The mobile number is only displayed; it is not sent on save.
        mViewBinding?.tvBindMobile?.text = MMKvManager.getString(Key.LoginKey.MMKVMANAGER_LOGIN_USER_MOBILE)

        mViewBinding?.imvUserHead?.setOnClickListener {
            if (clickControl(mViewBinding?.imvUserHead)) {
                checkPermissionX()
            }
        }

        mViewBinding?.tvUpdateRecharge?.setOnClickListener {
            if (clickControl(mViewBinding?.tvUpdateRecharge)) {
                // Trimming means "  Tom " is saved as "Tom"; an empty field still reaches the
                // presenter as an empty string.
                val newUserName = mViewBinding?.edtUserName?.text?.toString()?.trim()
                if (userHead == null && newUserName == null) return@setOnClickListener
                showLoading("正在保存")
                // The presenter's success path calls back into updateUserInfoSuc.
                mPresenter?.updateUserInfo(userHead, newUserName)
            }
        }
    }

    private fun checkPermissionX() {
        // The picker opens only if all three permissions are granted; on any denial nothing
        // happens.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                if (allGranted) {
                    //具备权限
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
                }
            }
    }

    override fun updateUserInfoSuc() {
        // Posts event 905 with no payload for other subscribers, then shows the success toast.
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(905, null))
        ToastHelper.showCenter("修改成功")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns a code other than RESULT_OK and is dropped here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_REQUEST_CODE_CHOOSE) {
                // With maxSelectable(1) the list holds a single URI, and compress uses only the
                // first one.
                val list = Matisse.obtainResult(data)
                compress(list)
            }
        }
    }

    private fun compress(photos: List<Uri>) {
        //Luban 图片压缩
        val compressListener: OnCompressListener = object : OnCompressListener {
            override fun onStart() {
                showLoading("真正处理图片...")
            }

            // Swaps the compression dialog for the upload dialog. The blocking upload runs on a
            // new thread, and view changes go back through runOnUiThread.
            override fun onSuccess(file: File) {
                closeLoading()
                showLoading("正在上传图片...")
                Thread {
                    try {
                        val res = UploadUtil.getInstance().upload(file, "IMAGE")
                        val resStr = res.string()
                        closeLoading()
                        //上传返回值转对象
                        val upLoadImg: FileUplaodModel? = JSON.parseObject(resStr, FileUplaodModel::class.java)
                        // Only a parsed body with code 0 updates the avatar; any other code just
                        // leaves the dialog closed, with no toast.
                        if (upLoadImg != null && upLoadImg.code == 0) {
                            _mActivity.runOnUiThread {
                                // Set on the UI thread, the same thread the save click runs on, so
                                // a later save picks up the new URL.
                                userHead = upLoadImg.data
                                GlideUtils.loadUrl(mViewBinding?.imvUserHead!!, upLoadImg.data, R.mipmap.ic_launcher)
                            }
                        }
                    } catch (e: Exception) {
                        // A failed upload or unreadable response is logged, the dialog closed and
                        // an error shown.
                        e.printStackTrace()
                        closeLoading()
                        _mActivity.runOnUiThread {
                            ToastHelper.showCenter("上传失败")
                        }
                    }
                }.start()

            }

            // A compression failure only prints the message and closes the dialog; the user sees
            // no toast.
            override fun onError(e: Throwable?) {
                println(e?.message)
                closeLoading()
            }
        }
        // Luban loads by file path, so the content URI is resolved to an absolute path first; an
        // empty list would throw here.
        val fileAbsolutePath = FileHelperUtils.getFileAbsolutePath(BaseApplication.context, photos[0])
        // ignoreBy(500) leaves files of 500 KB or less uncompressed. The filter rejects empty
        // paths and any path ending in .gif in any case, so "A.GIF" is not compressed.
        Luban.with(BaseApplication.context).load(fileAbsolutePath).ignoreBy(500)
            .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase().endsWith(".gif")) }
            .setCompressListener(compressListener).launch()
    }
}
