/*
 * Binds item_function_entrance, whose LinearLayout root holds an ImageView and a TextView. bind
 * looks up imv_function_logo and tv_function_title by id. It takes llFunction from the root
 * itself, so rootView and llFunction refer to the same LinearLayout.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

public final class ItemFunctionEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFunctionLogo;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final TextView tvFunctionTitle;

  private ItemFunctionEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvFunctionLogo, @NonNull LinearLayout llFunction,
      @NonNull TextView tvFunctionTitle) {
    this.rootView = rootView;
    this.imvFunctionLogo = imvFunctionLogo;
    this.llFunction = llFunction;
    this.tvFunctionTitle = tvFunctionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attachment, if requested, follows with
    // parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_function_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionEntranceBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.imv_function_logo;
      ImageView imvFunctionLogo = (ImageView) rootView.findViewById(id);
      if (imvFunctionLogo == null) {
        break missingId;
      }

      // The root itself is used as llFunction with no lookup or null check, so this step never
      // breaks out and never changes id. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llFunction = (LinearLayout) rootView;

      id = R.id.tv_function_title;
      TextView tvFunctionTitle = (TextView) rootView.findViewById(id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      return new ItemFunctionEntranceBinding((LinearLayout) rootView, imvFunctionLogo, llFunction,
          tvFunctionTitle);
    }
    // A tree lacking tv_function_title ends here with id = R.id.tv_function_title, since
    // imv_function_logo was found and the root step cannot break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
