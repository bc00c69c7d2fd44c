/*
 * Activity reached through the "/select/video" route that hosts VideoSelectFragment as the root
 * fragment inside fl_container.
 */
package cn.zenrito.publishvideo

import cn.zenrito.base.BaseActivity
import cn.zenrito.publishvideo.fragment.VideoSelectFragment
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/select/video")
class PublishVideoActivity:BaseActivity()  {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        // Looks for an existing VideoSelectFragment first, so a recreated activity that already
        // restored it does not load a second root.
        var fragment:VideoSelectFragment?=findFragment(VideoSelectFragment::class.java)
        if(fragment==null){
            loadRootFragment(R.id.fl_container, VideoSelectFragment.newInstance())
        }
    }

    override fun initData() {
    }

    override fun initTitle() {
    }
}
