/*
 * Gives typed access to the fragment_address_manage layout: an imm_bar view, a RecyclerView, the
 * tv_add_address TextView, and two included layouts, empty-state and toolbar, each wrapped in its
 * own binding. inflate creates the root without attaching, optionally adds it to the parent, and
 * hands it to bind. bind looks views up in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. On success it casts the root to LinearLayout.
 */
package cn.zenrito.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shoppingcart.R;

/**
 * A view binding for a layout file. This class provides access to all of the views that have an id
 * attribute in the layout file..
 */
public final class FragmentAddressManageBinding implements ViewBinding {
  /**
   * Root of the layout, taken from the view given to bind rather than found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAddAddress;

  /**
   * Wrapper built by CommonEmptyBinding.bind from the view with id view_empty.
   */
  @NonNull
  public final CommonEmptyBinding viewEmpty;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private, so only bind creates instances, once all five views are present.
   */
  private FragmentAddressManageBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvAddAddress,
      @NonNull CommonEmptyBinding viewEmpty, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.recyclerview = recyclerview;
    this.tvAddAddress = tvAddAddress;
    this.viewEmpty = viewEmpty;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is added with addView, and the root,
   * not the parent, is what gets bound.
   */
  @NonNull
  public static FragmentAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressManageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that lookup, so the message below names the
    // view; the return runs only when all five lookups succeed.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A view with this id that is not a RecyclerView throws ClassCastException here.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The empty-state binding is built as soon as view_empty is found, before view_title is
      // looked up.
      CommonEmptyBinding binding_viewEmpty = CommonEmptyBinding.bind(viewEmpty);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      return new FragmentAddressManageBinding((LinearLayout) rootView, immBar, recyclerview,
          tvAddAddress, binding_viewEmpty, binding_viewTitle);
    }
    // The message carries the full resource name, such as "cn.zenrito.shoppingcart:id/view_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
