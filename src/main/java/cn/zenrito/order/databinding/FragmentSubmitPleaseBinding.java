/*
 * Holds typed references to the views of the fragment_submit_please layout, so callers need no
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each required child by id and wraps the three included sections in their own binding
 * objects. It creates the instance only when all six views are present. The first absent view
 * stops the lookups and raises a NullPointerException that names that id. Every field is final and
 * set once in the private constructor, so a binding always refers to the views of one inflated
 * tree.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.order.R;

public final class FragmentSubmitPleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Holds the binding of an included section rather than the raw view; bind builds it from the
   * view found under the view_pickup_address id.
   */
  @NonNull
  public final ViewAddressBinding viewPickupAddress;

  @NonNull
  public final ViewReceiptAddressBinding viewReceiptAddress;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentSubmitPleaseBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvSubmit,
      @NonNull ViewAddressBinding viewPickupAddress,
      @NonNull ViewReceiptAddressBinding viewReceiptAddress,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.rvGoodsList = rvGoodsList;
    this.tvSubmit = tvSubmit;
    this.viewPickupAddress = viewPickupAddress;
    this.viewReceiptAddress = viewReceiptAddress;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitPleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitPleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent still supplies layout
    // params, the explicit addView below does any attaching, and bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_submit_please, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitPleaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_pickup_address;
      View viewPickupAddress = rootView.findViewById(id);
      if (viewPickupAddress == null) {
        break missingId;
      }
      // Each included section is bound right after its view is found, but a view missing later in
      // the sequence still aborts the whole bind.
      ViewAddressBinding binding_viewPickupAddress = ViewAddressBinding.bind(viewPickupAddress);

      id = R.id.view_receipt_address;
      View viewReceiptAddress = rootView.findViewById(id);
      if (viewReceiptAddress == null) {
        break missingId;
      }
      ViewReceiptAddressBinding binding_viewReceiptAddress = ViewReceiptAddressBinding.bind(viewReceiptAddress);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentSubmitPleaseBinding((LinearLayout) rootView, immBar, rvGoodsList,
          tvSubmit, binding_viewPickupAddress, binding_viewReceiptAddress, binding_viewTitle);
    }
    // Example: if only tv_submit is absent, the first three lookups succeed and id holds
    // R.id.tv_submit. The message then ends with that view's full resource name, in
    // package:id/tv_submit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
