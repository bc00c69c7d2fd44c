/*
 * Gives typed access to the views of the fragment_search_history layout. inflate creates the
 * layout from the inflater and passes its root to bind; bind can also be called directly on an
 * existing view. bind looks up six children by ID in a fixed order and passes them with the root
 * to the private constructor. Every field is final and non-null once an instance exists. Any
 * missing child stops binding with a NullPointerException that names that child.
 */
package cn.zenrito.mine.databinding;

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

import cn.zenrito.mine.R;

/**
 * @see #inflate(LayoutInflater) Use the inflate(...) static method to get an instance of this class.
 * @see #bind(View) Use the bind(...) static method to get an instance of this class.
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so that is the type the
   * layout root must have.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHistoryKey;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvBack;

  /**
   * A nested LinearLayout found by ID beneath the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout llHistorySearch;

  @NonNull
  public final RecyclerView rvTypesTitle;

  @NonNull
  public final ViewPager2 vp2Pages;

  /**
   * Private; instances are created only by bind, after all six lookups have succeeded.
   */
  private FragmentSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHistoryKey, @NonNull View immBar, @NonNull ImageView imvBack,
      @NonNull LinearLayout llHistorySearch, @NonNull RecyclerView rvTypesTitle,
      @NonNull ViewPager2 vp2Pages) {
    this.rootView = rootView;
    this.edtHistoryKey = edtHistoryKey;
    this.immBar = immBar;
    this.imvBack = imvBack;
    this.llHistorySearch = llHistorySearch;
    this.rvTypesTitle = rvTypesTitle;
    this.vp2Pages = vp2Pages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached anywhere and the inflater has no container
   * from which to build its layout params.
   */
  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs. A
    // requested attach is done by the next lines instead, and those would fail on a null parent.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // Setting id just before each findViewById keeps it pointing at the view that failed when
    // control breaks out. With both imv_back and vp2_pages absent, the error names imv_back
    // because it is looked up earlier.
    missingId: {
      id = R.id.edt_history_key;
      EditText edtHistoryKey = rootView.findViewById(id);
      if (edtHistoryKey == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_history_search;
      LinearLayout llHistorySearch = rootView.findViewById(id);
      if (llHistorySearch == null) {
        break missingId;
      }

      id = R.id.rv_types_title;
      RecyclerView rvTypesTitle = rootView.findViewById(id);
      if (rvTypesTitle == null) {
        break missingId;
      }

      id = R.id.vp2_pages;
      ViewPager2 vp2Pages = rootView.findViewById(id);
      if (vp2Pages == null) {
        break missingId;
      }

      return new FragmentSearchHistoryBinding((LinearLayout) rootView, edtHistoryKey, immBar,
          imvBack, llHistorySearch, rvTypesTitle, vp2Pages);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception message.
    // This is reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
