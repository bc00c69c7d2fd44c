/*
 * Gives typed access to the nine views of the item_presenter layout: a selection checkbox, a text
 * entry, a goods image, add-picture and add-video rows, a MaterialRatingBar, an image list and two
 * text fields. inflate produces the root and bind resolves each view by ID in a fixed order,
 * building the object only if all are present. Otherwise it throws with the name of the first
 * absent ID. The private constructor and final fields mean the view references cannot change after
 * bind returns.
 */
package cn.zenrito.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.order.R;

import com.google.android.material.imageview.ShapeableImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Field names such as cbSelectMathod mirror the layout IDs exactly; renaming an ID in the XML
 * changes both the R.id constant used in bind and the field name callers use.
 */
public final class ItemPresenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectMathod;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ShapeableImageView imvGoodsHead;

  @NonNull
  public final LinearLayout llAddPic;

  @NonNull
  public final LinearLayout llAddVideo;

  @NonNull
  public final MaterialRatingBar rbOuterPackaging;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpec;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private ItemPresenterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectMathod,
      @NonNull EditText edtContent, @NonNull ShapeableImageView imvGoodsHead,
      @NonNull LinearLayout llAddPic, @NonNull LinearLayout llAddVideo,
      @NonNull MaterialRatingBar rbOuterPackaging, @NonNull RecyclerView rvImageList,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpec) {
    this.rootView = rootView;
    this.cbSelectMathod = cbSelectMathod;
    this.edtContent = edtContent;
    this.imvGoodsHead = imvGoodsHead;
    this.llAddPic = llAddPic;
    this.llAddVideo = llAddVideo;
    this.rbOuterPackaging = rbOuterPackaging;
    this.rvImageList = rvImageList;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout-param generation; attachToRoot is false here so that
    // adding is controlled solely by attachToParent.
    View root = inflater.inflate(R.layout.item_presenter, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cb_select_mathod;
      CheckBox cbSelectMathod = rootView.findViewById(id);
      if (cbSelectMathod == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.imv_goods_head;
      ShapeableImageView imvGoodsHead = rootView.findViewById(id);
      if (imvGoodsHead == null) {
        break missingId;
      }

      id = R.id.ll_add_pic;
      LinearLayout llAddPic = rootView.findViewById(id);
      if (llAddPic == null) {
        break missingId;
      }

      id = R.id.ll_add_video;
      LinearLayout llAddVideo = rootView.findViewById(id);
      if (llAddVideo == null) {
        break missingId;
      }

      id = R.id.rb_outer_packaging;
      // findViewById's generic return is cast to MaterialRatingBar on assignment, so a view with
      // this ID but a different class throws ClassCastException rather than taking the null
      // branch.
      MaterialRatingBar rbOuterPackaging = rootView.findViewById(id);
      if (rbOuterPackaging == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = rootView.findViewById(id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = rootView.findViewById(id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      // The cast requires item_presenter's root element to be a LinearLayout.
      return new ItemPresenterBinding((LinearLayout) rootView, cbSelectMathod, edtContent,
          imvGoodsHead, llAddPic, llAddVideo, rbOuterPackaging, rvImageList, tvGoodsName,
          tvGoodsSpec);
    }
    // id holds the first failed lookup. For example, if rb_outer_packaging is absent, the five
    // lookups before it succeed, and the exception names rb_outer_packaging while the later IDs
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
