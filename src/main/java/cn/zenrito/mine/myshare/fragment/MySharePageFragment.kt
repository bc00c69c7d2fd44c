/*
 * Shows the user's distribution QR poster and lets them save it or share it to WeChat. Once the
 * activity is created, the toolbar and click handlers are wired and the presenter is asked for
 * poster info. The result arrives through getPosterInfoSuc, which turns the string into a QR
 * bitmap held in myPoster and shown in ivQr. The save button requests storage permissions before
 * writing that bitmap to a file. The toolbar share icon opens a lazily built SharePop, whose two
 * choices send the same bitmap to WeChat friends or moments.
 */
package cn.zenrito.mine.myshare.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentMyShareBinding
import cn.zenrito.mine.myshare.ZXingUtils
import cn.zenrito.mine.myshare.presenter.MySharePresenter
import cn.zenrito.mine.myshare.presenter.contract.MyShareContract
import cn.zenrito.views.popwindow.SharePop
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * @Description 我的分销
 */

class MySharePageFragment : BasePresentFragment<MyShareContract.View,MySharePresenter>() ,MyShareContract.View{

    /**
     * Bound in onCreateView to the toolbar view inside the page layout; it stays null before that,
     * hence the safe calls.
     */
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mViewBinding: FragmentMyShareBinding? = null

    /**
     * Passes this fragment as the contract view, so presenter results can come back through View
     * methods such as getPosterInfoSuc.
     */
    override fun initPresenter(): MySharePresenter {
        return   MySharePresenter(this)
    }
    companion object {
        /**
         * The arguments are an empty bundle, so the page takes no parameters.
         */
        fun newInstance(): MySharePageFragment {
            val bundle = Bundle()
            val fragment = MySharePageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mViewBinding?.immBar)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable())
                .init()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentMyShareBinding.inflate(inflater, container, false)
        // The toolbar lives in an included title layout, so it is bound separately; the !! throws
        // if that view is missing.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run after onCreateView because it reads the bindings, and the poster
        // request comes after it so its result has a view to fill.
        initView()
        //获取邀请码,绘制二维码
        mPresenter?.getPosterInfo()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume rather than once, so the white bar styling is set each time
        // the page comes back to the front.
        initImmersionBar()
    }

    private fun checkPermissionX() {
        // Saving happens only when both storage permissions are granted; if any is denied, the
        // callback does nothing and no message is shown.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        ZXingUtils.saveBitmap("我的分销海报.jpeg", myPoster, activity)
                    }
                }
    }

    private fun initView() {
        //返回按钮设置
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "我的分销"
        mToobarViewBinding?.imvToolbarRight?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarRight?.setImageResource(R.drawable.ic_round_gray_share)
        mToobarViewBinding?.imvToolbarRight?.setOnClickListener { showSharePopup() }
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        mViewBinding?.llSavePoster?.setOnClickListener {
            //申请存储权限，保存分享海报
            checkPermissionX()
        }


    }

    /**
     * 显示popupwindows
     */

    var shareOpo: SharePop? = null

    /**
     * Builds the popup on first use and reuses the same instance on later taps.
     */
    fun showSharePopup() {
        if (null == shareOpo) {
            var listener: SharePop.OnClickListener = object : SharePop.OnClickListener {
                override fun shareBuddy() {
                    shareWeixin(SHARE_MEDIA.WEIXIN)
                }

                override fun shareCircle() {
                    shareWeixin(SHARE_MEDIA.WEIXIN_CIRCLE)
                }
            }
            shareOpo = SharePop(requireContext(), listener)

        }
        shareOpo?.show()
    }

    /**
     * Shares the poster image to the given WeChat platform; only success and cancel show a toast,
     * while start and error are ignored.
     */
    fun shareWeixin(share_media: SHARE_MEDIA) {
        var listener: UMShareListener = object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {

            }

            override fun onResult(p0: SHARE_MEDIA?) {
                ToastHelper.showToast("分享成功");
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                ToastHelper.showToast("取消了分享");
            }
        }
        var imageWeixin = UMImage(activity, myPoster)
        // The image is used as its own thumbnail.
        imageWeixin.thumb = imageWeixin
        imageWeixin.compressStyle = UMImage.CompressStyle.SCALE //大小压缩
        ShareAction(_mActivity)
                .withMedia(imageWeixin)
                .setPlatform(share_media) //传入平台
                .setCallback(listener) //设置监听器
                .share()
    }

    /**
     * Null until getPosterInfoSuc runs; both the save path and the share path read it.
     */
    private var myPoster: Bitmap? = null
    override fun getPosterInfoSuc(content: String) {
        // Encodes the returned content into an 800 by 800 QR bitmap, black on white, replacing any
        // earlier poster.
        myPoster = ZXingUtils.createQRCodeBitmap(content, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)
        mViewBinding?.ivQr?.setImageBitmap(myPoster)
    }

}
