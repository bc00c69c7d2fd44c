/*
 * Hosts five tab fragments taken from injected providers and switches between them with a bottom
 * bar, showing one and hiding the previous one. A weakly referenced bus receiver is registered for
 * the view's lifetime: code 202 triggers the activity's back press, and code 1001 selects the
 * popular-science tab. Each tab change resets any media that is playing. When the guide flag is
 * stored, the first switch is reverted. Otherwise the new fragment is shown and code 905 is posted
 * with the previous position.
 */
package cn.zenrito.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.base.BaseFragment
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.views.buttombar.BottomBar
import cn.zenrito.base.views.buttombar.BottomBarTab
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.http.Key
import cn.zenrito.main.databinding.FragmentMainBinding
import cn.zenrito.provider.fragment.ICourseProvider
import cn.zenrito.provider.fragment.IHomeProvider
import cn.zenrito.provider.fragment.ILiveStreamProvider
import cn.zenrito.provider.fragment.IMallProvider
import cn.zenrito.provider.fragment.IMineProvider
import cn.zenrito.provider.fragment.IPopularScienceProvider

import java.lang.ref.WeakReference

import me.yokeyword.fragmentation.ISupportFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment: BaseFragment() {

    companion object {
        /**
         * Tab indices into mFragments, in the same order as the tabs added in initBottomBar.
         */
        val HOME = 0
        val POPULAR_SCIENCE = 1
        val COURSE = 2
        val LIVE = 3
        val MINE = 4

        fun newInstance(): MainFragment {
            val args = Bundle()
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Five slots indexed by the tab constants, and a slot stays null if its provider was not
     * injected.
     */
    private val mFragments = arrayOfNulls<ISupportFragment>(5)

    @JvmField
    var mHomeProvider: IHomeProvider? = null

    @JvmField
    var mMallProvider: IMallProvider? = null

    @JvmField
    var mPopularScienceProvider: IPopularScienceProvider? = null

    @JvmField
    var mCourseProvider: ICourseProvider? = null

    @JvmField
    var mLiveStreamProvider: ILiveStreamProvider? = null

    @JvmField
    var mMineProvider: IMineProvider? = null

    /**
     * -1 means no revert is pending; otherwise it holds the tab that a guide-blocked selection was
     * sent back to.
     */
    private var lastTabIndex = -1

    private var viewBinding: FragmentMainBinding? = null

    private var busReceive: BuxReceive? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentMainBinding.inflate(
            inflater, container, false
        )
        return viewBinding?.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        // Drops any earlier receiver before registering a new one, so calling this a second time
        // doesn't leave two registrations on the bus.
        busReceive?.let { BusProvider.newInstance().unregister(it) }
        busReceive = BuxReceive(this)
        BusProvider.newInstance().register(busReceive!!)
        initPage()
        initBottomBar()
    }

    override fun onDestroyView() {
        // Unregisters before the view goes away, because the receiver reads viewBinding through
        // the fragment.
        busReceive?.let { BusProvider.newInstance().unregister(it) }
        busReceive = null
        super.onDestroyView()
    }


    private fun initPage() {
        // A null home fragment means a first creation, so all five fragments are built and loaded;
        // otherwise the fragments restored after recreation are looked up by class.
        val homeFragment = findFragment(mHomeProvider?.getHomeFragmentClass())
        if (homeFragment == null) {
            mFragments[HOME] = mHomeProvider?.getHomeFragment()
            mFragments[POPULAR_SCIENCE] = mPopularScienceProvider?.getPopularScienceFragment()
            mFragments[COURSE] = mCourseProvider?.getCourseFragment()
            mFragments[LIVE] = mLiveStreamProvider?.getLiveStreamFragment()
            mFragments[MINE] = mMineProvider?.getMineFragment()

            // Adds all five fragments to fl_tab_container and shows HOME, so switching tabs later
            // only shows and hides them.
            loadMultipleRootFragment(
                R.id.fl_tab_container, HOME,
                mFragments[HOME],
                mFragments[POPULAR_SCIENCE],
                mFragments[COURSE],
                mFragments[LIVE],
                mFragments[MINE]
            )
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            mFragments[HOME] = homeFragment
            mFragments[POPULAR_SCIENCE] = findFragment(mPopularScienceProvider?.getPopularScienceFragmentClass())
            mFragments[COURSE] = findFragment(mCourseProvider?.getCourseFragmentClass())
            mFragments[LIVE] = findFragment(mLiveStreamProvider?.getLiveStreamFragmentClass())
            mFragments[MINE] = findFragment(mMineProvider?.getMineFragmentClass())
        }
    }

    /**
     * A nested, non-inner class holding only a WeakReference, so the bus's reference to it does
     * not keep the fragment alive.
     */
    private class BuxReceive(fragment: MainFragment): Subscribeable.Receive(){

        private val mFragment: WeakReference<MainFragment> = WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            val msgType: Int? = msg?.arg1
            if (msgType != null && msgType == 202) {
                mFragment.get()?._mActivity?.onBackPressed()
            }else if (msgType != null && msgType == 1001) {
                // Setting currentItem selects the popular-science tab, the same way a user tap
                // does.
                mFragment.get()?.viewBinding?.mBottomBar?.currentItem = POPULAR_SCIENCE
            }
        }
    }


    private fun initBottomBar() {

        // Titles are read at indices 0, 2, 3, 4 and 5, with 1 skipped, so the array needs at least
        // six entries.
        val arrayString = resources.getStringArray(R.array.main_tab_title)

        viewBinding?.mBottomBar?.addItem(
            BottomBarTab(
                _mActivity,
                R.drawable.ic_main_home_on,
                R.drawable.ic_main_home_off,
                arrayString[0]
            )
        )?.addItem(
            BottomBarTab(
                _mActivity,
                R.drawable.ic_main_popular_science_on,
                R.drawable.ic_main_popular_science_off,
                arrayString[2]
            )
        )?.addItem(
            BottomBarTab(
                _mActivity,
                R.drawable.ic_main_course_on,
                R.drawable.ic_main_course_off,
                arrayString[3]
            )
        )?.addItem(
            BottomBarTab(
                _mActivity,
                R.drawable.ic_main_live_on,
                R.drawable.ic_main_live_off,
                arrayString[4]
            )
        )?.addItem(
            BottomBarTab(
                _mActivity,
                R.drawable.ic_main_mine_on,
                R.drawable.ic_main_mine_off,
                arrayString[5]
            )
        )



        viewBinding?.mBottomBar?.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) {
                try {
                    // Resets the player when it is playing, and any exception from the player is
                    // printed and swallowed so the tab switch still goes ahead.
                    if(PlayerManager.getInstance().playerHelper.isPlaying()){
                        PlayerManager.getInstance().resourceReset()
                    }
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }
                val boolean = MMKvManager.getString(Key.AppSysKey.GUIDE_MAIN_TAB_CLICK_KEY)
                // With a non-empty guide flag and no pending revert, the selection is pushed back
                // to prePosition. If setting currentItem re-enters this listener, that call finds
                // lastTabIndex at 0 or above, clears it and switches normally. Example: with the
                // flag set, a tap from 0 to 2 stores 0 and sets the item back to 0.
                if (boolean?.isNotEmpty() == true && lastTabIndex < 0) {
                    lastTabIndex = prePosition
                    viewBinding?.mBottomBar?.currentItem = lastTabIndex
                    return
                }
                lastTabIndex = -1
                // Shows the newly selected fragment and hides the previous one, both taken from
                // mFragments by tab index.
                showHideFragment(mFragments[position], mFragments[prePosition])
                // Posts code 905 with the tab being left as its payload.
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(905, prePosition))
            }

            override fun onTabUnselected(position: Int) {

            }

            override fun onTabReselected(position: Int) {
            }
        })
    }

}
