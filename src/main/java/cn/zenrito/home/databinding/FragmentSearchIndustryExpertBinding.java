/*
 * Binds fragment_search_industry_expert, a LinearLayout root with an EditText, a bar view, an
 * ImageView, a LinearLayout and an included refresh-and-load-more list. The inflate overloads and
 * bind follow one path: inflate the layout, optionally add it to a parent, then resolve ids in
 * order and either build the binding or throw naming the first missing id. It uses the same
 * edt_hotkey, imm_bar, imv_back and ll_hot_search ids as fragment_search_courses_purchased. Here,
 * though, the list is an include bound through its own binding class.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding;
import cn.zenrito.home.R;

public final class FragmentSearchIndustryExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHotkey;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final RefreshAndLoadMoreRecycleviewBinding viewRecycleview;

  private FragmentSearchIndustryExpertBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHotkey, @NonNull View immBar, @NonNull ImageView imvBack,
      @NonNull LinearLayout llHotSearch,
      @NonNull RefreshAndLoadMoreRecycleviewBinding viewRecycleview) {
    this.rootView = rootView;
    this.edtHotkey = edtHotkey;
    this.immBar = immBar;
    this.imvBack = imvBack;
    this.llHotSearch = llHotSearch;
    this.viewRecycleview = viewRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchIndustryExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // This form yields an unattached root with no parent layout params. Use the three-argument
    // form when the root's layout attributes must be honoured.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchIndustryExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_industry_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchIndustryExpertBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null the break leaves id
    // pointing at that view. A tree missing only imv_back ends with id = R.id.imv_back.
    missingId: {
      id = R.id.edt_hotkey;
      EditText edtHotkey = (EditText) rootView.findViewById(id);
      if (edtHotkey == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = (ImageView) rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = (LinearLayout) rootView.findViewById(id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.view_recycleview;
      View viewRecycleview = rootView.findViewById(id);
      if (viewRecycleview == null) {
        break missingId;
      }
      // Any id missing inside the included layout makes that binding throw from here, before this
      // class's own message is built.
      RefreshAndLoadMoreRecycleviewBinding binding_viewRecycleview = RefreshAndLoadMoreRecycleviewBinding.bind(viewRecycleview);

      return new FragmentSearchIndustryExpertBinding((LinearLayout) rootView, edtHotkey, immBar,
          imvBack, llHotSearch, binding_viewRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
