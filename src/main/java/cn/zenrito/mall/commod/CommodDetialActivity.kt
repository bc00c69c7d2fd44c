/*
 * Routed activity that hosts the goods detail fragment in a frame layout, using the goodsId taken
 * from its intent.
 */
package cn.zenrito.mall.commod

import cn.zenrito.base.BaseActivity
import cn.zenrito.mall.R
import cn.zenrito.mall.commod.fragment.CommodDetialFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 商品详情
 */
@Route(path = "/goods/detial")
class CommodDetialActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // The check skips re-adding the fragment if one already exists. A goodsId that is missing
        // or not positive closes the activity instead.
        if(findFragment(CommodDetialFragment::class.java) == null){
            var goodsId = intent.getIntExtra("goodsId", 0)
            if(goodsId > 0){
                loadRootFragment(R.id.fl_container, CommodDetialFragment.newInstance(goodsId))
            }else{
                finish()
            }
        }
    }

    override fun initData() {

    }

}
