/*
 * Shows the review for one order: the product, the reviewer's avatar, name, rating and text, and a
 * list of replies. The order number arrives in the arguments bundle built by newInstance and is
 * read in onActivityCreated. It is then sent to ProductReviewDetialPresenter.getCommentDetial,
 * which answers through getCommentDetialSuc. That callback fills the bound views and stores
 * goodsId. The add-to-cart button depends on that stored goodsId, so it does nothing until a
 * review with at least one product has arrived. All views are reached through mViewBinding, which
 * onCreateView sets.
 */
package cn.zenrito.mall.evaluation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.mall.R
import cn.zenrito.mall.databinding.FragmentProductReviewDetialBinding
import cn.zenrito.mall.evaluation.adapter.CommentReplyAdapter
import cn.zenrito.mall.evaluation.presenter.ProductReviewDetialPresenter
import cn.zenrito.mall.evaluation.presenter.contract.ProductReviewContract
import cn.zenrito.mall.evaluation.presenter.model.CommentDetialModel
import cn.zenrito.utils.GlideUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * @Description：评价详情
 */

class ProductReviewDetialFragment : BasePresentFragment<ProductReviewContract.DetialView, ProductReviewDetialPresenter>(), ProductReviewContract.DetialView {

    companion object {
        /**
         * Stores the order number under the same "orderNo" key that onActivityCreated reads. A
         * fragment built any other way has no arguments, so its setup is skipped.
         */
        fun newInstance(orderNo: String): ProductReviewDetialFragment {
            val bundle = Bundle()
            bundle.putString("orderNo", orderNo)
            val newFragment = ProductReviewDetialFragment()
            newFragment.arguments = bundle
            return newFragment
        }
    }

    /**
     * Set from the first product of a loaded review and read by the add-to-cart click.
     */
    private var goodsId: Int? = null
    private var orderNo: String? = null
    private var mViewBinding: FragmentProductReviewDetialBinding? = null
    private var mCommentReplyAdapter: CommentReplyAdapter? = null

    override fun initPresenter(): ProductReviewDetialPresenter = ProductReviewDetialPresenter(this)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mViewBinding?.immBar)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true).keyboardEnable(true).init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentProductReviewDetialBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup stops here when there is no context or no arguments bundle. In that case no title,
        // list, listeners or request are set up.
        if (context == null) return
        val args = arguments ?: return
        orderNo = args.getString("orderNo")
        initImmersionBar()
        initTitle()
        initView()
        onClickView()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "评价详情"
    }

    private fun initView() {
        mViewBinding?.rvMessageList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mCommentReplyAdapter = CommentReplyAdapter(requireContext())
        mViewBinding?.rvMessageList?.adapter = mCommentReplyAdapter
        // The reply list is filled from the information_type string array resource, not from the
        // loaded review.
        mCommentReplyAdapter?.setNewList(resources.getStringArray(R.array.information_type).asList())
        showLoading()
        // orderNo must be non-null here. It is read from the arguments in onActivityCreated just
        // before initView runs.
        mPresenter?.getCommentDetial(orderNo!!)
    }

    private fun onClickView() {
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // The back action runs only when clickControl accepts this click on the toolbar icon.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity.onBackPressed()
            }
        }
        mViewBinding?.tvGoodsSpec?.setOnClickListener {

        }
        mViewBinding?.imvAddCart?.setOnClickListener {
            // The cart request needs goodsId, which only a loaded review with products provides.
            // Until then, taps are ignored.
            if (clickControl(mViewBinding?.imvAddCart) && goodsId != null) {
                showLoading()
                mPresenter?.addCart(goodsId!!)
            }
        }
    }

    override fun getCommentDetialSuc(comments: CommentDetialModel) {
        // Product fields are filled only from the first entry of goodsComments. With an empty list
        // they keep their layout defaults, and goodsId keeps its previous value.
        val hasGoods = comments.goodsComments.isNotEmpty()
        if (hasGoods) {
            GlideUtils.loadUrl(mViewBinding?.imvGoodsPic!!, comments.goodsComments[0].coverUrl, R.drawable.ic_store_def)
            mViewBinding?.tvGoodsName?.text = comments.goodsComments[0].name
            mViewBinding?.tvGoodsPrice?.text = NumberUtils.priceToKeepZerosStandard(comments.goodsComments[0].price, 2, false)
            goodsId = comments.goodsComments[0].goodsId
        }
        // The reviewer's avatar falls back to the launcher icon, while the product picture falls
        // back to ic_store_def.
        GlideUtils.loadUrl(mViewBinding?.imvEvaluationHead!!, comments.avatarUrl, R.mipmap.ic_launcher)
        mViewBinding?.tvUserName?.text = comments.userName
        // The score is converted with toFloat because the rating bar takes a Float rating.
        mViewBinding?.rbCommentPackaging?.rating = comments.score.toFloat()
        mViewBinding?.tvEvaluationValue?.text = comments.comment
    }
}
