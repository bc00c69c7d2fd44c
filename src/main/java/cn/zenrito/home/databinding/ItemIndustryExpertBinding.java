/*
 * Gives direct access to the expert photo and three text views in the item_industry_expert layout,
 * whose root is a RelativeLayout. Inflation goes through bind, which looks up the four children in
 * a fixed order. It constructs the binding only after all four are found; otherwise it reports the
 * first id that is missing.
 */
package cn.zenrito.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.home.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemIndustryExpertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imvExpert;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffice;

  /**
   * Private so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ItemIndustryExpertBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imvExpert, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvOffice) {
    this.rootView = rootView;
    this.imvExpert = imvExpert;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOffice = tvOffice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustryExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustryExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation; passing true with a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.item_industry_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryExpertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imv_expert, tv_info, tv_name, tv_office; if tv_info and tv_office are both
    // absent, the break happens at tv_info and tv_office is never searched.
    missingId: {
      id = R.id.imv_expert;
      ShapeableImageView imvExpert = rootView.findViewById(id);
      if (imvExpert == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_office;
      TextView tvOffice = rootView.findViewById(id);
      if (tvOffice == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when all children exist.
      return new ItemIndustryExpertBinding((RelativeLayout) rootView, imvExpert, tvInfo, tvName,
          tvOffice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
