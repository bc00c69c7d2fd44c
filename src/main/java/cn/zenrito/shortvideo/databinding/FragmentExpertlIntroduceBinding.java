/*
 * Collects the views of the fragment_expertl_introduce layout into one object, including a nested
 * binding for an included transparent toolbar and a BridgeWebView. inflate creates the tree and
 * delegates to bind. bind checks each required id in turn, raising an error that names the first
 * absent view, and otherwise passes the twelve results and the root to the private constructor.
 * The fields are final, so each instance refers to exactly one bound tree.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonTransparentToolbarBinding;
import cn.zenrito.shortvideo.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentExpertlIntroduceBinding implements ViewBinding {
  /**
   * The top view of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View immBar;

  @NonNull
  public final ShapeableImageView imvHospital;

  @NonNull
  public final ShapeableImageView imvUserHead;

  @NonNull
  public final LinearLayout llClassPrice;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchaseCourse;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the included toolbar's binding, not the toolbar view itself. Reach the toolbar's
   * children through its fields.
   */
  @NonNull
  public final CommonTransparentToolbarBinding viewTitle;

  @NonNull
  public final BridgeWebView wbRice;

  /**
   * Private constructor; instances exist only after bind has found every view.
   */
  private FragmentExpertlIntroduceBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ShapeableImageView imvHospital, @NonNull ShapeableImageView imvUserHead,
      @NonNull LinearLayout llClassPrice, @NonNull TextView tvDept,
      @NonNull TextView tvHospitalName, @NonNull TextView tvLevel, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchaseCourse, @NonNull TextView tvUserName,
      @NonNull CommonTransparentToolbarBinding viewTitle, @NonNull BridgeWebView wbRice) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvHospital = imvHospital;
    this.imvUserHead = imvUserHead;
    this.llClassPrice = llClassPrice;
    this.tvDept = tvDept;
    this.tvHospitalName = tvHospitalName;
    this.tvLevel = tvLevel;
    this.tvPrice = tvPrice;
    this.tvPurchaseCourse = tvPurchaseCourse;
    this.tvUserName = tvUserName;
    this.viewTitle = viewTitle;
    this.wbRice = wbRice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, leaving the root unattached and without parent layout params.
   */
  @NonNull
  public static FragmentExpertlIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertlIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params for the root's layout attributes, while
    // attaching is done below only if requested. A true attachToParent with a null parent ends in
    // addView on null.
    View root = inflater.inflate(R.layout.fragment_expertl_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertlIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A missing view breaks out with id naming it, skipping all later lookups. Falling through to
    // the return means every view was present.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_hospital;
      // findViewById walks the root and its descendants, and the result is cast to
      // ShapeableImageView. A view of another class under this id raises ClassCastException
      // instead of the missing-view error.
      ShapeableImageView imvHospital = rootView.findViewById(id);
      if (imvHospital == null) {
        break missingId;
      }

      id = R.id.imv_user_head;
      ShapeableImageView imvUserHead = rootView.findViewById(id);
      if (imvUserHead == null) {
        break missingId;
      }

      id = R.id.ll_class_price;
      LinearLayout llClassPrice = rootView.findViewById(id);
      if (llClassPrice == null) {
        break missingId;
      }

      id = R.id.tv_dept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView tvHospitalName = rootView.findViewById(id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_course;
      TextView tvPurchaseCourse = rootView.findViewById(id);
      if (tvPurchaseCourse == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Looked up as a plain View, then wrapped by the toolbar's binding class so its inner views
      // are resolved.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonTransparentToolbarBinding binding_viewTitle = CommonTransparentToolbarBinding.bind(viewTitle);

      // This lookup runs after the toolbar binding is built, so if wb_rice is missing, the toolbar
      // has already been bound when the error is thrown.
      id = R.id.wb_rice;
      BridgeWebView wbRice = rootView.findViewById(id);
      if (wbRice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another top view class throws
      // ClassCastException here.
      return new FragmentExpertlIntroduceBinding((LinearLayout) rootView, immBar, imvHospital,
          imvUserHead, llClassPrice, tvDept, tvHospitalName, tvLevel, tvPrice, tvPurchaseCourse,
          tvUserName, binding_viewTitle, wbRice);
    }
    // Reached only through a break. The id becomes a package:type/entry name, so a missing wb_rice
    // gives a message ending in id/wb_rice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
