/*
 * Binds the order details layout, exposing its LinearLayout root also as llOrderOther and the
 * nested llTrackingNumber row alongside ten text views. Both inflate overloads load the layout and
 * hand it to bind. bind resolves eleven children in a fixed order and aborts on the first missing
 * one with a NullPointerException that carries its resource name. On success every field is
 * non-null, and getRoot returns the same object as llOrderOther.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

public final class ViewOrderOtherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderOther;

  @NonNull
  public final LinearLayout llTrackingNumber;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoCopy;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSubmissionTime;

  @NonNull
  public final TextView tvTrackingNumber;

  @NonNull
  public final TextView tvTrackingNumberCopy;

  private ViewOrderOtherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderOther, @NonNull LinearLayout llTrackingNumber,
      @NonNull TextView tvCreatTime, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoCopy, @NonNull TextView tvPayTime, @NonNull TextView tvPayType,
      @NonNull TextView tvSubmissionTime, @NonNull TextView tvTrackingNumber,
      @NonNull TextView tvTrackingNumberCopy) {
    this.rootView = rootView;
    this.llOrderOther = llOrderOther;
    this.llTrackingNumber = llTrackingNumber;
    this.tvCreatTime = tvCreatTime;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoCopy = tvOrderNoCopy;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvSubmissionTime = tvSubmissionTime;
    this.tvTrackingNumber = tvTrackingNumber;
    this.tvTrackingNumberCopy = tvTrackingNumberCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false means the root gets layout params from parent but is
    // attached only by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_order_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOtherInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each findViewById, so after a break it identifies exactly the view that
    // was absent.
    int id;
    missingId: {
      // The container is the root itself rather than a child, so it is taken by cast with no
      // lookup and no break. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llOrderOther = (LinearLayout) rootView;

      // The lookups run in a fixed order, so if several ids are missing, only the first in this
      // sequence is reported.
      id = R.id.ll_tracking_number;
      LinearLayout llTrackingNumber = (LinearLayout) rootView.findViewById(id);
      if (llTrackingNumber == null) {
        break missingId;
      }

      id = R.id.tv_creat_time;
      TextView tvCreatTime = (TextView) rootView.findViewById(id);
      if (tvCreatTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = (TextView) rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = (TextView) rootView.findViewById(id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_copy;
      TextView tvOrderNoCopy = (TextView) rootView.findViewById(id);
      if (tvOrderNoCopy == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = (TextView) rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_submission_time;
      TextView tvSubmissionTime = (TextView) rootView.findViewById(id);
      if (tvSubmissionTime == null) {
        break missingId;
      }

      id = R.id.tv_tracking_number;
      TextView tvTrackingNumber = (TextView) rootView.findViewById(id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      id = R.id.tv_tracking_number_copy;
      TextView tvTrackingNumberCopy = (TextView) rootView.findViewById(id);
      if (tvTrackingNumberCopy == null) {
        break missingId;
      }

      // The thirteen constructor arguments are the eleven checked children plus the root, which is
      // passed twice, as rootView and as llOrderOther.
      return new ViewOrderOtherInfoBinding((LinearLayout) rootView, llOrderOther, llTrackingNumber,
          tvCreatTime, tvDeliveryTime, tvLogisticsCompany, tvOrderNo, tvOrderNoCopy, tvPayTime,
          tvPayType, tvSubmissionTime, tvTrackingNumber, tvTrackingNumberCopy);
    }
    // For example, a layout lacking tv_tracking_number_copy passes the first ten lookups, leaves
    // id at R.id.tv_tracking_number_copy, and produces a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
