/*
 * Shows one home tab's popular content as a two-column video grid, an audio list and an article
 * list, loading it through HomeVm according to the type given to newInstance. init reads the
 * arguments, builds the lists in initView and starts the query in initData. The reply reaches
 * setData through one of three LiveData observers registered in observe; setData switches between
 * the empty view and the content and fills the adapters. Audio plays through the PlayerManager
 * singleton: each AudioBean is tagged with this fragment's hashCode, and the progress, status and
 * pause handlers act only while the player's current bean carries that tag. Like taps store a
 * pending row position, and the changeLikeLiveData observer applies the reply to that row and then
 * clears it.
 */
package cn.zenrito.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.base.databinding.CommonEmptyBinding
import cn.zenrito.base.http.mvvm.ApiException
import cn.zenrito.base.play.AudioBean
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.play.ProgressBean
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.vm.ShareViewModel
import cn.zenrito.home.HomeVm
import cn.zenrito.home.R
import cn.zenrito.home.adapter.ArticleAdapter
import cn.zenrito.home.adapter.AudioAdapter
import cn.zenrito.home.adapter.VideoAdapter
import cn.zenrito.home.databinding.FragmentHomeCategoryBinding
import cn.zenrito.home.model.HomeDataModel
import cn.zenrito.home.model.HomeDataModel.ArticlePopular
import cn.zenrito.home.model.HomeDataModel.AudioPopular
import com.alibaba.android.arouter.launcher.ARouter

class HomeCategoryFragment : BaseVmFragment<FragmentHomeCategoryBinding>() {

    private var mCategoryId = 0
    private var mCategoryName: String? = null
    /**
     * Selects the query in initData: 0 loads follow data, 1 loads recommended data, and any other
     * value loads the category given by mCategoryId. It also selects the pageType sent to the find
     * page.
     */
    private var mType = 0
    /**
     * Taken from the layout binding in initView. setData shows it only when all three lists come
     * back empty.
     */
    private var mViewEmpty: CommonEmptyBinding? = null
    private var mHomeVm: HomeVm? = null
    private var shareVm: ShareViewModel? = null
    private var mVideoAdapter: VideoAdapter? = null
    private var mAudioAdapter: AudioAdapter? = null

    //音频当前状态
    private var mPosition = 0
    /**
     * The audio item started most recently, whose row is mPosition. Status and progress updates
     * from the player are written into this object and then pushed to that row.
     */
    private var mPopularAudioModel: AudioPopular? = null
    private var mArticleAdapter: ArticleAdapter? = null

    //点赞操作状态信息
    private var mAudioClickLikePosition = -1
    /**
     * A value of -1 means no like request is pending for that list. The changeLikeLiveData
     * observer reads the position when the reply arrives and sets it back to -1.
     */
    private var mArticleClickLikePosition = -1
    /**
     * Set to mPosition when the player reports status 200. The next tap on a play button sets that
     * row back to 100 and clears this value.
     */
    private var mLastPosition = -1

    companion object {
        /**
         * The bundle keys written here must match the keys init reads back.
         */
        fun newInstance(categoryId: Int, categoryName: String, type: Int): HomeCategoryFragment {
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            args.putString("categoryName", categoryName)
            args.putInt("type", type)
            val fragment = HomeCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_category
    }

    /**
     * With no arguments the fields keep their defaults (id 0, name null, type 0), so initData runs
     * the follow query.
     */
    override fun init(savedInstanceState: Bundle?) {
        if (arguments != null) {
            mCategoryId = requireArguments().getInt("categoryId", 0)
            mCategoryName = requireArguments().getString("categoryName")
            mType = requireArguments().getInt("type", 0)
        }
        initView()
        initData()
    }

    /**
     * Resets the player only when the current bean was started by this instance, so another
     * fragment's playback keeps going.
     */
    override fun onPause() {
        if (PlayerManager.getInstance().mAudioBean != null && PlayerManager.getInstance().mAudioBean?.hashCode == hashCode()) {
            PlayerManager.getInstance().resourceReset()
        }
        super.onPause()
    }

    /**
     * All three section headers start hidden; setData shows each one only when its list has items.
     */
    override fun initView() {
        mViewEmpty = binding?.viewEmpty
        binding?.rvVideo?.layoutManager = GridLayoutManager(context, 2)
        mVideoAdapter = VideoAdapter(requireContext())
        binding?.rvVideo?.adapter = mVideoAdapter
        binding?.rvAudio?.layoutManager = LinearLayoutManager(context)
        // A change duration of 0 stops the row from animating on each progress and status
        // notifyItemChanged call that observe sends.
        binding?.rvAudio?.itemAnimator?.setChangeDuration(0)
        mAudioAdapter = AudioAdapter(requireContext())
        binding?.rvAudio?.adapter = mAudioAdapter
        binding?.rvArticle?.layoutManager = LinearLayoutManager(context)
        mArticleAdapter = ArticleAdapter(requireContext())
        binding?.rvArticle?.adapter = mArticleAdapter
        binding?.llVideoPopularScience?.visibility = View.GONE
        binding?.llAudioPopularScience?.visibility = View.GONE
        binding?.llArticlePopularScience?.visibility = View.GONE
        setListener()
    }

    private fun setListener() {
        // 视频列表按钮监听
        mVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Gets a page number from NumberUtils, passing the tapped position and 20. The
                // follow flag below is 1 only for type 0.
                val pageNum: Int = NumberUtils.positionofTheIitemInList(position, 20)
                val requestId = ARouter.getInstance()
                    .build("/listplayer/video")
                    .withInt("type", mType)
                    .withInt("follow", if (mType == 0) 1 else 0)
                    .withInt("pageNum", pageNum)
                    .withInt("categoryId", mCategoryId) //根据categoryId查询列表数据
                    .withString("categoryName", mCategoryName!!)
                // The `!!` throws if the adapter has no item at this position.
                requestId.withInt("videoId", mVideoAdapter?.getMListItem(position)?.videoId!!)
                    .navigation()
            }
        })
        // 音频列表点击监听
        mAudioAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                val audioItemData = mAudioAdapter?.getMListItem(position)
                // A tap on the status icon first resets the row that reached status 200 before
                // this row becomes the current one.
                if (view.id == R.id.iv_audio_status) {
                    if (mLastPosition != -1) { //重置上次音频播放
                        val audioItemData_last = mAudioAdapter?.getMListItem(mLastPosition)
                        audioItemData_last?.status = 100
                        mAudioAdapter?.notifyItemChanged(mLastPosition, audioItemData_last)
                        mLastPosition = -1
                    }
                    mPosition = position
                    mPopularAudioModel = audioItemData
                    // Path, duration and source identify the track; the player compares path and
                    // pathSource below to detect a repeat tap.
                    val audioBean = AudioBean()
                    audioBean.path = audioItemData?.resourceUrl
                    audioItemData?.duration
                    // The item duration is multiplied by 1000 for the player. For example, 90
                    // becomes 90000.
                    audioItemData?.duration?.times(1000)?.let {
                        audioBean.duration =
                            it
                    }
                    audioBean.pathSource = 0
                    // The tag that every player observer and onPause compare with this fragment's
                    // hashCode.
                    audioBean.hashCode = this@HomeCategoryFragment.hashCode()
                    val playerManager: PlayerManager = PlayerManager.getInstance()
                    try {
                        // Tapping the track that is already playing resets the player and returns
                        // without counting a read. Any other tap, or a tap while nothing plays,
                        // starts this bean and adds one to the visit count.
                        if (playerManager.playerHelper.isPlaying()) {
                            if (playerManager.mAudioBean?.path
                                    .equals(audioBean.path) && audioBean.pathSource
                                == playerManager.mAudioBean?.pathSource
                            ) {
                                playerManager.resourceReset()
                                return
                            }
                            playerManager.play(audioBean)
                            refreshAudioReadCount(audioItemData)
                        } else {
                            playerManager.play(audioBean)
                            refreshAudioReadCount(audioItemData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (view.id == R.id.iv_like) {
                    // Only the position is kept here. The toggle and the new count are applied
                    // when changeLikeLiveData replies.
                    mAudioClickLikePosition = position
                    mHomeVm?.changeLike(
                        !audioItemData!!.isLike,
                        audioItemData.popularId.toString()
                    )
                } else if (view.id == R.id.imv_promote_head) {
                    ARouter.getInstance().build("/personal/page")
                        .withInt("userId", audioItemData?.userId!!).navigation()
                }
            }
        })

        //文章科普项点击
        mArticleAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The visit count goes up locally and the server is told. Navigation runs even
                // when the item is null, and then passes null strings.
                val itemData = mArticleAdapter?.getMListItem(position)
                if (itemData != null) {
                    itemData.visitCount = itemData.visitCount + 1
                    mArticleAdapter?.notifyItemChanged(position, itemData)
                    mHomeVm?.changeReadCount(itemData.popularId.toString())
                }
                ARouter.getInstance()
                    .build("/webview/path")
                    .withString("link", itemData?.resourceUrl)
                    .withString("content", itemData?.content)
                    .withString("title", itemData?.name)
                    .navigation()
            }
        })
        //点赞按钮
        mArticleAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                val itemData = mArticleAdapter?.getMListItem(position)
                if (view.id == R.id.ll_like) {
                    mArticleClickLikePosition = position
                    mHomeVm?.changeLike(
                        !itemData!!.isLike,
                        itemData.popularId.toString()
                    )
                }
            }
        })

        //视频科普项点击进入科普发现页
        binding?.llVideoPopularScience?.setOnClickListener {
            // pageType follows mType (0→0, 1→1, anything else→2). The second argument names the
            // section: 0 video, 1 audio, 2 article.
            when (mType) {
                0 -> intentPopularScienceFindPage(0, 0)
                1 -> intentPopularScienceFindPage(1, 0)
                else -> intentPopularScienceFindPage(2, 0)
            }
        }
        //音频科普项点击进入科普发现页
        binding?.llAudioPopularScience?.setOnClickListener {
            when (mType) {
                0 -> intentPopularScienceFindPage(0, 1)
                1 -> intentPopularScienceFindPage(1, 1)
                else -> intentPopularScienceFindPage(2, 1)
            }
        }
        //文章科普项点击进入科普发现页
        binding?.llArticlePopularScience?.setOnClickListener {
            when (mType) {
                0 -> intentPopularScienceFindPage(0, 2)
                1 -> intentPopularScienceFindPage(1, 2)
                else -> intentPopularScienceFindPage(2, 2)
            }
        }
    }

    /**
     * Refreshes the row at mPosition, which the caller set to the tapped row just before starting
     * playback.
     */
    private fun refreshAudioReadCount(audioItemData: AudioPopular?) {
        mHomeVm?.changeReadCount(audioItemData?.popularId.toString())
        if (audioItemData != null) {
            audioItemData.visitCount = audioItemData.visitCount + 1
            mAudioAdapter?.notifyItemChanged(mPosition, audioItemData)
        }
    }

    override fun initViewModel() {
        mHomeVm = getFragmentViewModel(HomeVm::class.java)
        shareVm = getApplicationScopeViewModel(ShareViewModel::class.java)
    }

    /**
     * Pushes the item as the payload, so the adapter redraws only that row, at mPosition.
     */
    private fun notifyItemAudioStatus(status: Int) {
        if (mPopularAudioModel != null) {
            mPopularAudioModel!!.status = status
        }
        mAudioAdapter?.notifyItemChanged(mPosition, mPopularAudioModel)
    }

    private fun intentPopularScienceFindPage(pageType: Int, childPageType: Int) {
        ARouter.getInstance()
            .build("/popular/find")
            .withInt("pageType", pageType)
            .withInt("childPageType", childPageType)
            .withString("categoryName", mCategoryName)
            .withInt("categoryId", mCategoryId)
            .withString("source", "Home")
            .navigation()
    }

    /**
     * Also called again by the shared like observers, which reloads the whole tab and replaces all
     * three lists through setData.
     */
    private fun initData() {
        when (mType) {
            0 -> mHomeVm?.queryFollowData()
            1 -> mHomeVm?.queryRecommendData()
            else -> {
                mHomeVm?.queryDataByCategory(mCategoryId)
            }
        }
    }

    override fun observe() {
        // Progress from any playback arrives here; it is stored only when the current bean carries
        // this fragment's tag, e.g. a currentDuration of 15000 becomes the item's progress.
        PlayerManager.getInstance().playLiveData.progressLiveData
            .observe(this, object : Observer<ProgressBean> {
                override fun onChanged(it: ProgressBean) {
                    val hashCode: Int = this@HomeCategoryFragment.hashCode()
                    if (PlayerManager.getInstance().mAudioBean != null && hashCode == PlayerManager.getInstance().mAudioBean
                            ?.hashCode
                    ) {
                        if (mPopularAudioModel != null) {
                            mPopularAudioModel!!.progress = it.currentDuration
                        }
                        mAudioAdapter?.notifyItemChanged(mPosition, mPopularAudioModel)
                    }
                }
            })

        PlayerManager.getInstance().playLiveData.audioLiveData
            .observe(this, object : Observer<AudioBean?> {
                override fun onChanged(it: AudioBean?) {
                }
            })

        PlayerManager.getInstance().playLiveData.playStatusLiveData
            .observe(this, object : Observer<Int?> {
                override fun onChanged(it: Int?) {
                    // Ignores status changes from playback this fragment did not start.
                    val mHashCode = PlayerManager.getInstance().mAudioBean?.hashCode
                    if (mHashCode == null || mHashCode != this@HomeCategoryFragment.hashCode()) {
                        return
                    }
                    // Status values 100, 200, 300 and 400 are copied to the current row; other
                    // values and null change nothing. Only 200 also records the row in
                    // mLastPosition.
                    if (it != null && it == 100) {
                        notifyItemAudioStatus(100)
                    } else if (it != null && it == 200) {
                        mLastPosition = mPosition
                        notifyItemAudioStatus(200)
                    } else if (it != null && it == 300) {
                        notifyItemAudioStatus(300)
                    } else if (it != null && it == 400) {
                        notifyItemAudioStatus(400)
                    }
                }
            })
        // Unlike the status observer, this one does not check the tag. Any reset sets the current
        // row back to 100.
        PlayerManager.getInstance().playLiveData.resetLiveData
            .observe(this, object : Observer<Int?> {
                override fun onChanged(it: Int?) {
                    notifyItemAudioStatus(100)
                }
            })

        //关注数据
        if (mHomeVm?.followDataLiveData != null) {
            // All three data observers feed setData. The `!!` throws if the value posted is null.
            mHomeVm?.followDataLiveData?.observe(this, object : Observer<HomeDataModel?> {
                override fun onChanged(it: HomeDataModel?) {
                    setData(it!!)
                }
            })
        }
        //推荐数据
        if (mHomeVm?.recommendDataLiveData != null) {
            mHomeVm?.recommendDataLiveData?.observe(this, object : Observer<HomeDataModel?> {
                override fun onChanged(it: HomeDataModel?) {
                    setData(it!!)
                }
            })
        }
        //专区数据
        if (mHomeVm?.categoryDataLiveData != null) {
            mHomeVm?.categoryDataLiveData?.observe(this, object : Observer<HomeDataModel?> {
                override fun onChanged(it: HomeDataModel?) {
                    setData(it!!)
                }
            })
        }

        //点赞
        if (mHomeVm?.changeLikeLiveData != null) {
            mHomeVm?.changeLikeLiveData?.observe(this, object : Observer<Int?> {
                override fun onChanged(it: Int?) {
                    // A missing item or a null reply fails at a `!!`. The failure is caught here,
                    // and the pending positions are then cleared.
                    try {
                        // The same count from the reply is written to whichever list has a pending
                        // position, and isLike is flipped there to match the request sent.
                        if (mAudioClickLikePosition != -1 || mArticleClickLikePosition != -1) {
                            val likeAudioItemData: AudioPopular?
                            if (mAudioClickLikePosition != -1) {
                                likeAudioItemData =
                                    mAudioAdapter?.getMListItem(mAudioClickLikePosition)
                                if (likeAudioItemData != null) {
                                    likeAudioItemData.isLike = !likeAudioItemData.isLike
                                }
                                likeAudioItemData!!.likeCount = it!!
                                mAudioAdapter?.notifyItemChanged(
                                    mAudioClickLikePosition,
                                    likeAudioItemData
                                )
                                mAudioClickLikePosition = -1
                            }
                            if (mArticleClickLikePosition != -1) {
                                val likeArticleItemData: ArticlePopular? =
                                    mArticleAdapter?.getMListItem(mArticleClickLikePosition)
                                if (likeArticleItemData != null) {
                                    likeArticleItemData.isLike = !likeArticleItemData.isLike
                                }
                                likeArticleItemData!!.likeCount = it!!
                                mArticleAdapter?.notifyItemChanged(
                                    mArticleClickLikePosition,
                                    likeArticleItemData
                                )
                                mArticleClickLikePosition = -1
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Clearing both positions after a failure keeps a later reply from
                        // updating a stale row.
                        mAudioClickLikePosition = -1
                        mArticleClickLikePosition = -1
                    }
                }
            })
        }

        //音频列表点赞更新
        shareVm?.popularAudioChangeLikeLiveData?.observe(this, object : Observer<Boolean?> {
            override fun onChanged(it: Boolean?) {
                initData()
            }
        })

        //文章科普列表点赞更新
        shareVm?.popularArticleChangeLikeLiveData?.observe(this,
            object : Observer<Boolean?> {
                override fun onChanged(it: Boolean?) {
                    initData()
                }
            })
        //修改阅读量
        if (mHomeVm?.changeReadCountLiveData != null) {
            mHomeVm?.changeReadCountLiveData?.observe(this, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                }
            })
        }

        if (mHomeVm?.errorLiveData != null) {
            mHomeVm?.errorLiveData?.observe(this, object : Observer<ApiException?> {
                override fun onChanged(it: ApiException?) {
                }
            })
        }
    }

    /**
     * When all three lists are empty, only the empty view is shown and the adapters keep their old
     * data.
     */
    private fun setData(homeDataModel: HomeDataModel) {
        if (homeDataModel.videoPopularList?.isEmpty()!! && homeDataModel.audioPopularList?.isEmpty()!! && homeDataModel.articlePopularList?.isEmpty()!!) {
            binding?.llContentView?.visibility = View.GONE
            mViewEmpty?.llEmptyView?.visibility = View.VISIBLE
            return
        }
        binding?.llContentView?.visibility = View.VISIBLE
        mViewEmpty?.llEmptyView?.visibility = View.GONE

        if (homeDataModel.videoPopularList?.isEmpty()!!) {
            binding?.llVideoPopularScience?.visibility = View.GONE
        } else {
            binding?.llVideoPopularScience?.visibility = View.VISIBLE
        }
        if (homeDataModel.audioPopularList?.isEmpty()!!) {
            binding?.llAudioPopularScience?.visibility = View.GONE
        } else {
            binding?.llAudioPopularScience?.visibility = View.VISIBLE
        }
        if (homeDataModel.articlePopularList?.isEmpty()!!) {
            binding?.llArticlePopularScience?.visibility = View.GONE
        } else {
            binding?.llArticlePopularScience?.visibility = View.VISIBLE
        }
        // Every audio item starts at status 100, so rows from a fresh load never show an earlier
        // playback state.
        if (homeDataModel.audioPopularList != null) {
            for (i in homeDataModel.audioPopularList.indices) {
                homeDataModel.audioPopularList[i].status = 100
            }
        }
        if (homeDataModel.videoPopularList != null) {
            // Each list replaces the adapter's contents as a whole; row positions stored earlier,
            // such as mPosition and mLastPosition, refer to the old list.
            mVideoAdapter?.setNewList(homeDataModel.videoPopularList)
        }
        if (homeDataModel.audioPopularList != null) {
            mAudioAdapter?.setNewList(homeDataModel.audioPopularList)
        }
        if (homeDataModel.articlePopularList != null) {
            mArticleAdapter?.setNewList(homeDataModel.articlePopularList)
        }
    }
}
