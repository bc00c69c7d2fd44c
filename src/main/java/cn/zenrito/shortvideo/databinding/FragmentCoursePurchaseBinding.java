/*
 * Holds typed references to the views of the fragment_course_purchase layout, including a nested
 * binding for the toolbar it includes. inflate builds the tree and passes it to bind. bind finds
 * each required view by id in a fixed order, throws naming the first one missing, and otherwise
 * builds the instance. All fields are final, so one instance stays tied to the single tree it was
 * bound from.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.shortvideo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCoursePurchaseBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the layout may declare any view class under this id.
   */
  @NonNull
  public final View immBar;

  @NonNull
  public final ShapeableImageView imvCoursePic;

  @NonNull
  public final ShapeableImageView imvUserHead;

  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * A binding object for the included toolbar rather than a view. Its own fields give access to
   * the toolbar's children.
   */
  @NonNull
  public final CommonToolbarBinding viewTitle;

  /**
   * Private; only bind creates instances, once every lookup below has passed.
   */
  private FragmentCoursePurchaseBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ShapeableImageView imvCoursePic, @NonNull ShapeableImageView imvUserHead,
      @NonNull RelativeLayout llUserInfo, @NonNull RecyclerView rvPaymentMethod,
      @NonNull TextView tvBuy, @NonNull TextView tvPrice, @NonNull TextView tvSalesNum,
      @NonNull TextView tvUserName, @NonNull TextView tvVideoTitle,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvCoursePic = imvCoursePic;
    this.imvUserHead = imvUserHead;
    this.llUserInfo = llUserInfo;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvSalesNum = tvSalesNum;
    this.tvUserName = tvUserName;
    this.tvVideoTitle = tvVideoTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no container, so the root is left detached and without parent layout
   * params.
   */
  @NonNull
  public static FragmentCoursePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach set to false, the parent only supplies layout params.
    // Adding happens separately so attachment stays under the caller's flag. When attachToParent
    // is true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_course_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each break leaves this block with id set to the view that was not found. The return at the
    // end is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_course_pic;
      // The lookup searches the root and its descendants, and the found view is cast to
      // ShapeableImageView. A match of another class throws ClassCastException, not the
      // missing-view error.
      ShapeableImageView imvCoursePic = rootView.findViewById(id);
      if (imvCoursePic == null) {
        break missingId;
      }

      id = R.id.imv_user_head;
      ShapeableImageView imvUserHead = rootView.findViewById(id);
      if (imvUserHead == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      RelativeLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = rootView.findViewById(id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales_num;
      TextView tvSalesNum = rootView.findViewById(id);
      if (tvSalesNum == null) {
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
      // Found as a plain View, then wrapped by the toolbar's binding class, which resolves the
      // toolbar's own children.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      // The root is cast to LinearLayout, so binding a tree with another top view class throws
      // ClassCastException.
      return new FragmentCoursePurchaseBinding((LinearLayout) rootView, immBar, imvCoursePic,
          imvUserHead, llUserInfo, rvPaymentMethod, tvBuy, tvPrice, tvSalesNum, tvUserName,
          tvVideoTitle, binding_viewTitle);
    }
    // Runs only after a break. getResourceName returns a package:type/entry string, so a missing
    // tv_buy yields a message ending in id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
