/*
 * Hosts the video recommendation screen, opened through the /video/recom route, by placing one
 * VideoRecomFragment in the frame container of its layout.
 */
package cn.zenrito.recommend.video.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.home.R
import cn.zenrito.recommend.video.fragment.VideoRecomFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/video/recom")
class VideoRecomActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
        initImmersionBar()

    }

    override fun initView() {
        var mFragment=findFragment(VideoRecomFragment::class.java)
        // If findFragment already returns a fragment, it is reused, so no second copy gets loaded.
        if(mFragment==null){
            mFragment= VideoRecomFragment.newInstance()
            loadRootFragment(R.id.fl_container, mFragment)
        }
    }

    override fun initData() {

    }


}
