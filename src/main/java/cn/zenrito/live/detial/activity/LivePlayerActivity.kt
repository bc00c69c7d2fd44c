/*
 * Hosts the live player screen on the /live/player/home route: it reads liveId and liveType from
 * the intent and loads a LivePlayerFragment into the frame container, or finishes when the id is
 * not positive.
 */
package cn.zenrito.live.detial.activity

import android.view.KeyEvent
import cn.zenrito.base.BaseActivity
import cn.zenrito.live.R
import cn.zenrito.live.detial.fragment.LivePlayerFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/live/player/home")
class LivePlayerActivity : BaseActivity() {
    override fun initTitle() {
    }

    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        // This check ensures only one player fragment is loaded, even when initView runs again
        // over an existing one.
        if (findFragment(LivePlayerFragment::class.java) == null) {
            var liveId = intent.getIntExtra("liveId",0)
            var liveType = intent.getStringExtra("liveType")
            if (liveId > 0){
                loadRootFragment(R.id.fl_container, LivePlayerFragment.newInstance(liveId,liveType!!,0,0) )
            } else{
                finish()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Back finishes the activity directly, and every key returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return false
    }
}
