/*
 * Gives typed access to the RecyclerView inside the view_mall_find_stuff layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which finds
 * the list by ID and builds the holder, or throws an exception naming the missing ID.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ViewMallFindStuffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFindStuff;

  private ViewMallFindStuffBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFindStuff) {
    this.rootView = rootView;
    this.rvFindStuff = rvFindStuff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallFindStuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallFindStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root; addView
    // then does the attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mall_find_stuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallFindStuffBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.rv_find_stuff;
      RecyclerView rvFindStuff = rootView.findViewById(id);
      if (rvFindStuff == null) {
        break missingId;
      }

      return new ViewMallFindStuffBinding((LinearLayout) rootView, rvFindStuff);
    }
    // Reports the missing view by resource name rather than by number, for example a name ending
    // in id/rv_find_stuff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
