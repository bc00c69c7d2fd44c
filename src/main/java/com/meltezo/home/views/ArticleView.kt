/*
 * Shows one heat-ads entry as a ConstraintLayout. The constructor that takes a HomeHeatAdsModel
 * stores it, then inflates the heat-ads binding layout into this view and fills the title and
 * heat-value text views from the model.
 */
package com.meltezo.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.zenrito.home.databinding.ViewflipperHeatAdsBinding
import cn.zenrito.home.presenter.model.HomeHeatAdsModel

class ArticleView : ConstraintLayout {

    private var mViewBinding: ViewflipperHeatAdsBinding? = null
    private var heatAdsModel: HomeHeatAdsModel? = null

    constructor(context: Context, adsModel: HomeHeatAdsModel) : super(context) {
        // The model must be set before initView, which reads it to fill the text views.
        heatAdsModel = adsModel
        initView()
    }

    /**
     * Neither this constructor nor the next one calls initView, so a view built from XML inflates
     * no layout and shows nothing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }
    private fun initView() {
        val inflater = LayoutInflater.from(context)
        mViewBinding = ViewflipperHeatAdsBinding.inflate(inflater, this, true)
        mViewBinding?.tvAdsTitle?.text = heatAdsModel?.title
        mViewBinding?.tvHeatValue?.text = heatAdsModel?.advValue
    }
}
