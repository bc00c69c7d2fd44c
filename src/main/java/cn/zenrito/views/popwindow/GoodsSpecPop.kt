/*
 * Shows a goods-specification popup, pop_goods_spec, with a picture, a price, a tag list of
 * specifications and add-to-cart and buy-now buttons. onViewCreated finds the views and wires the
 * buttons. initSpec then loads the specification list, shows the first entry's picture and price,
 * and fills the TagFlowLayout. Tapping a tag records selectIndex, redraws the tags and updates
 * picture and price. Events reach the caller through SpecSelectCallBack. Buy-now is refused with a
 * toast until a tag has been picked, while add-to-cart works without a selection.
 */
package cn.zenrito.views.popwindow

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.R
import cn.zenrito.views.lable.FlowLayout
import cn.zenrito.views.lable.TagAdapter
import cn.zenrito.views.lable.TagFlowLayout
import cn.zenrito.views.popwindow.model.SpecificaInfoModel

class GoodsSpecPop : BasePopup {

    private var specPic: ImageView? = null
    private var specPrice: TextView? = null
    private var tfGoodsSpace :TagFlowLayout? = null
    private var tvAddCart: TextView? = null
    private var tvBuyNow: TextView? = null

    private var mSpecSelectCallBack: SpecSelectCallBack? = null
    private val spec = ArrayList<SpecificaInfoModel>()
    /**
     * -1 means no specification is chosen. It stays -1 until a tag is tapped and decides which tag
     * gets the highlighted background.
     */
    var selectIndex = -1

    constructor(context: Context?) : super(context)

    constructor(fragment: Fragment?) : super(fragment)

    constructor(dialog: Dialog?) : super(dialog)

    override fun onContentView(): View {
        return createPopupById(R.layout.pop_goods_spec)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        specPic = findViewById(R.id.imv_spec_pic)
        specPrice = findViewById(R.id.tv_spec_price)
        tfGoodsSpace = findViewById(R.id.tf_goods_space)

        tvAddCart = findViewById(R.id.tv_add_cart)
        tvBuyNow = findViewById(R.id.tv_buy_now)
        findViewById<ImageView>(R.id.imv_close).setOnClickListener {
            dismiss()
        }
        tvAddCart?.setOnClickListener {
            if (clickControl(tvAddCart)) {
                mSpecSelectCallBack?.addCartBack()
                dismiss()
            }
        }
        // When selectIndex is still -1, the popup shows a toast and stays open. Otherwise it
        // reports budNowBack and then dismisses.
        tvBuyNow?.setOnClickListener {
            if (clickControl(tvBuyNow)) {
                if (selectIndex == -1) {
                    ToastHelper.showToast("请选择规格")
                } else {
                    mSpecSelectCallBack?.budNowBack()
                    dismiss()
                }
            }
        }

    }

    fun initSpecSelectCallBack(callback: SpecSelectCallBack) {
        mSpecSelectCallBack = callback
    }

    /**
     * The list must hold at least one entry, because index 0 gives the initial picture and price.
     * The view fields are null before onViewCreated, so this belongs after the views are created;
     * otherwise picture, price and tags are skipped.
     */
    fun initSpec(spec: List<SpecificaInfoModel>){
        this.spec.addAll(spec)
        // The picture is loaded only when the first entry has a non-empty imgUrls list, and only
        // its first URL is used; ic_store_def is passed as the fallback drawable.
        if (specPic!=null&& spec[0].imgUrls?.isNotEmpty() == true) {
            GlideUtils.loadUrl(specPic!!, spec[0].imgUrls?.get(0), R.drawable.ic_store_def)
        }
        if (specPrice!=null) {
            specPrice!!.text = NumberUtils.priceToKeepZerosStandard(spec[0].price, 2, false)
        }

        // The adapter and the click listener below use the parameter spec, not the field, because
        // the parameter shadows it inside this method.
        val adapter = object :TagAdapter<SpecificaInfoModel>(spec){
            override fun getView(parent: FlowLayout?, position: Int, his: SpecificaInfoModel?): View {
                val view = LayoutInflater.from(context).inflate(R.layout.item_select_lable,parent,false) as LinearLayout
                val tvLableName = view.findViewById<TextView>(R.id.tv_lable_name)
                tvLableName.text = his?.describe
                // A selected tag gets the bordered background and all others the grey one. With
                // selectIndex -1, every tag starts grey.
                view.setBackgroundResource(if (position == selectIndex) R.drawable.shape_f6fffb_lins_1dp_93c6b0_rad15   else R.drawable.shape_f4f4f4_rad15)

                return view
            }
        }

        tfGoodsSpace?.adapter = adapter
        tfGoodsSpace?.setOnTagClickListener(object :TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // For example, with tag 0 selected, tapping tag 2 sets selectIndex to 2, redraws
                // the tags so only tag 2 is highlighted, shows spec[2]'s first picture and price,
                // and calls switchSpec(2). Tapping tag 2 again changes nothing.
                if (clickControl(position)){
                    if (selectIndex != position&&specPic != null){
                        selectIndex = position
                        adapter.notifyDataChanged()
                        if (spec[position].imgUrls?.isNotEmpty() == true) {
                            GlideUtils.loadUrl(specPic!!, spec[position].imgUrls?.get(0), R.drawable.ic_store_def)
                        }
                        specPrice?.text = NumberUtils.priceToKeepZerosStandard(spec[position].price, 2, false)
                        mSpecSelectCallBack?.switchSpec(position)
                    }
                }
                // Returning false tells TagFlowLayout the tap was not consumed here.
                return false
            }
        })
    }

    /**
     * switchSpec receives the index of the newly chosen tag. addCartBack and budNowBack fire just
     * before the popup dismisses.
     */
    interface SpecSelectCallBack {
        fun switchSpec(position: Int)
        fun addCartBack()
        fun budNowBack()
    }
}
