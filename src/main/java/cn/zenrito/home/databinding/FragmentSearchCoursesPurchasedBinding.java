/*
 * Binds fragment_search_courses_purchased, a LinearLayout root, holding each of its children in a
 * final field: an EditText, a bar view, an ImageView, a LinearLayout, a RecyclerView and a
 * ViewPager2. inflate creates the tree and passes it to bind. bind looks the six ids up in order
 * and either returns a binding or throws a NullPointerException carrying the name of the first
 * absent id. No included layouts are involved, so every field is a direct view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.home.R;

public final class FragmentSearchCoursesPurchasedBinding implements ViewBinding {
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
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final ViewPager2 vp2Pages;

  private FragmentSearchCoursesPurchasedBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHotkey, @NonNull View immBar, @NonNull ImageView imvBack,
      @NonNull LinearLayout llHotSearch, @NonNull RecyclerView rvTypesTitle,
      @NonNull ViewPager2 vp2Pages) {
    this.rootView = rootView;
    this.edtHotkey = edtHotkey;
    this.immBar = immBar;
    this.imvBack = imvBack;
    this.llHotSearch = llHotSearch;
    this.rvTypesTitle = rvTypesTitle;
    this.vp2Pages = vp2Pages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCoursesPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCoursesPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout params on the root while attachment is left to
    // the flag below. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_courses_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCoursesPurchasedBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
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

      id = R.id.rv_types_title;
      // The casts rely on the layout declaring rv_types_title as a RecyclerView and vp2_pages as a
      // ViewPager2. A different widget under either id throws ClassCastException here, not the
      // missing-view error.
      RecyclerView rvTypesTitle = (RecyclerView) rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.vp2_pages;
      ViewPager2 vp2Pages = (ViewPager2) rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      // Getting here means all six lookups returned non-null, which is what lets the @NonNull
      // fields hold.
      return new FragmentSearchCoursesPurchasedBinding((LinearLayout) rootView, edtHotkey, immBar,
          imvBack, llHotSearch, rvTypesTitle, vp2Pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
