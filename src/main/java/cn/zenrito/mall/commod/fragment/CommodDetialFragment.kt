/*
 * Shows one product's detail page: a banner of images, name and price, rich-text description, the
 * default shipping address, the first reviews and a paged strip of recommended goods. On start it
 * reads the product id from the arguments and asks the presenter for the details, comments,
 * recommendations and addresses; results come back through the contract callbacks, which fill the
 * views and store goodsInfo, defAddress and the address list. Choosing a spec in the spec popup
 * sets specIndex and specId, and adding to the cart or buying now reads them. Buying packs the
 * chosen item and address into JSON strings and routes to order submission, and a bus receiver
 * reloads the address list when it sees a matching message.
 */
package cn.zenrito.mall.commod.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.utils.StringUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.mall.R
import cn.zenrito.mall.commod.adapter.EvaluationAdapter
import cn.zenrito.mall.commod.adapter.GoodsDetialBannerAdapter
import cn.zenrito.mall.commod.adapter.RecommendAdapter
import cn.zenrito.mall.commod.adapter.RecommendIndicatorAdapter
import cn.zenrito.mall.commod.presenter.CommodDetialPresenter
import cn.zenrito.mall.commod.presenter.contract.CommodDetialContract
import cn.zenrito.mall.commod.presenter.model.GoodsCommentListModel
import cn.zenrito.mall.commod.presenter.model.GoodsDetialModel
import cn.zenrito.mall.commod.presenter.model.RecommedGoodsModel
import cn.zenrito.mall.databinding.FragmentCommodDetialBinding
import cn.zenrito.mall.evaluation.fragment.ProductReviewFragment
import cn.zenrito.mall.recommend.befirst.fragment.BefirstFragment
import cn.zenrito.views.popwindow.AddressListPop
import cn.zenrito.views.popwindow.GoodsSpecPop
import cn.zenrito.views.popwindow.SharePop
import cn.zenrito.views.popwindow.model.AddressInfoModel
import cn.zenrito.views.popwindow.model.BuyGoodsListModel
import cn.zenrito.views.popwindow.model.CreatOrderBean
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.youth.banner.indicator.RectangleIndicator
import com.zzhoujay.richtext.RichText
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlin.math.abs

class CommodDetialFragment : BasePresentFragment<CommodDetialContract.View, CommodDetialPresenter>(),
    CommodDetialContract.View {

    /**
     * View binding set in onCreateView; every use goes through a null-safe call.
     */
    @JvmField
    internal var mViewBinding: FragmentCommodDetialBinding? = null
    /**
     * Product id read from the "commodId" argument; 0 if the argument is absent.
     */
    private var commodId = 0
    /**
     * Latest detail from the presenter; null until getGoodsDetialSuc runs, and the cart, buy and
     * share paths do nothing while it is null.
     */
    private var goodsInfo: GoodsDetialModel? = null
    private var bannerAdapter: GoodsDetialBannerAdapter? = null
    /**
     * Id of the chosen spec; 0 means none chosen yet, which makes cart and buy open the spec popup
     * when the product has specs.
     */
    private var specId = 0
    private var indicatorAdapter: RecommendIndicatorAdapter? = null
    private var mRecommendAdapter: RecommendAdapter? = null
    /**
     * Backing list that both the base goods and a chosen spec refill in place before handing it to
     * bannerAdapter again.
     */
    private val bannerList = ArrayList<String>()
    private var evaAdapter: EvaluationAdapter? = null
    /**
     * Address sent with an order, taken from the default entry of the loaded list or from a pick
     * in the address popup.
     */
    private var defAddress: AddressInfoModel? = null
    private var addressPop: AddressListPop? = null
    private var addrssList: ArrayList<AddressInfoModel> = ArrayList()
    /**
     * Index into goodsInfo.specificaList of the chosen spec; -1 means the base product's name,
     * price and cover are used when ordering.
     */
    private var specIndex = -1
    private var goodsSpecPop: GoodsSpecPop? = null  // 商品规格选择
    var shareOpo: SharePop? = null

    override fun initPresenter(): CommodDetialPresenter {
        return CommodDetialPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(mViewBinding?.immBar)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)
        }.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentCommodDetialBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Setup order matters: the adapters made in initView and initBanner must exist before
     * initData's presenter callbacks fill them. Without a "commodId" argument the method returns
     * before registering on the bus or loading anything.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        arguments?.run {
            commodId = getInt("commodId", 0)
        } ?: return
        // Receive holds the fragment only weakly, so the bus registration by itself does not keep
        // the fragment reachable.
        BusProvider.newInstance().register(Receive(this))
        RichText.initCacheDir(context)
        initImmersionBar()
        initTitle()
        initView()
        initBanner()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.imvToolbarLift)) _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        initEvaluation()
        initRecommend()
        onClickView()
        // Scroll distance over which the toolbar fades from transparent to opaque white.
        val tl = resources.getDimensionPixelSize(R.dimen.qb_px_263)
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the toolbar
        // keeps its layout background.
        if (Build.VERSION.SDK_INT >= 23) {
            mViewBinding?.nesScrollview?.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Alpha is scrollY/tl truncated to two decimals times 255; with tl = 263 and
                    // scrollY = 131, 131/263 rounds down to 0.49 and 0.49*255 = 124.95 gives alpha
                    // 124. Past tl the toolbar is fully opaque.
                    if (scrollY <= tl) {
                        val a1 = BigDecimal(scrollY.toString())
                        val a2 = BigDecimal(tl)
                        val a3 =
                            a1.divide(a2, 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toFloat()
                        val ai = abs(a3 * 255).toInt()
                        mViewBinding?.toolbar?.setBackgroundColor(Color.argb(ai, 255, 255, 255))
                    } else {
                        mViewBinding?.toolbar?.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    }
                }
            })
        }
    }

    private fun initData() {
        refreshAddress()
        showLoading()
        mPresenter?.getGoodsDetial(commodId)
        mPresenter?.getCommentList(commodId)
        mPresenter?.getRecommendGoodsList(commodId)
    }

    private fun refreshAddress() {
        mPresenter?.getAddressList()
    }


    /**
     * banner 设置代码
     */
    private fun initBanner() {
        if (context == null) return
        bannerAdapter = GoodsDetialBannerAdapter(bannerList)
        mViewBinding?.ytBanner?.run {
            setIndicator(RectangleIndicator(this@CommodDetialFragment.context?.applicationContext))
            setAdapter(bannerAdapter)
        }
        // Banner clicks are accepted and ignored.
        bannerAdapter?.setOnBannerListener { data, position ->  }
    }

    /**
     * 初始化评论列表
     */
    private fun initEvaluation() {
        mViewBinding?.rvEvaluations?.run {
            layoutManager = LinearLayoutManager(this@CommodDetialFragment.context, LinearLayoutManager.VERTICAL, false)

        }
        evaAdapter = requireContext().let { EvaluationAdapter(it) }
        mViewBinding?.rvEvaluations?.adapter = evaAdapter
        evaAdapter?.itemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // A review row with an order number opens its review detail page; rows without one
                // do nothing.
                if (clickControl(position)) {
                    val orderNo = evaAdapter?.getMListItem(position)?.orderNo
                    orderNo?.run {
                        ARouter.getInstance().build("/review/detial")
                            .withString("orderNo", orderNo)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * 初始化当前页 推荐列表
     */
    private fun initRecommend() {
        mViewBinding?.rvIndicator?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        indicatorAdapter = requireContext().let { RecommendIndicatorAdapter(it) }
        mViewBinding?.rvIndicator?.adapter = indicatorAdapter

        mViewBinding?.rvRecommendedProducts?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Snaps the recommendation list one page at a time and, on each fling or settle, passes
        // the target page to the indicator so its highlighted dot follows; the super call can
        // return RecyclerView.NO_POSITION, which is passed on unchanged.
        val helper = object : PagerSnapHelper() {
            //获取正在前在显示的view的索引
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
                val findTargetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                indicatorAdapter?.setCouser(findTargetSnapPosition)
                return findTargetSnapPosition
            }
        }

        helper.attachToRecyclerView(mViewBinding?.rvRecommendedProducts)

        mRecommendAdapter = requireContext().let { RecommendAdapter(it) }
        mViewBinding?.rvRecommendedProducts?.adapter = mRecommendAdapter
        mRecommendAdapter?.setOnItemClickListener(object : RecommendAdapter.OnItemClickListener {
            override fun onItemClick(goodsId: Int) {
                // Opens another instance of this page for the tapped recommended product, keeping
                // this one on the back stack.
                start(CommodDetialFragment.newInstance(goodsId))
            }
        })


    }

    private fun onClickView() {
        mViewBinding?.imvToolbarRight?.setOnClickListener {
            if (!clickControl(mViewBinding?.imvToolbarRight)) return@setOnClickListener
            // 分享功能
            showSharePopup()
        }
        mViewBinding?.llCustomerService?.setOnClickListener {
            // 客服
            if (clickControl(mViewBinding?.llCustomerService)) {
                // Customer-service chat page opened in the app's web view route.
                val url = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%BD%BC%E4%BB%99%E8%8D%89%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%228000%22,%22peerId%22:%22YOUR_PEER_ID%22}"
                ARouter.getInstance().build("/webview/path").withString("link", url).navigation()
            }
        }
        mViewBinding?.llShoppingCart?.setOnClickListener {
            // 购物车
            if (clickControl(mViewBinding?.llShoppingCart))
                ARouter.getInstance().build("/shopping/home").navigation()
        }
        mViewBinding?.llGoodsSpec?.setOnClickListener {
            // 选择 规格
            if (clickControl(mViewBinding?.llGoodsSpec)) showGoodsSpecPop()
        }
        mViewBinding?.llAddressSelect?.setOnClickListener {
            // 点击地址
            if (clickControl(mViewBinding?.llAddressSelect)) showAddressListPop()

        }

        mViewBinding?.tvMoreRecommend?.setOnClickListener {
            if (clickControl(mViewBinding?.tvMoreRecommend)) {
                start(BefirstFragment.newInstance())
            }
        }
        mViewBinding?.tvMoreEvaluations?.setOnClickListener {
            if (clickControl(mViewBinding?.tvMoreEvaluations)) {
                start(ProductReviewFragment.newInstance(commodId))
            }
        }
        mViewBinding?.llCommentList?.setOnClickListener {
            if (clickControl(mViewBinding?.llCommentList)) {
                start(ProductReviewFragment.newInstance(commodId))
            }
        }

        // Adding to the cart needs loaded details; a product with specs but none chosen opens the
        // spec popup instead, while a product with an empty spec list is added with specId 0.
        mViewBinding?.tvAddCart?.setOnClickListener {
            if (!clickControl(mViewBinding?.tvAddCart)) return@setOnClickListener
            if (goodsInfo?.specificaList == null) return@setOnClickListener
            if (specId == 0 && goodsInfo?.specificaList?.isNotEmpty() == true)
                showGoodsSpecPop()
            else {
                showLoading()
                mPresenter?.addCard(commodId, specId)
            }
        }

        mViewBinding?.tvBuyNow?.setOnClickListener {
            if (!clickControl(mViewBinding?.tvBuyNow)) return@setOnClickListener
            creatOrder()
        }
    }

    /**
     * Builds a one-item order for quantity 1 and routes to order submission; it has the same spec
     * guard as the cart button, so buying from the spec popup before a pick reopens the popup
     * path.
     */
    private fun creatOrder() {
        if (goodsInfo?.specificaList == null) return
        if (specId == 0 && goodsInfo?.specificaList?.isNotEmpty() == true) {
            showGoodsSpecPop()
            return
        }
        // Order payload: product id, quantity and spec id, serialised to JSON for the route.
        var buylist = ArrayList<CreatOrderBean.BuyListBean>() //下单商品列表
        val buyGoodsList = ArrayList<BuyGoodsListModel>() //支付详情

        val goods = CreatOrderBean.BuyListBean()
        goods.id = commodId
        goods.num = 1
        goods.specificaId = specId
        buylist.add(goods)

        // Display row for the payment summary; with a chosen spec it uses that spec's name, price
        // and first image, or an empty picture string when the spec has no images.
        val buy = BuyGoodsListModel()
        buy.goodsName = if (specIndex < 0) goodsInfo?.name else goodsInfo?.specificaList?.get(specIndex)?.name!!
        buy.price = if (specIndex < 0) goodsInfo?.price!! else goodsInfo?.specificaList?.get(specIndex)?.price!!
        buy.goodsPic = if (specIndex < 0) goodsInfo?.coverUrl!! else goodsInfo?.specificaList?.get(specIndex)?.imgUrls!!
            .let { if (it.isEmpty()) "" else it[0] }
        buy.num = 1
        buyGoodsList.add(buy)

        // Every value is passed as a string, int or boolean extra; the address is serialised even
        // when defAddress is still null.
        ARouter.getInstance().build("/submit/order").run {
            withString("addrss", JSONObject.toJSONString(defAddress))
            withInt("bizType", 10)
            withString("buylist", JSONObject.toJSONString(buylist))
            withString("buyGoodsList", JSONObject.toJSONString(buyGoodsList))
            withBoolean("useTrolley", false)
        }.navigation()
    }

    /**
     * Fills the page from the base product; a spec chosen before this call is not re-applied to
     * the name, price or banner.
     */
    override fun getGoodsDetialSuc(goods: GoodsDetialModel) {
        goodsInfo = goods
        // 处理商品规格
        mViewBinding?.llGoodsSpec?.visibility = if (goodsInfo?.specificaList?.isEmpty()!!) View.GONE else View.VISIBLE
        // 处理商品详情
        mViewBinding?.tvCommodName?.text = goodsInfo?.name
        mViewBinding?.tvGoodsPrice?.text = NumberUtils.priceToKeepZerosStandard(goodsInfo?.price!!, 2, false)
        // Banner shows the base product's images until a spec with its own images is chosen.
        bannerList.clear()
        bannerList.addAll(goodsInfo?.imgUrls!!)
        bannerAdapter?.setDatas(bannerList)

        // bind ties the rich-text load to this fragment so RichText.clear in onDestroy can release
        // it.
        val clb = RichText.from(goodsInfo?.content)
            .bind(this)
        clb.into(mViewBinding?.tvGoodsContent)
    }

    /**
     * 选择 规格
     */
    private fun initSpec(index: Int) {
        // Ignores an index past the end of the spec list; a valid index updates the spec label,
        // specId, name, price and, when the spec has images, the banner.
        if (goodsInfo?.specificaList?.isNotEmpty()!! && index < goodsInfo?.specificaList?.size!!) {
            specIndex = index
            mViewBinding?.tvGoodsSpec?.text = goodsInfo?.specificaList?.get(index)?.describe
            specId = goodsInfo?.specificaList?.get(index)?.specificaId!!
            var name = goodsInfo?.specificaList?.get(index)?.name
            // A blank spec name falls back to the product's own name.
            if (name.isNullOrBlank()) name = goodsInfo?.name
            mViewBinding?.tvCommodName?.text = name
            mViewBinding?.tvGoodsPrice?.text = NumberUtils.priceToKeepZerosStandard(goodsInfo?.specificaList?.get(index)?.price!!, 2, false)
            val ss = goodsInfo?.specificaList?.get(index)?.imgUrls
            if (ss != null && ss.isNotEmpty()) {
                bannerList.clear()
                bannerList.addAll(ss)
                bannerAdapter?.setDatas(bannerList)
            }
        }
    }

    override fun goodsCommentListSuc(comments: GoodsCommentListModel) {
        // 显示商品评价
        mViewBinding?.tvCommentNum?.text = if (comments.total > 10000) "1万+" else comments.total.toString()
        mViewBinding?.tvCommentEmpty?.visibility = if (comments.total == 0) View.VISIBLE else View.GONE
        // The page previews at most two reviews; a total above two shows the "more" link and trims
        // the list to its first two entries.
        mViewBinding?.tvMoreEvaluations?.visibility = if (comments.total > 2) View.VISIBLE else View.GONE
        evaAdapter?.setNewList(
                if (comments.total > 2) comments.data.subList(0, 2) else comments.data
        )
    }

    /**
     * 地址列表
     */
    override fun getAdressListSuc(address: List<AddressInfoModel>) {
        // Keeps a copy for the address popup, which reads addrssList each time it opens.
        addrssList.clear()
        addrssList.addAll(address)
        // Every entry whose defaultStatus code is 1 is applied in turn, so with several defaults
        // the last one wins; with none, defAddress keeps its previous value.
        address.forEach {
            if (it.defaultStatus.code == 1) {
                defAddress = it
                mViewBinding?.tvAddress?.text = "${it.provinceName} ${it.cityName}${it.districtName}${it.address}"
            }
        }
    }

    /**
     * 今日推荐 列表
     */
    override fun recommendGoodsList(recommendGoods: List<RecommedGoodsModel>) {
        // Splits the goods into pages of six for the snapping list, adding one empty string per
        // page so the indicator has one dot per page. With 14 goods the pages hold 6, 6 and 2 and
        // the indicator gets three entries.
        if (recommendGoods.isNotEmpty()) {
            val ids = ArrayList<String>()
            val gids = ArrayList<List<RecommedGoodsModel>>()
            var goods = ArrayList<RecommedGoodsModel>()
            recommendGoods.forEach {
                // A full page is copied into a new list before goods is cleared, because goods
                // itself is reused for the next page.
                if (goods.size == 6) {
                    val recommedGoodsModels = ArrayList<RecommedGoodsModel>()
                    recommedGoodsModels.addAll(goods)
                    gids.add(recommedGoodsModels)
                    ids.add("")
                    goods.clear()
                }
                goods.add(it)
            }
            // The last partial page is added as goods itself, since the loop does not clear it
            // again.
            if (goods.isNotEmpty()) {
                gids.add(goods)
                ids.add("")
            }
            mRecommendAdapter?.setNewList(gids)
            indicatorAdapter?.setNewList(ids)
        } else {
            mViewBinding?.tvRecommendEmpty?.visibility = View.VISIBLE
            mViewBinding?.rvRecommendedProducts?.visibility = View.GONE
            mViewBinding?.rvIndicator?.visibility = View.GONE
            mViewBinding?.tvMoreRecommend?.visibility = View.GONE
        }
    }

    /**
     * The popup is built once and reused; its spec list is set only when it is built. Opening it
     * again while it is showing does nothing.
     */
    private fun showGoodsSpecPop() {
        if (goodsInfo?.specificaList.isNullOrEmpty()) return
        if (goodsSpecPop == null) {
            goodsSpecPop = GoodsSpecPop(this@CommodDetialFragment).apply {
                setPopupGravity(Gravity.BOTTOM)
                initSpecSelectCallBack(object : GoodsSpecPop.SpecSelectCallBack {
                    // Picking a spec in the popup updates this page's label, price, name, banner
                    // and specId at once.
                    override fun switchSpec(position: Int) {
                        this@CommodDetialFragment.initSpec(position)
                    }

                    // Uses the specId set by the last switchSpec call.
                    override fun addCartBack() {
                        // 加入购物车 操作后公有操作
                        showLoading()
                        mPresenter?.addCard(commodId, specId)
                    }

                    override fun budNowBack() {
                        creatOrder()
                    }

                })
                initSpec(goodsInfo?.specificaList!!)
            }

        } else {
            if (goodsSpecPop!!.isShowing) return
        }
        goodsSpecPop?.apply {
            setAlignBackground(true)
            setAlignBackgroundGravity(Gravity.BOTTOM)
            setBlurBackgroundEnable(false)
        }
                ?.showPopupWindow()
    }

    /**
     * Built once and reused, but the address list is handed over on every opening, so it reflects
     * the last address load.
     */
    private fun showAddressListPop() {
        if (addressPop == null) {
            addressPop = AddressListPop(this).apply {
                setPopupGravity(Gravity.BOTTOM)
                initClickListener(object : AddressListPop.OnItemClickListener {
                    override fun onItemClick(address: AddressInfoModel) {
                        // A picked address replaces defAddress for this page only; it does not
                        // change the stored default.
                        this@CommodDetialFragment.defAddress = address
                        mViewBinding?.tvAddress?.text = "${address.provinceName} ${address.cityName}${address.districtName}${address.address}"

                    }
                })
            }
        } else {
            if (this.addressPop!!.isShowing) return
        }
        addressPop?.apply {
            setAddresslist(addrssList)
            setAlignBackground(true)
            setAlignBackgroundGravity(Gravity.BOTTOM)
            setBlurBackgroundEnable(false)
        }?.showPopupWindow()
    }

    /**
     * The share popup is built once; both actions return early until the product details have
     * loaded.
     */
    fun showSharePopup() {
        if (shareOpo == null) {
            shareOpo = SharePop(requireContext(), object : SharePop.OnClickListener {
                override fun shareBuddy() {
                    if (goodsInfo == null) return
                    shareWeixin(SHARE_MEDIA.WEIXIN, goodsInfo?.name!!,goodsInfo?.coverUrl!!)
                }

                override fun shareCircle() {
                    if (goodsInfo == null) return
                    shareWeixin(SHARE_MEDIA.WEIXIN_CIRCLE, goodsInfo?.name!!,goodsInfo?.coverUrl!!)
                }
            })
        }
        shareOpo?.show()
    }


    /**
     * 微信分享
     */
    fun shareWeixin(shareMedia: SHARE_MEDIA,title: String,picUrl: String) {
        val listener: UMShareListener = object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {}

            override fun onResult(p0: SHARE_MEDIA?) {
                ToastHelper.showToast("分享成功")
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                ToastHelper.showToast("取消了分享")
            }
        }
        val umWeb = UMWeb(StringUtil.initShareH5Url("GOODS",title,commodId))
        umWeb.title = title
        umWeb.setThumb(UMImage(context, picUrl))
        umWeb.description = title
        ShareAction(_mActivity)
            .withMedia(umWeb)
            .setPlatform(shareMedia)
            .setCallback(listener)
            .share()
    }


    /**
     * Releases rich-text loads bound to this fragment in getGoodsDetialSuc.
     */
    override fun onDestroy() {
        super.onDestroy()
        RichText.clear(this)
    }

    companion object {
        /**
         * The only place that sets the "commodId" argument that onActivityCreated requires.
         */
        fun newInstance(commodId: Int): CommodDetialFragment {
            val args = Bundle()
            args.putInt("commodId", commodId)
            val fragment = CommodDetialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bus receiver that reloads the address list when a message arrives with arg1 equal to 903.
     */
    private class Receive internal constructor(fragment: CommodDetialFragment) : Subscribeable.Receive() {

        private val mFragment = WeakReference(fragment)

        /**
         * Runs on the main thread, so the presenter call and the view updates that follow start
         * from the UI thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg != null) {
                if (msg.arg1 == 903) {
                    // Does nothing once the fragment has been collected.
                    mFragment.get()?.refreshAddress()
                }
            }
        }
    }
}
