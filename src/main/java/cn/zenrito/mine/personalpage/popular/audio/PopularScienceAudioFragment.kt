/*
 * Shows a refreshable, paged list of popular-science audio rows and plays them through the shared
 * PlayerManager singleton. The "type" argument picks the feed: 0 follow, 1 recommend, anything
 * else a given user's list. Each AudioBean is tagged with this fragment's hashCode. Player
 * progress and status callbacks, and the resets in onPause and onDestroy, then act only on
 * playback this fragment started. A tap remembers the row position and model, and later player
 * events update that row. Like requests are tracked through one position field until
 * changeLikeLiveData or errorLiveData replies.
 */
package cn.zenrito.mine.personalpage.popular.audio

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.base.play.AudioBean
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.play.ProgressBean
import cn.zenrito.base.vm.ShareViewModel
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentMineAudioListBinding
import cn.zenrito.mine.personalpage.popular.PopularVm
import cn.zenrito.mine.personalpage.popular.model.PopularAudioModel
import com.alibaba.android.arouter.launcher.ARouter

class PopularScienceAudioFragment : BaseVmFragment<FragmentMineAudioListBinding>() {

    private var shareVm: ShareViewModel? = null
    private var popularVm: PopularVm? = null
    private var popularScienceAudioAdapter: PopularScienceAudioAdapter? = null

    /**
     * Row last reported with player status 200; it is set back to 100 when another row's play
     * button is tapped. -1 means none.
     */
    private var mLastPosition = -1
    /**
     * Row whose like request is in flight; -1 means no request is pending.
     */
    private var mClickLikePosition = -1
    /**
     * Row of the audio this fragment last started, paired with mPopularAudioModel; progress and
     * status updates redraw this row.
     */
    private var mPosition = 0
    private var mPopularAudioModel: PopularAudioModel? = null

    //0:关注 1：推荐 其他：其他人的
    private var type = 0
    /**
     * Used only when type is neither 0 nor 1.
     */
    private var userId = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_audio_list
    }

    override fun initViewModel() {
        popularVm = getFragmentViewModel(PopularVm::class.java)
        shareVm = getApplicationScopeViewModel(ShareViewModel::class.java)
    }

    /**
     * Stops the player only when its current bean carries this fragment's hashCode, so audio
     * started by another screen keeps playing.
     */
    override fun onPause() {
        if (PlayerManager.getInstance().mAudioBean != null) {
            if (PlayerManager.getInstance().mAudioBean?.hashCode == this.hashCode()) {
                PlayerManager.getInstance().resourceReset()
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (PlayerManager.getInstance().mAudioBean != null) {
            if (PlayerManager.getInstance().mAudioBean?.hashCode == this.hashCode()) {
                PlayerManager.getInstance().resourceReset()
            }
        }
        super.onDestroy()
    }

    /**
     * The refresh and load-more listeners read type and userId when they fire, not when they are
     * set. The arguments parsed below are therefore already in place.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding?.let {
            it.refreshLayout.setOnRefreshListener {
                initData()
            }
            it.refreshLayout.setOnLoadMoreListener {
                when (type) {
                    0 -> {
                        popularVm?.loadMoreFollowAudio()
                    }
                    1 -> {
                        popularVm?.loadMoreRecommendAudio()
                    }
                    else -> {
                        popularVm?.loadMoreOtherAudio(userId)
                    }
                }
            }
        }
        // Must run before initData at the end of this method, or the default type 0 feed would be
        // requested.
        arguments?.let {
            type = it.getInt("type", 0)
            userId = it.getInt("userId", 0)
        }
        popularScienceAudioAdapter = PopularScienceAudioAdapter(mContext)
        binding?.recyclerview?.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // Progress ticks call notifyItemChanged often, and a zero change duration keeps those
            // updates from animating the row.
            itemAnimator?.changeDuration = 0
            adapter = popularScienceAudioAdapter
        }
        initData()
        popularScienceAudioAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val model = popularScienceAudioAdapter?.getMListItem(position)
            when (view.id) {
                R.id.iv_audio_status -> {
                    // Puts the previously playing row back to status 100 before a new row is
                    // tracked, so two rows never both show an active state.
                    if (mLastPosition != -1) {
                        val audioItem1 = popularScienceAudioAdapter?.getMListItem(mLastPosition)
                        audioItem1?.status = 100
                        popularScienceAudioAdapter?.notifyItemChanged(
                            mLastPosition,
                            audioItem1
                        )
                        mLastPosition = -1
                    }
                    mPosition = position
                    mPopularAudioModel = model
                    val audioBean = AudioBean()
                    audioBean.path = model?.resourceUrl
                    // Multiplies the model's duration by 1000, so a duration of 45 becomes 45000.
                    // This needs a non-null model and duration, which the !! asserts.
                    audioBean.duration = 1000 * model?.duration!!
                    audioBean.setPathSource(2)
                    //标记当前播放的音频属于本页面
                    audioBean.setHashCode(this.hashCode())
                    val playerManager = PlayerManager.getInstance()
                    try {
                        // Tapping the row that is already playing, matched by path and pathSource,
                        // resets the player instead of restarting it. Any other case starts the
                        // new bean.
                        if (playerManager.playerHelper.isPlaying()) {//如果在播放中
                            if (playerManager.mAudioBean != null &&
                                playerManager.mAudioBean?.path.equals(
                                    audioBean.path, false
                                ) && audioBean.pathSource == playerManager.mAudioBean
                                    ?.pathSource
                            ) {
                                //两次请求是同一首，重置播放
                                playerManager.resourceReset()
                            } else {
                                //否则直接播放新的
                                playerManager.play(audioBean)
                                // The read count rises only when playback actually starts, not
                                // when an item is reset.
                                refreshAudioReadCount(model)
                            }
                        } else {
                            playerManager.play(audioBean)
                            refreshAudioReadCount(model)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.iv_like -> {
                    // Only one like request is tracked at a time, so taps wait for the reply.
                    if (mClickLikePosition != -1) return@setOnItemChildClickListener
                    mClickLikePosition = position
                    // Sends the negated current like state. The row itself is flipped only when
                    // changeLikeLiveData replies.
                    popularVm?.changeLike(
                        !model?.isLike!!, model.popularId.toString()
                    )
                }
                R.id.imv_promote_head -> {
                    ARouter.getInstance()
                            .build("/personal/page")
                            .withInt("userId", model?.userId!!)
                            .navigation()
                }
            }
        }
        observerPlayLiveData()
    }

    /**
     * Sends the read-count request and bumps visitCount locally without waiting for the reply, so
     * 7 is shown as 8 at once. It redraws mPosition, so it must run after mPosition is set for the
     * tapped row.
     */
    private fun refreshAudioReadCount(audioItemData: PopularAudioModel?) {
        popularVm?.changeReadCount(audioItemData?.popularId.toString())
        if (audioItemData != null) {
            audioItemData.visitCount = audioItemData.visitCount + 1
            popularScienceAudioAdapter?.notifyItemChanged(mPosition, audioItemData)
        }
    }


    /**
     * Requests page one of the feed chosen by type. The audioLiveData observer then replaces the
     * adapter list.
     */
    private fun initData() {
        when (type) {
            0 -> {
                popularVm?.refreshFollowAudio()
            }
            1 -> {
                popularVm?.refreshRecommendAudio()
            }
            else -> {
                popularVm?.refreshOtherAudio(userId)
            }
        }
    }


    override fun observe() {
        // pageNum 1 means a refresh, which replaces the list and toggles the empty view. Later
        // pages are appended. Every incoming row is set to status 100 so rows from the server
        // start in the same state.
        popularVm?.audioLiveData?.observe(this, { list ->
            if (popularVm?.pageNum == 1) {
                if (list.isNullOrEmpty()) {
                    binding?.recyclerview?.visibility = View.GONE
                    binding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
                } else {
                    binding?.recyclerview?.visibility = View.VISIBLE
                    binding?.viewEmpty?.llEmptyView?.visibility = View.GONE
                }
                // item上播放音频初始化
                list.forEach {
                    it.status = 100
                }
                popularScienceAudioAdapter?.setNewList(list)
            } else {
                // item上播放音频初始化
                list.forEach {
                    it.status = 100
                }
                popularScienceAudioAdapter?.addAll(list)
            }
            // Both indicators are finished on every delivery, since this observer cannot tell a
            // refresh from a load-more.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        })

        // The emitted value becomes the row's likeCount, and isLike is flipped locally. shareVm is
        // then set to true to signal that a like changed.
        popularVm?.changeLikeLiveData?.observe(this, {
            try {
                if (mClickLikePosition != -1) {
                    val popularAudioModel =
                        popularScienceAudioAdapter?.getMListItem(mClickLikePosition)
                    popularAudioModel?.isLike = !popularAudioModel!!.isLike
                    popularAudioModel!!.likeCount = it
                    popularScienceAudioAdapter?.notifyItemChanged(
                        mClickLikePosition,
                        popularAudioModel
                    )
                    mClickLikePosition = -1
                    shareVm?.popularAudioChangeLikeLiveData?.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Always released, so a failed row update cannot block later like taps.
                mClickLikePosition = -1
            }
        })

        popularVm?.changeReadCountLiveData?.observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {}
        })

        // Any error releases the like lock and stops both refresh indicators, so the list is never
        // left spinning.
        popularVm?.errorLiveData?.observe(this, {
            mClickLikePosition = -1
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        })

    }

    /**
     * All observers are bound to this fragment's lifecycle, but the player is a singleton. Its
     * events can therefore come from playback started by other screens.
     */
    private fun observerPlayLiveData() {
        //监听播放进度
        val progressLiveData = PlayerManager.getInstance().playLiveData.progressLiveData
        progressLiveData.observe(this, object : Observer<ProgressBean> {
            override fun onChanged(it: ProgressBean) {
                // Progress is copied into the tracked model only for audio this fragment started.
                // For example, a currentDuration of 12000 is stored as progress and the row is
                // redrawn.
                if (this@PopularScienceAudioFragment.hashCode() == PlayerManager.getInstance().mAudioBean?.hashCode) {
                    mPopularAudioModel?.progress = it.currentDuration
                    popularScienceAudioAdapter?.notifyItemChanged(
                        mPosition,
                        mPopularAudioModel
                    )
                }
            }
        })
        //监听当前音频
        PlayerManager.getInstance().playLiveData.audioLiveData.observe(this, object :
            Observer<AudioBean> {
            override fun onChanged(t: AudioBean) {}
        })
        //监听播放状态
        PlayerManager.getInstance().playLiveData.playStatusLiveData.observe(this, object :
            Observer<Int?> {
            override fun onChanged(it: Int?) {
                Log.e("LSG", "AudioFragment onChanged: $it")
                // Ignores status changes from playback this fragment did not start.
                val mHashCode = PlayerManager.getInstance().mAudioBean?.hashCode
                if (mHashCode == null || mHashCode != this@PopularScienceAudioFragment.hashCode()) {
                    return
                }
                when (it) {
                    100 -> {
                        notifyItemAudioStatus(100)
                    }

                    200 -> {
                        // Records the row so the next tap on a different row can reset it to 100.
                        mLastPosition = mPosition
                        notifyItemAudioStatus(200)
                    }
                    300 -> {
                        notifyItemAudioStatus(300)
                    }
                    400 -> {
                        notifyItemAudioStatus(400)
                    }
                }
            }
        })
        //播放内容重置
        PlayerManager.getInstance().playLiveData.resetLiveData.observe(this, object : Observer<Int> {
            // Has no hashCode check, so any player reset sets the tracked row back to 100.
            override fun onChanged(t: Int?) {
                notifyItemAudioStatus(100)
            }
        })
    }

    /**
     * Writes the status into the tracked model and redraws row mPosition with it as the payload.
     */
    private fun notifyItemAudioStatus(status: Int) {
        mPopularAudioModel?.status = status
        popularScienceAudioAdapter?.notifyItemChanged(
            mPosition,
            mPopularAudioModel
        )
    }

    companion object {
        /**
         * Both values travel in the arguments bundle and are read in init.
         */
        fun newInstance(userId: Int, type: Int): PopularScienceAudioFragment {
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            bundle.putInt("type", type)
            val fragment = PopularScienceAudioFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
