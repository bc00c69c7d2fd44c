/*
 * Binds the item_industry_expert layout, whose root is a RelativeLayout rather than the
 * LinearLayout the other bindings in this package use, so getRoot and the cast in bind use
 * RelativeLayout. Four children are resolved in the order imv_expert, tv_info, tv_name, tv_office,
 * and all must be present.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemIndustryExpertBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ShapeableImageView imvExpert;

  public final TextView tvInfo;

  public final TextView tvName;

  public final TextView tvOffice;

  private ItemIndustryExpertBinding(RelativeLayout rootView, ShapeableImageView imvExpert,
      TextView tvInfo, TextView tvName, TextView tvOffice) {
    this.rootView = rootView;
    this.imvExpert = imvExpert;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOffice = tvOffice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemIndustryExpertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemIndustryExpertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_industry_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several ids are absent, only the earliest in lookup order is reported; for example, with
   * both tv_info and tv_office missing, the block breaks at tv_info and the message names it.
   */
  public static ItemIndustryExpertBinding bind(View rootView) {
    int id;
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

      return new ItemIndustryExpertBinding((RelativeLayout) rootView, imvExpert, tvInfo, tvName,
          tvOffice);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message reads like "Missing required view with ID: package:id/tv_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
