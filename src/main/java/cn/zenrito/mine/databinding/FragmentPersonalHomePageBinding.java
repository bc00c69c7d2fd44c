/*
 * Binds the fragment_personal_home_page layout, giving typed final fields for 19 views. These are
 * the imm_bar view, a back ImageView, a ShapeableImageView, layout containers, a MagicIndicator, a
 * ViewPager2 and many TextViews. inflate turns the layout resource into a view tree, adds it to a
 * parent when asked, and hands the root to bind. bind looks up every id in a fixed order and
 * creates the binding through the private constructor only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Cannot be built directly. bind is the only creator, and it passes a non-null view for every
 * field.
 */
public final class FragmentPersonalHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ShapeableImageView imvExpertLogo;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Held as a MagicIndicator, the concrete class the lookup result is assigned to. A view of
   * another class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFans;

  /**
   * tvFocusOn and tvFouse are separate fields bound from different ids, tv_focus_on and tv_fouse.
   */
  @NonNull
  public final TextView tvFocusOn;

  @NonNull
  public final TextView tvFouse;

  @NonNull
  public final TextView tvHospLevel;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvPerexpertDex;

  @NonNull
  public final TextView tvPerexpertJoin;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final ViewPager2 vpViewpage;

  private FragmentPersonalHomePageBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull ImageView imvBack, @NonNull ShapeableImageView imvExpertLogo,
      @NonNull LinearLayout llBg, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvDepartment, @NonNull TextView tvFans, @NonNull TextView tvFocusOn,
      @NonNull TextView tvFouse, @NonNull TextView tvHospLevel, @NonNull TextView tvIdentity,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvPerexpertDex,
      @NonNull TextView tvPerexpertJoin, @NonNull TextView tvUserName, @NonNull TextView tvZan,
      @NonNull ViewPager2 vpViewpage) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvBack = imvBack;
    this.imvExpertLogo = imvExpertLogo;
    this.llBg = llBg;
    this.magicIndicator = magicIndicator;
    this.rlBody = rlBody;
    this.rlHead = rlHead;
    this.tvDepartment = tvDepartment;
    this.tvFans = tvFans;
    this.tvFocusOn = tvFocusOn;
    this.tvFouse = tvFouse;
    this.tvHospLevel = tvHospLevel;
    this.tvIdentity = tvIdentity;
    this.tvMoreInfo = tvMoreInfo;
    this.tvPerexpertDex = tvPerexpertDex;
    this.tvPerexpertJoin = tvPerexpertJoin;
    this.tvUserName = tvUserName;
    this.tvZan = tvZan;
    this.vpViewpage = vpViewpage;
  }

  /**
   * Returns the LinearLayout passed in by bind; repeated calls give the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from one; the
   * caller adds it to a hierarchy.
   */
  @NonNull
  public static FragmentPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the layout root for bind, while
    // still letting the inflater derive layout params from parent. If attachToParent is true, the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_personal_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the ids may sit at any depth.
   * Lookups run in the listed order: if tv_fans and tv_zan were both missing, the exception would
   * name tv_fans.
   */
  @NonNull
  public static FragmentPersonalHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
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

      id = R.id.imv_expert_logo;
      ShapeableImageView imvExpertLogo = rootView.findViewById(id);
      if (imvExpertLogo == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      // tv_focus_on is checked before tv_fouse, and both must be present for the binding to be
      // built.
      id = R.id.tv_focus_on;
      TextView tvFocusOn = rootView.findViewById(id);
      if (tvFocusOn == null) {
        break missingId;
      }

      id = R.id.tv_fouse;
      TextView tvFouse = rootView.findViewById(id);
      if (tvFouse == null) {
        break missingId;
      }

      id = R.id.tv_hosp_level;
      TextView tvHospLevel = rootView.findViewById(id);
      if (tvHospLevel == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = rootView.findViewById(id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_perexpert_dex;
      TextView tvPerexpertDex = rootView.findViewById(id);
      if (tvPerexpertDex == null) {
        break missingId;
      }

      id = R.id.tv_perexpert_join;
      TextView tvPerexpertJoin = rootView.findViewById(id);
      if (tvPerexpertJoin == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.vp_viewpage;
      ViewPager2 vpViewpage = rootView.findViewById(id);
      if (vpViewpage == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The cast needs the root to be a LinearLayout,
      // or it throws ClassCastException.
      return new FragmentPersonalHomePageBinding((LinearLayout) rootView, immBar, imvBack,
          imvExpertLogo, llBg, magicIndicator, rlBody, rlHead, tvDepartment, tvFans, tvFocusOn,
          tvFouse, tvHospLevel, tvIdentity, tvMoreInfo, tvPerexpertDex, tvPerexpertJoin, tvUserName,
          tvZan, vpViewpage);
    }
    // getResourceName gives the id's full package:type/name form for the message. The String
    // shares the label's name without a clash, since Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
