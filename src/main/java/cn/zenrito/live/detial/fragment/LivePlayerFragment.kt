/*
 * Shows a live broadcast in a vertical ViewPager2 under a close button, and ties a presenter, an
 * event bus receiver and a countdown timer together. onActivityCreated reads the newInstance
 * arguments, registers the receiver, builds the pager and asks the presenter for the live detail.
 * setLiveInfo passes that detail to the adapter, restarts the timer and requests counts. Each tick
 * adds a second of play time and, while the status is 20, polls the counts again; liveCount
 * updates the visit and like text and leaves the screen if the live has ended. Play seconds are
 * loaded from MMKV and saved back under a key that depends on liveType.
 */
package cn.zenrito.live.detial.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.utils.FrescoUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.playvideo.presenter.model.PayVideoInfoModel
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.live.R
import cn.zenrito.live.databinding.FragmentLiveListPlayerBinding
import cn.zenrito.live.detial.adapter.LiveListPlayerAdapter
import cn.zenrito.live.detial.presenter.LivePlayerPresenter
import cn.zenrito.live.detial.presenter.contract.LivePlayerContract
import cn.zenrito.live.detial.presenter.model.LiveCountModel
import cn.zenrito.live.detial.presenter.model.LiveDetialModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePlayerFragment : BasePresentFragment<LivePlayerContract.View, LivePlayerPresenter>(),
    LivePlayerContract.View {

    private var liveId: Int? = null
    private var position: Int? = null
    private var pageNum: Int? = null
    private var liveType: String? = null
    private var liveData: LiveDetialModel? = null
    private var mListPlayerAdapter: LiveListPlayerAdapter? = null
    private var mViewBinding: FragmentLiveListPlayerBinding? = null
    var TotalTime: Long = 120 * 60 * 1000
    /**
     * Seconds of play, starting from the saved MMKV value; onTick adds one per 1000 ms tick.
     */
    private var playTime: Int = 0;
    /**
     * Starts at 30 and is replaced by setLiveInfo; only 20 turns on per-tick polling and the end
     * check in liveCount.
     */
    private var liveStatus: Int = 30
    /**
     * Kept so onDestroyView unregisters the same instance that onActivityCreated registered.
     */
    private var mReceiver: LivePlayerReceive? = null

    override fun initPresenter(): LivePlayerPresenter {
        return LivePlayerPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.cl_000000)
            .statusBarDarkFont(false)
            .keyboardEnable(false)
            .init();
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLiveListPlayerBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    companion object {
        /**
         * Ints read back in onActivityCreated default to 0 when missing, and liveType to null.
         */
        fun newInstance(liveId: Int, liveType: String, position: Int, pageNum: Int) =
            LivePlayerFragment().apply {
                arguments = Bundle().apply {
                    putInt("liveId", liveId)
                    putInt("position", position)
                    putInt("pageNum", pageNum)
                    putString("liveType", liveType)
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context nothing is registered or loaded.
        if (null == context) {
            return
        }
        val bundle = arguments ?: return
        liveId = bundle.getInt("liveId", 0)
        position = bundle.getInt("position", 0)
        pageNum = bundle.getInt("pageNum", 0)
        liveType = bundle.getString("liveType")
        // Kotlin's nullable String equals returns false for a null liveType, so null uses the
        // "live_class_time" key.
        if (liveType.equals("daily_live")) {
            playTime = MMKvManager.getInt("live_time", 0)
        } else {
            playTime = MMKvManager.getInt("live_class_time", 0)
        }
        val receiver = LivePlayerReceive(this)
        mReceiver = receiver
        BusProvider.newInstance().register(receiver)
        initImmersionBar()
        initView()
        showLoading()
        initData()
    }

    private fun initView() {
        val layoutParams: FrameLayout.LayoutParams =
            mViewBinding?.imvClose?.getLayoutParams() as FrameLayout.LayoutParams;
        layoutParams.topMargin = FrescoUtils.getStatusBarHeight() + FrescoUtils.dip2px(10f);
        mViewBinding?.imvClose?.setOnClickListener(View.OnClickListener {
            if (clickControl(mViewBinding?.imvClose)) {
                _mActivity?.onBackPressed()
            }
        })
        mListPlayerAdapter = LiveListPlayerAdapter(requireContext())
        mViewBinding?.vpViewpage2?.orientation = ViewPager2.ORIENTATION_VERTICAL
        mViewBinding?.vpViewpage2?.adapter = mListPlayerAdapter
        // Keeps up to two pages on each side of the current one built.
        mViewBinding?.vpViewpage2?.offscreenPageLimit = 2
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    private fun initData() {
        // Needs liveId from onActivityCreated; the presenter replies through setLiveInfo.
        mPresenter!!.getLiveDetial(liveId!!)
    }

    private class LivePlayerReceive(fragment: LivePlayerFragment) : Subscribeable.Receive() {
        /**
         * The weak reference keeps the bus from holding the fragment; once it is collected, get()
         * returns null and messages are ignored.
         */
        private val mFragment: WeakReference<LivePlayerFragment> = WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // 501 opens statistics, 502 goes back, 5021 buys, 407 reloads the detail, 5022 likes
            // and 5023 follows. A null message or any other code does nothing.
            if (msg?.arg1 == 501) {
                mFragment.get()?.liveOver()
            } else if (msg?.arg1 == 502) {
                mFragment.get()?._mActivity?.onBackPressed()
            } else if (msg?.arg1 == 5021) {
                mFragment.get()?.buyLive()
            } else if (msg?.arg1 == 407) {
                mFragment.get()?.initData()
            } else if (msg?.arg1 == 5022) {
                mFragment.get()?.liveLike()
            } else if (msg?.arg1 == 5023) {
                mFragment.get()?.attentionAction()
            }

        }

    }

    private fun liveOver() {
        start(LiveStatisticsFragment.newInstance(liveId!!))
    }

    private fun buyLive() {
        // Item 0 is the detail that setLiveInfo last set on the adapter.
        val item = mListPlayerAdapter!!.getLiveInfo(0)
        val payVideoInfoModel = PayVideoInfoModel()
        payVideoInfoModel.isGather = true
        payVideoInfoModel.catagoryId = item.catagoryId
        payVideoInfoModel.videoId = item.liveId
        payVideoInfoModel.realPrice = item.price
        payVideoInfoModel.salesCount = item.salesCount
        payVideoInfoModel.name = item.title
        payVideoInfoModel.previewUrl = item.coverUrl
        // Inverted from isBuy: an unbought live sends 1 and a bought one sends 0.
        payVideoInfoModel.isPay = if (!item.isBuy) 1 else 0
        val json = JSON.toJSONString(payVideoInfoModel)
        ARouter.getInstance().build("/buycourse/purchase")
            .withString("videoInfo", json)
            .withInt("bizType", 30)
            .navigation()
    }

    private fun liveLike() {
        if (clickControl(R.id.love_view)) {
            val item = mListPlayerAdapter!!.getLiveInfo(0)
            // Likes the live at adapter item 0 and always passes true.
            mPresenter?.setLiveLike(item.liveId, true)
        }

    }

    private fun attentionAction() {
        if (clickControl(R.id.tv_focus_on)) {
            val item = mListPlayerAdapter!!.getLiveInfo(0)
            mPresenter?.attentionAction(item.userId)
        }

    }

    override fun setLiveInfo(liveData: LiveDetialModel) {
        this.liveData = liveData
        liveStatus = liveData.status.code
        liveData.liveType = liveType
        mListPlayerAdapter!!.setItem(liveData)
        // Cancelling first means a second setLiveInfo, such as after a 407 reload, restarts the
        // countdown from its full length.
        countDownTimer.cancel()
        countDownTimer.start()
        // Counts are fetched once right away, whatever the status; later fetches come only from
        // ticks while the status is 20.
        mPresenter!!.getLiveCount(liveId!!)
    }

    override fun liveCount(count: LiveCountModel) {
        // A null notice becomes an empty string.
        var remind = count.notice ?: ""
        // If any holder in this chain is null, the counts are not shown.
        mListPlayerAdapter?.recyclerItemViewHolder?.liveBusinessAdapter?.recyclerItemViewHolder?.setVisitSupportCount(
            "访问量：${count.visitCount}" + " 点赞量：${count.likeCount}",
            remind
        )
        // liveCount never updates liveStatus. So if the detail had status 20 and a poll reports
        // 30, the user sees the toast, the statistics page opens for count.liveId, and the
        // activity finishes.
        if (liveStatus == 20 && count.status.code == 30) {
            ToastHelper.showToast("本次直播已结束")
            ARouter.getInstance()
                .build("/live/statistics/home")
                .withInt("liveId", count.liveId)
                .navigation()
            _mActivity?.finish()
        }
    }

    var countDownTimer: CountDownTimer =
        object : CountDownTimer((60 * 120 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                playTime += 1;
                if (liveStatus == 20) {
                    // While live, counts are polled once per second.
                    mPresenter!!.getLiveCount(liveId!!)
                }
            }

            override fun onFinish() {}
        }

    override fun onDestroyView() {
        // Matches the register in onActivityCreated, so a destroyed view gets no more bus
        // messages.
        mReceiver?.let { BusProvider.newInstance().unregister(it) }
        mReceiver = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Writes back to the same key chosen in onActivityCreated, so the saved total keeps
        // growing across visits.
        if (liveType.equals("daily_live")) {
            MMKvManager.putInt("live_time", playTime)
        } else {
            MMKvManager.putInt("live_class_time", playTime)
        }
        // Stopping the ticks here prevents presenter calls after the fragment is destroyed.
        countDownTimer.cancel()
        countDownTimer.onFinish()
        super.onDestroy()
        // Releases the adapter's item holder after the fragment itself is torn down.
        mListPlayerAdapter?.recyclerItemViewHolder?.destroy()
    }
}
