/*
 * Binds the fragment_search_my_video_home layout to typed fields. inflate inflates the layout and
 * then calls bind on the new root. bind can also wrap a view tree that was inflated elsewhere.
 * bind resolves seven children by ID one after another and passes them with the root to the
 * private constructor, and the resulting fields are final. When any child is absent, bind throws a
 * NullPointerException instead of returning a partial binding.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.mine.R;

/**
 * @see #inflate(LayoutInflater) Use the inflate(...) static method to get an instance of this class.
 * @see #bind(View) Use the bind(...) static method to get an instance of this class.
 */
public final class FragmentSearchMyVideoHomeBinding implements ViewBinding {
  /**
   * The view that getRoot returns. It is stored as a LinearLayout because bind casts to that type,
   * and a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHotkey;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvBack;

  /**
   * A LinearLayout child looked up by ID, distinct from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llHotSearch;

  /**
   * Two separate TextViews, tvMyCourse and tvMyLive, each resolved from its own ID.
   */
  @NonNull
  public final TextView tvMyCourse;

  @NonNull
  public final TextView tvMyLive;

  @NonNull
  public final ViewPager2 vpViewpage2;

  /**
   * Private, reachable only from bind once all seven views are non-null.
   */
  private FragmentSearchMyVideoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHotkey, @NonNull View immBar, @NonNull ImageView imvBack,
      @NonNull LinearLayout llHotSearch, @NonNull TextView tvMyCourse, @NonNull TextView tvMyLive,
      @NonNull ViewPager2 vpViewpage2) {
    this.rootView = rootView;
    this.edtHotkey = edtHotkey;
    this.immBar = immBar;
    this.imvBack = imvBack;
    this.llHotSearch = llHotSearch;
    this.tvMyCourse = tvMyCourse;
    this.tvMyLive = tvMyLive;
    this.vpViewpage2 = vpViewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMyVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root stays detached, and no container is given from which to derive its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMyVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent.
    // When attachToParent is true the root is added manually afterwards, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_search_my_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMyVideoHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports its resource name.
    int id;
    // Each lookup first records its ID in id, so a break leaves the failing ID behind. Lookups run
    // edt_hotkey first and vp_viewpage2 last, and only the first missing one is reported; a layout
    // lacking both tv_my_live and vp_viewpage2 reports tv_my_live.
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

      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = rootView.findViewById(id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.tv_my_course;
      TextView tvMyCourse = rootView.findViewById(id);
      if (tvMyCourse == null) {
        break missingId;
      }

      id = R.id.tv_my_live;
      TextView tvMyLive = rootView.findViewById(id);
      if (tvMyLive == null) {
        break missingId;
      }

      id = R.id.vp_viewpage2;
      ViewPager2 vpViewpage2 = rootView.findViewById(id);
      if (vpViewpage2 == null) {
        break missingId;
      }

      return new FragmentSearchMyVideoHomeBinding((LinearLayout) rootView, edtHotkey, immBar,
          imvBack, llHotSearch, tvMyCourse, tvMyLive, vpViewpage2);
    }
    // Reached only by a break. It turns the integer ID into a package:type/entry name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
