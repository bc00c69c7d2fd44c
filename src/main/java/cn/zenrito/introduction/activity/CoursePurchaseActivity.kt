/*
 * Hosts the course purchase fragment, which is built from a video info JSON string and a business
 * type taken from the intent.
 */
package cn.zenrito.introduction.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.introduction.fragment.CoursePurchaseFragment
import cn.zenrito.playvideo.presenter.model.VideoInfoModel
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON

@Route(path = "/buycourse/purchase")
class CoursePurchaseActivity:BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {

    }

    override fun initView() {
        // Only builds the fragment when none exists yet, so recreation does not add a second copy.
        val fragment = findFragment(CoursePurchaseFragment::class.java)
        if (fragment==null){
            val videoInfo = intent.getStringExtra("videoInfo")
            // A missing bizType defaults to 20.
            val bizType = intent.getIntExtra("bizType",20)
            // A null or empty videoInfo closes the screen instead of loading the fragment.
            if (videoInfo!=null&&videoInfo.isNotEmpty()){
                // fastjson turns the JSON string into a VideoInfoModel before the fragment
                // receives it.
                val toJavaObject = JSON.parseObject(videoInfo, VideoInfoModel::class.java)
                loadRootFragment(R.id.fl_container,
                        CoursePurchaseFragment.newInstance(toJavaObject,bizType))
            }else{
                finish()
            }

        }
    }

    override fun initData() {
    }

}
