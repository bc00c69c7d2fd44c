/*
 * Binds the fragment_video_select layout: two TextViews, an ImageView, the imm_bar view and an
 * included toolbar, held as final fields beside the LinearLayout root. inflate passes the built
 * root to bind, which looks up the five ids in order and throws a NullPointerException naming the
 * first one absent. The toolbar is exposed as its own CommonToolbarBinding rather than as a plain
 * view, so its children are reached through viewTitle.
 */
package cn.zenrito.shortvideo.databinding;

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
import cn.zenrito.shortvideo.R;

public final class FragmentVideoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvLocal;

  /**
   * Nested binding for the view with id view_title; the toolbar's own views live inside it, not as
   * fields of this class.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentVideoSelectBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ImageView ivStart, @NonNull TextView tv, @NonNull TextView tvLocal,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.ivStart = ivStart;
    this.tv = tv;
    this.tvLocal = tvLocal;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The layout root, not the parent, must reach bind,
    // so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = (ImageView) rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = (TextView) rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.view_title;
      // view_title is fetched as a plain View first, so a missing include is reported with this
      // class's message before CommonToolbarBinding.bind is reached.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The root cast requires a LinearLayout, and the constructor receives the nested binding,
      // not the raw view_title view.
      return new FragmentVideoSelectBinding((LinearLayout) rootView, immBar, ivStart, tv, tvLocal,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
