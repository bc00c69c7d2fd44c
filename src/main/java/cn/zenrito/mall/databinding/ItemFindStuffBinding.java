/*
 * Wraps a view tree inflated from item_find_stuff with typed references to its image, its name
 * text and its root LinearLayout. Either inflate overload creates the tree and hands it to bind.
 * bind looks up each required child by id and throws if any is absent. bind can also be called
 * directly on a tree that already exists.
 */
package cn.zenrito.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mall.R;

public final class ItemFindStuffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvStuff;

  @NonNull
  public final LinearLayout llFindItem;

  @NonNull
  public final TextView tvStuffName;

  private ItemFindStuffBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvStuff,
      @NonNull LinearLayout llFindItem, @NonNull TextView tvStuffName) {
    this.rootView = rootView;
    this.imvStuff = imvStuff;
    this.llFindItem = llFindItem;
    this.tvStuffName = tvStuffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindStuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attaching
    // to the next step. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_find_stuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindStuffBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imv_stuff;
      ImageView imvStuff = rootView.findViewById(id);
      if (imvStuff == null) {
        break missingId;
      }

      // The root doubles as llFindItem, so both fields hold the same LinearLayout. A root of
      // another type makes this cast throw ClassCastException.
      LinearLayout llFindItem = (LinearLayout) rootView;

      id = R.id.tv_stuff_name;
      TextView tvStuffName = rootView.findViewById(id);
      if (tvStuffName == null) {
        break missingId;
      }

      return new ItemFindStuffBinding((LinearLayout) rootView, imvStuff, llFindItem, tvStuffName);
    }
    // Reached only on a break, when id holds the first absent child in check order. For example,
    // with imv_stuff present and tv_stuff_name missing, the message ends in id/tv_stuff_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
