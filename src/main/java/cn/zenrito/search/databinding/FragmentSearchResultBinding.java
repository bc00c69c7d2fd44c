/*
 * Binds the five views of the search result layout: the search box, a back image, a list, a pager
 * and a bar view. inflate builds the layout from XML and passes its root to bind. bind looks the
 * views up by id in order and returns a binding only when all five exist. If a view is missing, it
 * throws a NullPointerException with that view's resource name.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;

/**
 * A view binding to the layout {@link R.layout#fragment_search_result}: back, the search box, the
 * result tabs and their pages of SearchResultFragment.
 */
public final class FragmentSearchResultBinding implements ViewBinding {

  /**
   * getRoot returns this view, and bind casts the view it is given to LinearLayout, so the layout
   * root has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHotkey;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rvHotWork;

  @NonNull
  public final ViewPager2 vpViewpage2;

  private FragmentSearchResultBinding(@NonNull LinearLayout rootView, @NonNull EditText edtHotkey,
      @NonNull View immBar, @NonNull ImageView imvBack, @NonNull RecyclerView rvHotWork,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.edtHotkey = edtHotkey;
    this.immBar = immBar;
    this.imvBack = imvBack;
    this.rvHotWork = rvHotWork;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, while the parent still
    // gives it layout params. When attachToParent is true the parent must not be null, since the
    // next step adds the root to it.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    // The lookups run in field order, and the first null breaks out with its id left in id. Every
    // lookup succeeding means the method returns from inside the block, so the throw below is
    // reached only on failure.
    missingId: {
      id = R.id.edt_hotkey;
      EditText edtHotkey = rootView.findViewById(id);
      if (edtHotkey == null) {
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

      id = R.id.rv_hot_work;
      RecyclerView rvHotWork = rootView.findViewById(id);
      if (rvHotWork == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      // This is reached only when all five lookups found a view.
      return new FragmentSearchResultBinding((LinearLayout) rootView, edtHotkey, immBar, imvBack,
          rvHotWork, vpViewpage2);
    }
    // The id left over from the failed lookup becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
