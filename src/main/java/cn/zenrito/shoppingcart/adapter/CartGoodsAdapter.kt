/*
 * Binds one cart goods row with its image, name, optional spec, two-decimal price, editable
 * quantity, select checkbox and status-based colours. A TextWatcher on the quantity field writes
 * valid input back into the item and reports it to the listener given through initNumEditListener.
 * The decrease and increase buttons are registered as child clicks, so the owning adapter handles
 * them. When the checkbox is clickable and clickControl allows it, ticking it updates isSelect and
 * posts bus event 902.
 */
package cn.zenrito.shoppingcart.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.content.ContextCompat
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.presenter.model.GoodsInfoModel

/**
 *用于购物车内部goods的adapter
 */
class CartGoodsAdapter(context: Context) : BaseAdapter<GoodsInfoModel, BaseViewHolder>(context) {



    /**
     * Stays null until initNumEditListener is called, and quantity edits are not reported while it
     * is null.
     */
    private var mEditGoodsNumListener:EditGoodsNumListener?=null





    fun initNumEditListener(listener: EditGoodsNumListener){
        mEditGoodsNumListener = listener
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_cart_goods
    }

    override fun onBindItem(holder: BaseViewHolder, item: GoodsInfoModel, positon: Int) {
           //商品小图
           holder.setImageUrl(R.id.imv_goods_head, item.coverUrl, R.drawable.ic_add_cart)
           //商品名称
            holder.setText(R.id.tv_goods_name, item.name)
        // The spec line gets setGone true only when specificaId is positive and specificaName has
        // text; otherwise it gets false.
        if(item.specificaId >0&& item.specificaName.isNotBlank()){
            //商品规格
            holder.setGone(R.id.tv_goods_spec,true)
            holder.setText(R.id.tv_goods_spec,item.specificaName)
        }else{
            holder.setGone(R.id.tv_goods_spec,false)
        }
             //商品价格
            holder.setText(
                R.id.tv_goods_price, NumberUtils.priceToKeepZerosStandard(
                    item.price,
                    2,
                    false
                )
            )
             //商品数量
        val edtGoodsNum = holder.getView(R.id.edt_goods_num) as EditText
        (edtGoodsNum.getTag(R.id.edt_goods_num) as? TextWatcher)?.let { edtGoodsNum.removeTextChangedListener(it) }
            // The previous bind's watcher was removed from the recycled field just above, so this
            // setText does not report a change for some other item.
            holder.setText(R.id.edt_goods_num , item.num!!.toString())
        val numWatcher = object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                val inputString = p0.toString()
                // For example, "3" sets num to 3 and reports goodsId with 3, while "" or "0" shows
                // a toast and restores the old count.
                if(inputString.isNotEmpty()&&inputString.toInt()>0) {
                    item.num = inputString.toInt()
                    mEditGoodsNumListener?.editGoodsNum(item.goodsId!!,item.num!!)
                }else{
                    ToastHelper.showCenter("最少购买一件哦！")
                    // This setText runs the same watcher again with the old positive value. With
                    // an old num of 2, clearing the field ends with num set to 2 and editGoodsNum
                    // called with 2.
                    edtGoodsNum.setText(item.num!!.toString())
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        }
        edtGoodsNum.addTextChangedListener(numWatcher)
        // The watcher is kept in the view tag so the next bind of this recycled field can detach
        // it.
        edtGoodsNum.setTag(R.id.edt_goods_num, numWatcher)
        var cbGoodsSelect =  holder.getView(R.id.cb_goods_select)as CheckBox
        // The checkbox takes clicks only for goods with status code 20 or while the item is in
        // edit mode.
        if ((item.goodsStatus.code == 20) || item.isEdit) {
                  cbGoodsSelect.isClickable = true
                  cbGoodsSelect.setOnClickListener {
                      if (clickControl(positon)) {
                          // isSelect copies the checkbox state after the toggle.
                          item.isSelect = cbGoodsSelect.isChecked
                          //刷新父类的价格
                          BusProvider.newInstance().post(EventMessage.getSimpleEMsg(902, null))
                      }
                  }
              } else {
                  cbGoodsSelect.isClickable = false
              }

                // isSelect must be non-null here, because the !! throws otherwise.
                holder.setChecked(R.id.cb_goods_select, item.isSelect!!)
                holder.addOnClickListener(R.id.imv_num_decrease)
                holder.addOnClickListener(R.id.imv_num_increase)

                // Name, price and currency symbol get the dark or red colours only for status code
                // 20, and grey in every other case.
                holder.setTextColor(
                    R.id.tv_goods_name,
                    ContextCompat.getColor(
                        mContext,
                        if ((item.goodsStatus.code == 20)) R.color.cl_030303 else R.color.cl_cccccc
                    )
                )
                holder.setTextColor(
                    R.id.tv_goods_price,
                    ContextCompat.getColor(
                        mContext,
                        if ((item.goodsStatus.code == 20)) R.color.cl_e54f49 else R.color.cl_cccccc
                    )
                )
                holder.setTextColor(
                    R.id.tv_rmb_symbol,
                    ContextCompat.getColor(
                        mContext,
                        if ((item.goodsStatus.code == 20)) R.color.cl_e54f49 else R.color.cl_cccccc
                    )
                )
                // The quantity editor's setGone argument is true only for status code 20.
                holder.setGone(R.id.fl_num_edit, item.goodsStatus.code == 20)

            }
    /**
     * Implemented by the shop adapter to receive quantity edits typed into the field.
     */
    interface EditGoodsNumListener{
        fun editGoodsNum(goodsId:Int,num:Int)
    }
}
