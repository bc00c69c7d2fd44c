/*
 * Holds typed references to every view with an id in the fragment_commod_detial layout, so callers
 * use fields instead of repeated lookups. A caller gets an instance from one of the inflate
 * methods, which build the view tree from that layout and pass its root to bind, or calls bind
 * directly on a tree already built from it. bind looks up each of the 29 ids below the root and
 * casts each hit to its declared type. It then hands all of them, with the root, to the private
 * constructor. The instance keeps nothing but these final references.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

import com.youth.banner.Banner;

/** View binding class for {@link R.layout#fragment_commod_detial} */
public final class FragmentCommodDetialBinding implements ViewBinding {

  /**
   * Root of the bound tree. It is typed LinearLayout because bind casts the view it is given to
   * that type, and getRoot returns it.
   */
  @NonNull private final LinearLayout rootView;

  /** {@link R.id#imm_bar} */
  @NonNull public final View immBar;

  /** {@link R.id#imv_more_evaluation} */
  @NonNull public final ImageView imvMoreEvaluation;

  /** {@link R.id#imv_toolbar_lift} */
  @NonNull public final ImageView imvToolbarLift;

  /** {@link R.id#imv_toolbar_right} */
  @NonNull public final ImageView imvToolbarRight;

  /** {@link R.id#imv_toolbar_right2} */
  @NonNull public final ImageView imvToolbarRight2;

  /** {@link R.id#ll_address_select} */
  @NonNull public final LinearLayout llAddressSelect;

  /** {@link R.id#ll_comment_list} */
  @NonNull public final LinearLayout llCommentList;

  /** {@link R.id#ll_customer_service} */
  @NonNull public final LinearLayout llCustomerService;

  /** {@link R.id#ll_goods_spec} */
  @NonNull public final LinearLayout llGoodsSpec;

  /** {@link R.id#ll_shopping_cart} */
  @NonNull public final LinearLayout llShoppingCart;

  /** {@link R.id#nes_scrollview} */
  @NonNull public final NestedScrollView nesScrollview;

  /** {@link R.id#rv_evaluations} */
  @NonNull public final RecyclerView rvEvaluations;

  /** {@link R.id#rv_indicator} */
  @NonNull public final RecyclerView rvIndicator;

  /** {@link R.id#rv_recommended_products} */
  @NonNull public final RecyclerView rvRecommendedProducts;

  /** {@link R.id#toolbar} */
  @NonNull public final RelativeLayout toolbar;

  /** {@link R.id#tv_add_cart} */
  @NonNull public final TextView tvAddCart;

  /** {@link R.id#tv_address} */
  @NonNull public final TextView tvAddress;

  /** {@link R.id#tv_buy_now} */
  @NonNull public final TextView tvBuyNow;

  /** {@link R.id#tv_comment_empty} */
  @NonNull public final TextView tvCommentEmpty;

  /** {@link R.id#tv_comment_num} */
  @NonNull public final TextView tvCommentNum;

  /** {@link R.id#tv_commod_name} */
  @NonNull public final TextView tvCommodName;

  /** {@link R.id#tv_goods_content} */
  @NonNull public final TextView tvGoodsContent;

  /** {@link R.id#tv_goods_price} */
  @NonNull public final TextView tvGoodsPrice;

  /** {@link R.id#tv_goods_spec} */
  @NonNull public final TextView tvGoodsSpec;

  /** {@link R.id#tv_more_evaluations} */
  @NonNull public final TextView tvMoreEvaluations;

  /** {@link R.id#tv_more_recommend} */
  @NonNull public final TextView tvMoreRecommend;

  /** {@link R.id#tv_recommend_empty} */
  @NonNull public final TextView tvRecommendEmpty;

  /** {@link R.id#view_lian} */
  @NonNull public final View viewLian;

  /** {@link R.id#yt_banner} */
  @NonNull public final Banner ytBanner;

  private FragmentCommodDetialBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ImageView imvMoreEvaluation, @NonNull ImageView imvToolbarLift,
      @NonNull ImageView imvToolbarRight, @NonNull ImageView imvToolbarRight2,
      @NonNull LinearLayout llAddressSelect, @NonNull LinearLayout llCommentList,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llGoodsSpec,
      @NonNull LinearLayout llShoppingCart, @NonNull NestedScrollView nesScrollview,
      @NonNull RecyclerView rvEvaluations, @NonNull RecyclerView rvIndicator,
      @NonNull RecyclerView rvRecommendedProducts, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAddCart, @NonNull TextView tvAddress, @NonNull TextView tvBuyNow,
      @NonNull TextView tvCommentEmpty, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCommodName, @NonNull TextView tvGoodsContent,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSpec,
      @NonNull TextView tvMoreEvaluations, @NonNull TextView tvMoreRecommend,
      @NonNull TextView tvRecommendEmpty, @NonNull View viewLian, @NonNull Banner ytBanner) {
    // Each argument is stored unchanged in the matching final field. Argument order must match the
    // order bind passes them in: twelve parameters are TextView, so a swap would still compile but
    // put the wrong view in a field.
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvMoreEvaluation = imvMoreEvaluation;
    this.imvToolbarLift = imvToolbarLift;
    this.imvToolbarRight = imvToolbarRight;
    this.imvToolbarRight2 = imvToolbarRight2;
    this.llAddressSelect = llAddressSelect;
    this.llCommentList = llCommentList;
    this.llCustomerService = llCustomerService;
    this.llGoodsSpec = llGoodsSpec;
    this.llShoppingCart = llShoppingCart;
    this.nesScrollview = nesScrollview;
    this.rvEvaluations = rvEvaluations;
    this.rvIndicator = rvIndicator;
    this.rvRecommendedProducts = rvRecommendedProducts;
    this.toolbar = toolbar;
    this.tvAddCart = tvAddCart;
    this.tvAddress = tvAddress;
    this.tvBuyNow = tvBuyNow;
    this.tvCommentEmpty = tvCommentEmpty;
    this.tvCommentNum = tvCommentNum;
    this.tvCommodName = tvCommodName;
    this.tvGoodsContent = tvGoodsContent;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvMoreEvaluations = tvMoreEvaluations;
    this.tvMoreRecommend = tvMoreRecommend;
    this.tvRecommendEmpty = tvRecommendEmpty;
    this.viewLian = viewLian;
    this.ytBanner = ytBanner;
  }

  /**
   * Satisfies ViewBinding by returning the root given to bind, narrowed to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params built against
   * a parent; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentCommodDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its layout_*
    // attributes. attachToRoot is always false here, so the call returns the layout root itself
    // rather than the parent; attaching, when asked for, is done next by addView.
    View root = inflater.inflate(R.layout.fragment_commod_detial, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since it is dereferenced
    // on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind a caller would use on an existing tree.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, not only one from inflate. rootView must itself be a
   * LinearLayout, checked by the cast when the instance is built.
   */
  @NonNull
  public static FragmentCommodDetialBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, control leaves the labelled
    // block with this id still set, and the lines after the block use it to name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block and so skips the return at its end;
    // falling out of the block therefore always means a required view was absent.
    missingId: {
      // Lookups run in alphabetical order of id name, and the first one missing decides the
      // message. For example, if tv_address and tv_buy_now were both absent, the lookups up to
      // tv_add_cart succeed and only tv_address is reported.
      id = R.id.imm_bar;
      // Typed as plain View, so no cast is applied and a view of any class carrying this id is
      // accepted.
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_more_evaluation;
      // findViewById searches rootView and its descendants. If the view with this id is of another
      // class, the cast throws ClassCastException instead of the missing-id exception below.
      ImageView imvMoreEvaluation = (ImageView) rootView.findViewById(id);
      if (imvMoreEvaluation == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_lift;
      ImageView imvToolbarLift = (ImageView) rootView.findViewById(id);
      if (imvToolbarLift == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_right;
      ImageView imvToolbarRight = (ImageView) rootView.findViewById(id);
      if (imvToolbarRight == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_right2;
      ImageView imvToolbarRight2 = (ImageView) rootView.findViewById(id);
      if (imvToolbarRight2 == null) {
        break missingId;
      }

      id = R.id.ll_address_select;
      LinearLayout llAddressSelect = (LinearLayout) rootView.findViewById(id);
      if (llAddressSelect == null) {
        break missingId;
      }

      id = R.id.ll_comment_list;
      LinearLayout llCommentList = (LinearLayout) rootView.findViewById(id);
      if (llCommentList == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = (LinearLayout) rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_goods_spec;
      LinearLayout llGoodsSpec = (LinearLayout) rootView.findViewById(id);
      if (llGoodsSpec == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart;
      LinearLayout llShoppingCart = (LinearLayout) rootView.findViewById(id);
      if (llShoppingCart == null) {
        break missingId;
      }

      id = R.id.nes_scrollview;
      // The cast requires the view with this id to be a NestedScrollView or a subclass of it.
      NestedScrollView nesScrollview = (NestedScrollView) rootView.findViewById(id);
      if (nesScrollview == null) {
        break missingId;
      }

      id = R.id.rv_evaluations;
      // rv_evaluations, rv_indicator and rv_recommended_products all yield RecyclerView. Each
      // result must reach its own field, because a mix-up between them would not show up as a type
      // error.
      RecyclerView rvEvaluations = (RecyclerView) rootView.findViewById(id);
      if (rvEvaluations == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = (RecyclerView) rootView.findViewById(id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rv_recommended_products;
      RecyclerView rvRecommendedProducts = (RecyclerView) rootView.findViewById(id);
      if (rvRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This id resolves to a RelativeLayout, and the cast holds the layout to that class or a
      // subclass.
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = (TextView) rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = (TextView) rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty;
      TextView tvCommentEmpty = (TextView) rootView.findViewById(id);
      if (tvCommentEmpty == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = (TextView) rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_commod_name;
      TextView tvCommodName = (TextView) rootView.findViewById(id);
      if (tvCommodName == null) {
        break missingId;
      }

      id = R.id.tv_goods_content;
      TextView tvGoodsContent = (TextView) rootView.findViewById(id);
      if (tvGoodsContent == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = (TextView) rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_more_evaluations;
      TextView tvMoreEvaluations = (TextView) rootView.findViewById(id);
      if (tvMoreEvaluations == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend;
      TextView tvMoreRecommend = (TextView) rootView.findViewById(id);
      if (tvMoreRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_empty;
      TextView tvRecommendEmpty = (TextView) rootView.findViewById(id);
      if (tvRecommendEmpty == null) {
        break missingId;
      }

      id = R.id.view_lian;
      // Like imm_bar, taken as plain View with no cast.
      View viewLian = rootView.findViewById(id);
      if (viewLian == null) {
        break missingId;
      }

      id = R.id.yt_banner;
      // Banner is from the com.youth.banner library; the cast requires the view with this id to be
      // that class or a subclass of it.
      Banner ytBanner = (Banner) rootView.findViewById(id);
      if (ytBanner == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed. The root is cast to LinearLayout here, after the
      // lookups, so a tree that has every id but a root of another class throws ClassCastException
      // rather than the missing-id exception.
      return new FragmentCommodDetialBinding((LinearLayout) rootView, immBar, imvMoreEvaluation,
          imvToolbarLift, imvToolbarRight, imvToolbarRight2, llAddressSelect, llCommentList,
          llCustomerService, llGoodsSpec, llShoppingCart, nesScrollview, rvEvaluations, rvIndicator,
          rvRecommendedProducts, toolbar, tvAddCart, tvAddress, tvBuyNow, tvCommentEmpty,
          tvCommentNum, tvCommodName, tvGoodsContent, tvGoodsPrice, tvGoodsSpec, tvMoreEvaluations,
          tvMoreRecommend, tvRecommendEmpty, viewLian, ytBanner);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // id/tv_buy_now rather than a bare number when that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives an instance with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
