/*
 * Renders each cart entry as a row holding a nested RecyclerView with a new CartGoodsAdapter that
 * contains only that entry. Events from the nested adapter are mapped back to the outer row
 * position. Decrease and increase taps and typed quantities go to the OnViewClickListener. A tap
 * on the row opens goods detail through ARouter for status code 20 and shows a "not listed" toast
 * otherwise.
 */
package cn.zenrito.shoppingcart.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.adapter.BaseViewHolder
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.presenter.model.GoodsInfoModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 *用于购物车的adapter
 */
class CartShopAdapter(context: Context) : BaseAdapter<GoodsInfoModel, BaseViewHolder>(context) {

    /**
     * Null until initListener is called, and every callback is skipped while it is null.
     */
    private var mOnViewClickListener: OnViewClickListener? = null

    fun initListener(listener: OnViewClickListener) {
        mOnViewClickListener = listener
    }

    override fun onBindLayout(viewType: Int): Int {
        return R.layout.item_cart_shop
    }

    override fun onBindItem(holder: BaseViewHolder, item: GoodsInfoModel, positon: Int) {
        val rvGoodsList = holder.getView(R.id.rv_goods_list) as RecyclerView
        rvGoodsList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // A layout manager, an inner adapter and all three listeners are created again on every
        // bind.
        var cartGoodsAdapter = CartGoodsAdapter(mContext as Context)
        rvGoodsList.adapter = cartGoodsAdapter
        val list = ArrayList<GoodsInfoModel>()
        list.add(item)
        cartGoodsAdapter.setNewList(list)
        //子商品列表点击
        cartGoodsAdapter.setOnItemChildClickListener (object: BaseAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The inner list holds one item, so its position is always 0; the outer positon is
                // reported instead. For example, a decrease tap in row 3 calls decreaseNum(3).
                if(clickControl(position)) {
                    if (view.id == R.id.imv_num_decrease) {
                        //数量减
                        mOnViewClickListener?.decreaseNum(positon)
                    } else if (view.id == R.id.imv_num_increase) {
                        //数量加
                        mOnViewClickListener?.increaseNum(positon)
                    }
                }
            }
        })

        cartGoodsAdapter.initNumEditListener(object : CartGoodsAdapter.EditGoodsNumListener {
            override fun editGoodsNum(goodsId: Int, num: Int) {
                mOnViewClickListener?.editGoodsNum(goodsId, num)
            }
        })

        cartGoodsAdapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if(clickControl(view)) {
                    // Only goods with status code 20 navigate, passing goodsId, which must be
                    // non-null because of the !! below.
                    if (cartGoodsAdapter.getMListItem(position)?.goodsStatus?.code == 20)
                        ARouter.getInstance().build("/goods/detial").withInt(
                            "goodsId",
                            cartGoodsAdapter.getMListItem(position)?.goodsId!!
                        ).navigation()
                    else
                        ToastHelper.showCenter("商品未上架")
                }
            }
        })
    }

    interface OnViewClickListener {

        fun increaseNum(positon: Int)

        fun decreaseNum(positon: Int)

        fun editGoodsNum(goodsId: Int, num: Int)

    }
}
