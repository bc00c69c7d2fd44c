/*
 * Binds fragment_logistic, whose root is a FrameLayout. bind finds twelve required views by id,
 * among them a MapView, a RecyclerView and eight TextViews, and hands them to the private
 * constructor. inflate creates the tree from the layout and delegates to bind. No included layout
 * is wrapped, so every field is a direct view reference. A missing id aborts binding with a
 * NullPointerException naming that id.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

import com.amap.api.maps.MapView;

public final class FragmentLogisticBinding implements ViewBinding {
  /**
   * FrameLayout rather than LinearLayout; bind casts to it, so the layout's root element must
   * match.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvBack;

  /**
   * findViewById's generic result is cast to MapView in bind, so a view of another class at
   * map_view would throw ClassCastException rather than take the missing-id path.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvTrajectory;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvLogistComplaint;

  @NonNull
  public final TextView tvLogistCustomerService;

  @NonNull
  public final TextView tvLogistMore;

  @NonNull
  public final TextView tvLogisticsNo;

  @NonNull
  public final TextView tvReceiptSure;

  @NonNull
  public final TextView tvTellPhone;

  @NonNull
  public final TextView tvTrackingNumberCopy;

  private FragmentLogisticBinding(@NonNull FrameLayout rootView, @NonNull View immBar,
      @NonNull ImageView imvBack, @NonNull MapView mapView, @NonNull RecyclerView rvTrajectory,
      @NonNull TextView tvCustomerService, @NonNull TextView tvLogistComplaint,
      @NonNull TextView tvLogistCustomerService, @NonNull TextView tvLogistMore,
      @NonNull TextView tvLogisticsNo, @NonNull TextView tvReceiptSure,
      @NonNull TextView tvTellPhone, @NonNull TextView tvTrackingNumberCopy) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvBack = imvBack;
    this.mapView = mapView;
    this.rvTrajectory = rvTrajectory;
    this.tvCustomerService = tvCustomerService;
    this.tvLogistComplaint = tvLogistComplaint;
    this.tvLogistCustomerService = tvLogistCustomerService;
    this.tvLogistMore = tvLogistMore;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvReceiptSure = tvReceiptSure;
    this.tvTellPhone = tvTellPhone;
    this.tvTrackingNumberCopy = tvTrackingNumberCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so addView below decides; attachToParent true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.fragment_logistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups, each breaking out on null; id is assigned before each findViewById, so it
    // always names the view being sought.
    missingId: {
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

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_trajectory;
      RecyclerView rvTrajectory = rootView.findViewById(id);
      if (rvTrajectory == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_logist_complaint;
      TextView tvLogistComplaint = rootView.findViewById(id);
      if (tvLogistComplaint == null) {
        break missingId;
      }

      id = R.id.tv_logist_customer_service;
      TextView tvLogistCustomerService = rootView.findViewById(id);
      if (tvLogistCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_logist_more;
      TextView tvLogistMore = rootView.findViewById(id);
      if (tvLogistMore == null) {
        break missingId;
      }

      id = R.id.tv_logistics_no;
      TextView tvLogisticsNo = rootView.findViewById(id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      id = R.id.tv_receipt_sure;
      TextView tvReceiptSure = rootView.findViewById(id);
      if (tvReceiptSure == null) {
        break missingId;
      }

      id = R.id.tv_tell_phone;
      TextView tvTellPhone = rootView.findViewById(id);
      if (tvTellPhone == null) {
        break missingId;
      }

      // Last lookup; the constructor runs only when this one succeeds.
      id = R.id.tv_tracking_number_copy;
      TextView tvTrackingNumberCopy = rootView.findViewById(id);
      if (tvTrackingNumberCopy == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all twelve views were found.
      return new FragmentLogisticBinding((FrameLayout) rootView, immBar, imvBack, mapView,
          rvTrajectory, tvCustomerService, tvLogistComplaint, tvLogistCustomerService, tvLogistMore,
          tvLogisticsNo, tvReceiptSure, tvTellPhone, tvTrackingNumberCopy);
    }
    // Example: if tv_logist_more is missing, seven lookups succeed and the eighth breaks with id
    // equal to R.id.tv_logist_more. Its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
