/*
 * Binds the fragment_my_share layout by finding the imm_bar view, the iv_qr image, the
 * ll_save_poster row and the included view_title toolbar, and keeps them in final fields behind a
 * private constructor. inflate builds the tree and passes its root to bind, which is the only path
 * that creates an instance. A missing id aborts with a NullPointerException naming it.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mine.R;

public final class FragmentMyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llSavePoster;

  /**
   * Holds a CommonToolbarBinding rather than the raw view; bind builds it from the view with id
   * view_title.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentMyShareBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ImageView ivQr, @NonNull LinearLayout llSavePoster,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.ivQr = ivQr;
    this.llSavePoster = llSavePoster;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs. Attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_save_poster;
      LinearLayout llSavePoster = rootView.findViewById(id);
      if (llSavePoster == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Wraps the found view only after its null check, so CommonToolbarBinding.bind always
      // receives a non-null view.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // Casts the layout root to LinearLayout, the type getRoot returns; a root of another class
      // throws ClassCastException.
      return new FragmentMyShareBinding((LinearLayout) rootView, immBar, ivQr, llSavePoster,
          binding_viewTitle);
    }
    // id still holds the value set before the failed check, so the message names that resource,
    // for example iv_qr when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
