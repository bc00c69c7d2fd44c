/*
 * Shows a paged, pull-to-refresh list of popular-science audio items and plays them through the
 * shared PlayerManager singleton. The fragment argument type picks which PopularVm requests are
 * used: 0 for follow, 1 for recommend, and any other value for the category given by categoryId. A
 * tap on an item builds an AudioBean stamped with this fragment's hashCode. The player's progress
 * and status observers react only when the current bean carries that same stamp, and they write
 * into the item remembered at mPosition. Like and read-count requests go through PopularVm, and
 * their results come back through LiveData registered in observe(), with the position fields
 * carrying state between the click handlers and those observers.
 */
package cn.zenrito.shortvideo.popular.audio

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.base.http.mvvm.ApiException
import cn.zenrito.base.play.AudioBean
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.play.ProgressBean
import cn.zenrito.base.vm.ShareViewModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentAudioListBinding
import cn.zenrito.shortvideo.popular.PopularVm
import cn.zenrito.shortvideo.popular.model.PopularAudioModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 *    desc   : 科普语音
 */
class PopularScienceAudioFragment : BaseVmFragment<FragmentAudioListBinding>() {

    private var type = 0 // 类型
    private var categoryId = 0 // 分类id
    private var popularScienceAudioAdapter: PopularScienceAudioAdapter? = null
    /**
     * Adapter position of the item last handed to the player; progress and status updates rebind
     * only this row.
     */
    private var mPosition = 0
    /**
     * The item at mPosition; progress and status are written straight into it before the adapter
     * is notified.
     */
    private var mPopularAudioModel: PopularAudioModel? = null
    /**
     * Row that reached status 200, so the next play tap can set it back to 100 first; -1 means no
     * such row.
     */
    private var mLastPosition = -1
    /**
     * Row of a pending like request, read and cleared by the changeLikeLiveData observer; -1 means
     * nothing is pending.
     */
    private var mClickLikePosition = -1

    companion object {
        /**
         * Both values are read back in init(), so type and categoryId keep their defaults until
         * init runs.
         */
        fun newInstance(categoryId: Int, type: Int): PopularScienceAudioFragment {
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            bundle.putInt("type", type)
            val fragment = PopularScienceAudioFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var popularVm: PopularVm? = null
    private var shareVm: ShareViewModel? = null

    override fun initViewModel() {
        popularVm = getFragmentViewModel(PopularVm::class.java)
        shareVm = getApplicationScopeViewModel(ShareViewModel::class.java)
    }

    override fun onPause() {
        // Releases the player only when the current bean was stamped with this instance's
        // hashCode, so audio stamped by another owner is left alone.
        if (PlayerManager.getInstance().mAudioBean != null && PlayerManager.getInstance().mAudioBean
                ?.getHashCode() == hashCode()
        ) {
            PlayerManager.getInstance().resourceReset()
        }
        super.onPause()
    }

    /**
     * Repeats the ownership check from onPause before the fragment goes away.
     */
    override fun onDestroy() {
        if (PlayerManager.getInstance().mAudioBean != null && PlayerManager.getInstance().mAudioBean
                ?.getHashCode() == hashCode()
        ) {
            PlayerManager.getInstance().resourceReset()
        }
        super.onDestroy()
    }

    override fun init(savedInstanceState: Bundle?) {

        // Pull-to-refresh stops current playback, whoever started it, and then reloads the first
        // page for the current type; player exceptions are only printed.
        binding?.refreshLayout?.setOnRefreshListener {
            try {
                if (PlayerManager.getInstance().playerHelper.isPlaying()) {
                    PlayerManager.getInstance().resourceReset()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            initData()
        }
        // Load-more also stops playback, then asks PopularVm for the next page of the same list
        // that initData chose.
        binding?.refreshLayout?.setOnLoadMoreListener {
            try {
                if (PlayerManager.getInstance().playerHelper.isPlaying()) {
                    PlayerManager.getInstance().resourceReset()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            when (type) {
                0 -> popularVm?.loadMoreFollowAudio()
                1 -> popularVm?.loadMoreRecommendAudio()
                else -> popularVm?.loadMoreOtherAudio(categoryId)
            }
        }
        // These are read after the listeners are set, which works because the listeners read type
        // only when they fire.
        arguments?.run {
            type = getInt("type", 0)
            categoryId = getInt("categoryId", 0)
        }

        popularScienceAudioAdapter = PopularScienceAudioAdapter(mContext)
        binding?.recyclerview?.run {
            layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // A zero change duration keeps the frequent progress notifications from animating each
            // row.
            itemAnimator?.changeDuration = 0

            adapter = popularScienceAudioAdapter
        }
        // Runs after the adapter is attached and type is read, since initData picks its request
        // from type.
        initData()

        popularScienceAudioAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val audioItemData: PopularAudioModel? =
                popularScienceAudioAdapter?.getMListItem(position)

            when (view.id) {
                R.id.iv_audio_status -> {
                    // Sets the previously played row back to status 100 before another item
                    // starts.
                    if (mLastPosition != -1) {
                        val lastItem =
                            popularScienceAudioAdapter?.getMListItem(mLastPosition)
                        lastItem?.status = 100
                        popularScienceAudioAdapter?.notifyItemChanged(mLastPosition, lastItem)
                        mLastPosition = -1
                    }

                    mPosition = position
                    mPopularAudioModel = audioItemData


                    val audioBean = AudioBean()
                    audioBean.setPath(audioItemData?.resourceUrl)
                    // The model duration is multiplied by 1000 before it reaches the bean, so 90
                    // becomes 90000.
                    audioBean.setDuration(audioItemData?.duration!! * 1000)
                    audioBean.setPathSource(1)
                    // The stamp lets the lifecycle checks and the player observers tell that this
                    // bean belongs to this fragment instance.
                    audioBean.setHashCode(hashCode())
                    PlayerManager.getInstance().run {

                        try {
                            if (playerHelper.isPlaying()) {
                                // Tapping an item with the same path and source while it plays
                                // stops it; every other case plays the new bean and counts a read.
                                if (mAudioBean?.getPath().equals(audioBean.getPath()) && audioBean.getPathSource() == mAudioBean?.getPathSource()) {
                                    resourceReset()
                                } else {
                                    play(audioBean)
                                    refreshAudioReadCount(audioItemData)
                                }
                            } else {
                                play(audioBean)
                                refreshAudioReadCount(audioItemData)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }
                R.id.iv_like -> {
                    mClickLikePosition = position
                    // Sends the negated current like flag; the item changes only when
                    // changeLikeLiveData answers, and it is found again through
                    // mClickLikePosition.
                    popularVm?.changeLike(!audioItemData?.isLike!!, audioItemData.popularId.toString())

                }

                R.id.imv_promote_head -> {
                    // Opens the personal page for the item's userId.
                    ARouter.getInstance().build("/personal/page")
                        .withInt("userId", audioItemData?.userId!!)
                        .navigation()
                }
            }
        }
        // The player observers are registered after the adapter exists, since they notify it.
        observerPlayLiveData()
    }

    /**
     * 更新语音播放量
     */
    private fun refreshAudioReadCount(audioItemData: PopularAudioModel?) {
        // Reports the read to the server and increments visitCount locally, so the row shows the
        // new count at once; the server result goes to the empty ChangeReadCountObserver.
        popularVm?.changeReadCount(audioItemData?.popularId.toString())
        audioItemData?.run {
            visitCount++
            popularScienceAudioAdapter?.notifyItemChanged(mPosition, this)
        }
    }

    /**
     * 初始化数据方法,不同的type请求不同接口
     */
    private fun initData() {
        // 0 and 1 map to fixed lists, and every other value, including negatives, loads the
        // category categoryId.
        when (type) {
            0 -> {
                popularVm?.refreshFollowAudio()
            }
            1 -> {
                popularVm?.refreshRecommendAudio()
            }
            else -> {
                popularVm?.refreshOtherAudio(categoryId)
            }
        }
    }

    override fun observe() {
        popularVm?.audioLiveData?.observe(
            this@PopularScienceAudioFragment,
            object : Observer<List<PopularAudioModel>> {
                override fun onChanged(it: List<PopularAudioModel>?) {
                    // 还原状态
                    if (popularVm?.pageNum == 1) {
                        if (it.isNullOrEmpty()) {
                            binding?.recyclerview?.visibility = View.GONE
                            binding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
                        } else {
                            binding?.recyclerview?.visibility = View.VISIBLE
                            binding?.viewEmpty?.llEmptyView?.visibility = View.GONE
                        }
                        for (item in it!!) {
                            item.status = 100
                        }
                        popularScienceAudioAdapter?.setNewList(it)
                    } else {
                        for (item in it!!) {
                            item.status = 100
                        }
                        popularScienceAudioAdapter?.addAll(it)
                    }
                    // Both finish calls are made so that whichever indicator, refresh or
                    // load-more, is active gets closed.
                    binding?.refreshLayout?.finishRefresh()
                    binding?.refreshLayout?.finishLoadMore()

                }
            })

        popularVm?.changeLikeLiveData?.observe(
            this@PopularScienceAudioFragment
        ) {
            try {
                // Responses are ignored when no like tap is pending; the local flag is toggled
                // rather than read from the response, and the emitted value becomes likeCount.
                if (mClickLikePosition != -1) {
                    val audioItem =
                        popularScienceAudioAdapter?.getMListItem(mClickLikePosition)
                    audioItem?.isLike = !audioItem?.isLike!!
                    audioItem!!.likeCount = it
                    popularScienceAudioAdapter?.notifyItemChanged(mClickLikePosition, audioItem)
                    mClickLikePosition = -1
                    // Notifies observers of the application-scoped ShareViewModel that a
                    // popular-audio like changed.
                    shareVm?.popularAudioChangeLikeLiveData?.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Clears the pending position on failure so a later response is not applied to a
                // stale row.
                mClickLikePosition = -1
            }
        }

        popularVm?.changeReadCountLiveData?.observe(
            this@PopularScienceAudioFragment, ChangeReadCountObserver()
        )
        // On any API error only the refresh and load-more indicators are closed; the list is left
        // as it was.
        popularVm?.errorLiveData?.observe(this@PopularScienceAudioFragment, object : Observer<ApiException>{
            override fun onChanged(e: ApiException?) {
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_list
    }

    /**
     * 语音播放服务事件的监听
     */
    private fun observerPlayLiveData() {
        // Progress is applied only when the current bean carries this fragment's hashCode:
        // currentDuration goes into progress, and row mPosition is rebound.
        PlayerManager.getInstance().playLiveData.progressLiveData.observe(this@PopularScienceAudioFragment,
            object : Observer<ProgressBean> {
                override fun onChanged(it: ProgressBean) {
                    val currentHashCode: Int = this@PopularScienceAudioFragment.hashCode()
                    val mHashCode = PlayerManager.getInstance().mAudioBean?.getHashCode()
                    if (mHashCode != null && currentHashCode == mHashCode) {
                        mPopularAudioModel?.progress = it.currentDuration
                        popularScienceAudioAdapter?.notifyItemChanged (mPosition, mPopularAudioModel)
                    }
                }
            })
        // Registered with an empty body, so audio changes have no effect here.
        PlayerManager.getInstance().playLiveData.audioLiveData.observe(this@PopularScienceAudioFragment,
            object : Observer<AudioBean> {
                override fun onChanged(t: AudioBean?) {
                }
            })
        PlayerManager.getInstance().playLiveData.playStatusLiveData.observe(this@PopularScienceAudioFragment,
            object : Observer<Int> {
                override fun onChanged(it: Int?) {
                    Log.e("LSG", "AudioFragment onChanged: " + it)
                    // Ignores status changes from playback this fragment did not start.
                    val mHashCode = PlayerManager.getInstance().mAudioBean?.getHashCode()
                    if (mHashCode == null || mHashCode != this@PopularScienceAudioFragment.hashCode()) {
                        return
                    }
                    // Status 200 also copies mPosition into mLastPosition; 100, 300 and 400 only
                    // update the row, and other values are ignored.
                    when (it) {
                        100 -> notifyItemAudioStatus(100)
                        200 -> {
                            mLastPosition = mPosition
                            notifyItemAudioStatus(200)
                        }
                        300 -> notifyItemAudioStatus(300)
                        400 -> notifyItemAudioStatus(400)
                    }
                }
            })
        // Unlike the other player observers, this one has no ownership check: any reset sets the
        // remembered item back to 100.
        PlayerManager.getInstance().playLiveData.resetLiveData
            .observe(this@PopularScienceAudioFragment, object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    notifyItemAudioStatus(100)
                }
            })
    }

    /**
     * Writes the status into the item remembered by the last play tap and rebinds row mPosition
     * with that item as the payload.
     */
    private fun notifyItemAudioStatus(status: Int) {
        mPopularAudioModel?.status = status
        popularScienceAudioAdapter?.notifyItemChanged(mPosition, mPopularAudioModel)
    }
}
