/*
 * Shows an introduction page for a live session and its expert, from a live summary passed in as a
 * JSON string. onActivityCreated reads and parses that string into liveInfo, sets the title and
 * WebView options, then asks the presenter for the live details. The presenter answers through
 * setLiveInfo and getExpertInfoSuc, which fill the avatar, name, HTML description, price bar and
 * expert labels. The purchase button serializes liveInfo into a PayVideoInfoModel and routes to
 * the purchase screen.
 */
package cn.zenrito.introduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonTransparentToolbarBinding
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.playvideo.presenter.model.PayVideoInfoModel
import cn.zenrito.introduction.presenter.ExpertIintroducePresenter
import cn.zenrito.introduction.presenter.contract.ExpertIintroduceContract
import cn.zenrito.introduction.presenter.model.ExpertDetailModel
import cn.zenrito.live.detial.presenter.model.LiveDetialModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentExpertlIntroduceBinding
import cn.zenrito.utils.GlideUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar

import org.scilab.forge.jlatexmath.core.AjLatexMath

class ExpertIintroduceFragment : BasePresentFragment<BaseContract.BaseView, ExpertIintroducePresenter>(), ExpertIintroduceContract.LiveView {

    private var mViewBinding: FragmentExpertlIntroduceBinding? = null
    private var mToobarViewBinding: CommonTransparentToolbarBinding? = null
    /**
     * Stays null until onActivityCreated parses the argument. initData and buyLive dereference it
     * with !!, so they must only run after a successful parse.
     */
    private var liveInfo: LiveFindVideoModel.DataDTO? = null

    companion object {
        /**
         * The string must be JSON that parses into LiveFindVideoModel.DataDTO. It is stored under
         * the "liveInfo" key, which onActivityCreated reads back.
         */
        fun newInstance(liveInfo:String): ExpertIintroduceFragment {
            val args = Bundle()
            args.putString("liveInfo", liveInfo)
            val fragment = ExpertIintroduceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): ExpertIintroducePresenter {
        return ExpertIintroducePresenter(this)
    }

    override fun initImmersionBar() {
        // immBar comes from the binding, so this must run after onCreateView has inflated it, as
        // it does from onActivityCreated.
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = FragmentExpertlIntroduceBinding.inflate(inflater, container, false)
        // the title bar here is the transparent one, which has no second right image
        mToobarViewBinding = mViewBinding?.viewTitle
        return mViewBinding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        // Each early return leaves the layout empty with no request sent. The immersion bar is
        // still set up when the argument string is null or empty, because initImmersionBar runs
        // before that check.
        if (context == null) {
            return
        }
        arguments?:return
        initImmersionBar()
        val info = arguments?.getString("liveInfo")
        if (info.isNullOrEmpty()){
            return
        }
        liveInfo = JSON.parseObject(info, LiveFindVideoModel.DataDTO::class.java)
        // This needs a non-null context, which the check above guarantees.
        AjLatexMath.init(context)
        initTitle()
        initWb()
        // This goes last because it triggers the presenter's callbacks, which fill views that
        // initTitle and initWb have already prepared.
        initData()

    }

    private fun initTitle() {
        mToobarViewBinding?.tvToolbarTitle?.text = liveInfo?.title
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                // Back navigation only happens when clickControl accepts the click.
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initWb() {
        // The !! throws if the binding is gone. textZoom 80 renders the description text at 80
        // percent of its default size.
        mViewBinding?.wbRice!!.settings.let {
            it.setSupportZoom(false)
            it.builtInZoomControls = false
            it.displayZoomControls = false
            it.textZoom = 80
        }
    }

    // Wraps the description in a page whose images fit the screen width
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }


    private fun initData() {
        showLoading()
        mPresenter!!.getLiveDetial(liveInfo!!.liveId)
    }

    override fun setLiveInfo(liveData: LiveDetialModel) {
        GlideUtils.loadUrl(mViewBinding?.imvUserHead!!, liveData.userAvatarUrl, R.mipmap.ic_launcher)
        mViewBinding?.tvUserName?.text = liveData.userName
        // With a null base URL, relative links or image paths in the description have no host to
        // resolve against.
        mViewBinding?.wbRice?.loadDataWithBaseURL(
            null, getHtmlData(liveData.description), "text/html", "utf-8", null
        )
        // The price bar appears only for unpaid, priced sessions. For example, isBuy false with
        // price 0 keeps it hidden, while isBuy false with a positive price shows it with the
        // formatted price.
        if (!liveData.isBuy && liveData.price>0){
            mViewBinding?.llClassPrice?.visibility = View.VISIBLE
            mViewBinding?.tvPrice?.text = NumberUtils.priceToKeepZerosStandard(liveData.price, 2, false)
            mViewBinding?.tvPurchaseCourse?.setOnClickListener {
                if (clickControl(mViewBinding?.tvPurchaseCourse)) {
                    buyLive()
                }
            }
        }
    }

    /**
     * This fills the hospital, department and level labels from company, dept and position.
     */
    override fun getExpertInfoSuc(expertDetail: ExpertDetailModel) {
        mViewBinding?.tvHospitalName?.text = expertDetail.company
        mViewBinding?.tvDept?.text = expertDetail.dept
        mViewBinding?.tvLevel?.text = expertDetail.position
    }

    private fun buyLive(){
        // The order is built from the parsed argument liveInfo, not from the LiveDetialModel that
        // the presenter returned.
        val videoInfo =
            PayVideoInfoModel().apply {
                setGather(true)
                catagoryId = liveInfo!!.catagoryId
                videoId = liveInfo!!.liveId
                realPrice  = liveInfo!!.price
                salesCount  = liveInfo!!.salesCount
                name = liveInfo!!.title
                previewUrl  = liveInfo!!.coverUrl
                // isPay is 1 when the session has not been bought and 0 when it has.
                isPay = if (liveInfo!!.isBuy) 0 else 1
            }
        // The purchase screen receives the order as a JSON string under "videoInfo", together with
        // the fixed bizType value.
        val str = JSON.toJSONString(videoInfo)
        ARouter.getInstance().build("/buycourse/purchase")
            .withString("videoInfo", str).withInt("bizType", 30).navigation()

    }

}
