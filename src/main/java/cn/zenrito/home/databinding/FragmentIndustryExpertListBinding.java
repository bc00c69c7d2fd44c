/*
 * Wraps the fragment_industry_expert_list layout in typed fields: a LinearLayout root holding a
 * LinearLayout, two TextViews and an included refresh-and-load-more list. Both inflate overloads
 * end in bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws naming the first id it could not find.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.home.R;

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class FragmentIndustryExpertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditList;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRecycleview;

  private FragmentIndustryExpertListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEditList, @NonNull TextView tvDeleteOrder,
      @NonNull TextView tvSelectAll, @NonNull RefreshAndLoadMoreRecycleviewBinding viewRecycleview) {
    this.rootView = rootView;
    this.llEditList = llEditList;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvSelectAll = tvSelectAll;
    this.viewRecycleview = viewRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndustryExpertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndustryExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // attaching is done by hand on the next lines. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_industry_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndustryExpertListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.ll_edit_list;
      LinearLayout llEditList = (LinearLayout) rootView.findViewById(id);
      if (llEditList == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = (TextView) rootView.findViewById(id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = (TextView) rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view_recycleview;
      // The included layout is found as a plain View and handed to its own binding's bind, which
      // can throw for ids missing inside the include.
      View viewRecycleview = rootView.findViewById(id);
      if (viewRecycleview == null) {
        break missingId;
      }
      RefreshAndLoadMoreRecycleviewBinding binding_viewRecycleview = RefreshAndLoadMoreRecycleviewBinding.bind(viewRecycleview);

      return new FragmentIndustryExpertListBinding((LinearLayout) rootView, llEditList,
          tvDeleteOrder, tvSelectAll, binding_viewRecycleview);
    }
    // getResourceName turns the last id tried into its full name. A tree that has ll_edit_list but
    // lacks tv_delete_order gives a message ending in id/tv_delete_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
