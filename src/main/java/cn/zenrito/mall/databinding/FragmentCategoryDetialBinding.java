/*
 * Binds the sub-category page's layout to typed fields in one pass. inflate builds the tree
 * unattached, bind finds each required child by id in a fixed order, and the private constructor
 * stores them as final, non-null references. The goods list and the title bar are wrapped in their
 * own bindings, so their inner views are reached through categoryList and viewTitle rather than
 * found again here. The first id that finds no view ends the lookups and throws a
 * NullPointerException naming that resource.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.mall.R;

/**
 * The views of fragment_category_detial (the goods of one sub-category): the title bar, the sort
 * row (default, sales, price up or down) and the refreshable goods list.
 */
public final class FragmentCategoryDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the refreshable list, not the list view itself.
   */
  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding categoryList;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvFilterAscending;

  @NonNull
  public final ImageView imvFilterDefault;

  @NonNull
  public final ImageView imvFilterDescending;

  @NonNull
  public final LinearLayout llFilterDefault;

  @NonNull
  public final LinearLayout llPriceFilter;

  @NonNull
  public final TextView tvFilterDefault;

  @NonNull
  public final TextView tvPriceFilter;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * ever null.
   */
  private FragmentCategoryDetialBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshAndLoadMoreRecycleviewBinding categoryList, @NonNull View immBar,
      @NonNull ImageView imvFilterAscending, @NonNull ImageView imvFilterDefault,
      @NonNull ImageView imvFilterDescending, @NonNull LinearLayout llFilterDefault,
      @NonNull LinearLayout llPriceFilter, @NonNull TextView tvFilterDefault,
      @NonNull TextView tvPriceFilter, @NonNull TextView tvSales,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.immBar = immBar;
    this.imvFilterAscending = imvFilterAscending;
    this.imvFilterDefault = imvFilterDefault;
    this.imvFilterDescending = imvFilterDescending;
    this.llFilterDefault = llFilterDefault;
    this.llPriceFilter = llPriceFilter;
    this.tvFilterDefault = tvFilterDefault;
    this.tvPriceFilter = tvPriceFilter;
    this.tvSales = tvSales;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the inflated layout; when attaching,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_category_detial, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_list;
      View categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found. If its own bind finds a child
      // missing, it throws before the later ids in this method are checked.
      RefreshAndLoadMoreRecycleviewBinding binding_categoryList = RefreshAndLoadMoreRecycleviewBinding.bind(categoryList);

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      // The three filter images are looked up in alphabetical id order, the same order as the
      // fields. This order decides which missing id is reported first.
      id = R.id.imv_filter_ascending;
      ImageView imvFilterAscending = (ImageView) rootView.findViewById(id);
      if (imvFilterAscending == null) {
        break missingId;
      }

      id = R.id.imv_filter_default;
      ImageView imvFilterDefault = (ImageView) rootView.findViewById(id);
      if (imvFilterDefault == null) {
        break missingId;
      }

      id = R.id.imv_filter_descending;
      ImageView imvFilterDescending = (ImageView) rootView.findViewById(id);
      if (imvFilterDescending == null) {
        break missingId;
      }

      id = R.id.ll_filter_default;
      LinearLayout llFilterDefault = (LinearLayout) rootView.findViewById(id);
      if (llFilterDefault == null) {
        break missingId;
      }

      id = R.id.ll_price_filter;
      LinearLayout llPriceFilter = (LinearLayout) rootView.findViewById(id);
      if (llPriceFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_default;
      TextView tvFilterDefault = (TextView) rootView.findViewById(id);
      if (tvFilterDefault == null) {
        break missingId;
      }

      id = R.id.tv_price_filter;
      TextView tvPriceFilter = (TextView) rootView.findViewById(id);
      if (tvPriceFilter == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = (TextView) rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The cast needs the layout's root to be a LinearLayout. The constructor takes the wrapped
      // bindings, not the raw views.
      return new FragmentCategoryDetialBinding((LinearLayout) rootView, binding_categoryList,
          immBar, imvFilterAscending, imvFilterDefault, imvFilterDescending, llFilterDefault,
          llPriceFilter, tvFilterDefault, tvPriceFilter, tvSales, binding_viewTitle);
    }
    // For example, if tv_sales is absent, id still holds R.id.tv_sales and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
