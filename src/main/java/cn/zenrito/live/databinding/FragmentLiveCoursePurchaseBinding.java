/*
 * Holds typed references to the fragment_live_course_purchase layout under a LinearLayout root:
 * the imm_bar view, two ShapeableImageViews, a RecyclerView, three TextViews and a nested toolbar
 * binding. inflate builds the tree and passes it to bind, which checks the eight ids in a fixed
 * order. It either returns a fully populated binding or throws NullPointerException naming the
 * first missing id. The fields are final and public, so callers read views straight from the
 * binding.
 */
package cn.zenrito.live.databinding;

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
import cn.zenrito.live.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentLiveCoursePurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  @NonNull
  public final ShapeableImageView imvUserHead;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private; bind is its only caller and passes only views it found.
   */
  private FragmentLiveCoursePurchaseBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ShapeableImageView imvCoursePic, @NonNull ShapeableImageView imvUserHead,
      @NonNull RecyclerView rvPaymentMethod, @NonNull TextView tvPrice,
      @NonNull TextView tvUserName, @NonNull TextView tvVideoTitle,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvCoursePic = imvCoursePic;
    this.imvUserHead = imvUserHead;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
    this.tvVideoTitle = tvVideoTitle;
    this.viewTitle = viewTitle;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCoursePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCoursePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, container, true) inflates against container, adds the root
    // with addView, then binds it; a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_course_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCoursePurchaseBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the last id tried.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_course_pic;
      // findViewById is generic, so this assignment casts implicitly; a view of another type under
      // this id throws ClassCastException.
      ShapeableImageView imvCoursePic = rootView.findViewById(id);
      if (imvCoursePic == null) {
        break missingId;
      }

      id = R.id.imv_user_head;
      ShapeableImageView imvUserHead = rootView.findViewById(id);
      if (imvUserHead == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = rootView.findViewById(id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Looked up as a plain View so that a missing include is reported under this id before the
      // nested bind.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The root is cast, not searched; a root of another type throws ClassCastException.
      return new FragmentLiveCoursePurchaseBinding((LinearLayout) rootView, immBar, imvCoursePic,
          imvUserHead, rvPaymentMethod, tvPrice, tvUserName, tvVideoTitle, binding_viewTitle);
    }
    // For a missing tv_price, id holds R.id.tv_price and getResourceName gives its
    // package:id/tv_price name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
