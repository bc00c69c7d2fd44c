/*
 * Fills MainFragment's provider fields by building each ARouter path and casting the result from
 * navigation() to the matching provider interface. A null result leaves that field null, and the
 * fragment then skips that tab's fragment in initPage.
 */
package cn.zenrito.main

import cn.zenrito.provider.fragment.ICourseProvider
import cn.zenrito.provider.fragment.IHomeProvider
import cn.zenrito.provider.fragment.ILiveStreamProvider
import cn.zenrito.provider.fragment.IMallProvider
import cn.zenrito.provider.fragment.IMineProvider
import cn.zenrito.provider.fragment.IPopularScienceProvider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this injector up by the name "<target>$$ARouter$$Autowired"
class `MainFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        // Casts the injection target directly, so passing anything other than a MainFragment
        // throws ClassCastException.
        val substitute:MainFragment = `object` as MainFragment
        // Route paths map to fields as follows: /main/home to home, /mall/home to mall,
        // /popularScience/home to popular science, /maincourse/home to course, /live/stream/home
        // to live stream, and /mine/home to mine.
        substitute.mHomeProvider = ARouter.getInstance().build("/main/home").navigation() as IHomeProvider?
        substitute.mMallProvider = ARouter.getInstance().build("/mall/home").navigation() as IMallProvider?
        substitute.mPopularScienceProvider = ARouter.getInstance().build("/popularScience/home").navigation() as IPopularScienceProvider?
        substitute.mCourseProvider = ARouter.getInstance().build("/maincourse/home").navigation() as ICourseProvider?
        substitute.mLiveStreamProvider = ARouter.getInstance().build("/live/stream/home").navigation() as ILiveStreamProvider?
        substitute.mMineProvider = ARouter.getInstance().build("/mine/home").navigation() as IMineProvider?
    }
}
