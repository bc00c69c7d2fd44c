/*
 * Inflates or wraps the fragment_live_expertil_introduce layout and exposes typed references to
 * its views. Both inflate overloads end in bind. bind looks up each required id under the root in
 * a fixed order and throws at the first one it cannot find, naming that id. The view_title child
 * is bound through CommonTransparentToolbarBinding, whose own checks run inside this bind. The
 * object only stores the references it is given.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonTransparentToolbarBinding;
import cn.zenrito.live.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentLiveExpertilIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ShapeableImageView imvHospital;

  @NonNull
  public final ShapeableImageView imvUserHead;

  @NonNull
  public final TextView tvExpertlDes;

  @NonNull
  public final TextView tvExpertlDes2;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvPurchaseCourse;

  @NonNull
  public final CommonTransparentToolbarBinding viewTitle;

  private FragmentLiveExpertilIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull View immBar, @NonNull ShapeableImageView imvHospital,
      @NonNull ShapeableImageView imvUserHead, @NonNull TextView tvExpertlDes,
      @NonNull TextView tvExpertlDes2, @NonNull TextView tvHospitalName,
      @NonNull TextView tvPurchaseCourse, @NonNull CommonTransparentToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvHospital = imvHospital;
    this.imvUserHead = imvUserHead;
    this.tvExpertlDes = tvExpertlDes;
    this.tvExpertlDes2 = tvExpertlDes2;
    this.tvHospitalName = tvHospitalName;
    this.tvPurchaseCourse = tvPurchaseCourse;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveExpertilIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveExpertilIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params. Attachment stays off
    // so that bind receives the layout's own root rather than the parent; adding the root to the
    // parent happens below.
    View root = inflater.inflate(R.layout.fragment_live_expertil_introduce, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveExpertilIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. For example, if imv_hospital is absent, the lookups from imv_user_head onward never
    // run and the message names imv_hospital.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_hospital;
      ShapeableImageView imvHospital = rootView.findViewById(id);
      if (imvHospital == null) {
        break missingId;
      }

      id = R.id.imv_user_head;
      ShapeableImageView imvUserHead = rootView.findViewById(id);
      if (imvUserHead == null) {
        break missingId;
      }

      id = R.id.tv_expertl_des;
      TextView tvExpertlDes = rootView.findViewById(id);
      if (tvExpertlDes == null) {
        break missingId;
      }

      id = R.id.tv_expertl_des2;
      TextView tvExpertlDes2 = rootView.findViewById(id);
      if (tvExpertlDes2 == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView tvHospitalName = rootView.findViewById(id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_course;
      TextView tvPurchaseCourse = rootView.findViewById(id);
      if (tvPurchaseCourse == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonTransparentToolbarBinding binding_viewTitle = CommonTransparentToolbarBinding.bind(viewTitle);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException, not the missing-id error.
      return new FragmentLiveExpertilIntroduceBinding((LinearLayout) rootView, immBar, imvHospital,
          imvUserHead, tvExpertlDes, tvExpertlDes2, tvHospitalName, tvPurchaseCourse,
          binding_viewTitle);
    }
    // Reached only through a break; getResourceName turns the failed int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
