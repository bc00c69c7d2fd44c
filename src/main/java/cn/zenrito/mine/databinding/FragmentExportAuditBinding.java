/*
 * Gives typed access to fragment_export_audit, whose root is a ScrollView. bind looks up 24 child
 * views by id in a fixed order, casting each one to its declared type, and passes them with the
 * root to the private constructor, which fills the public final fields. inflate builds the tree
 * and defers to bind. The first id found absent stops binding with a NullPointerException that
 * names it. No child here is wrapped in an included binding.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentExportAuditBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView, so callers get scroll methods without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View immBar;

  /**
   * A ShapeableImageView from the Material library, unlike the plain ImageView fields that follow.
   */
  @NonNull
  public final ShapeableImageView imvAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCertificate1 to ivCertificate3 are three separate fields, each looked up by its own id, not
   * a list.
   */
  @NonNull
  public final ImageView ivCertificate1;

  @NonNull
  public final ImageView ivCertificate2;

  @NonNull
  public final ImageView ivCertificate3;

  @NonNull
  public final ImageView ivContract;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llAutonym;

  @NonNull
  public final LinearLayout llCardType;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llEditName;

  /**
   * Declared and looked up as a RelativeLayout, not a RecyclerView.
   */
  @NonNull
  public final RelativeLayout rvExpertLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthon;

  @NonNull
  public final TextView tvCardType;

  /**
   * tvCompany, tvLevel and tvSection are EditText, so their contents can be edited and read back;
   * every other tv field is a TextView.
   */
  @NonNull
  public final EditText tvCompany;

  @NonNull
  public final EditText tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final EditText tvSection;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root plus 24 views in the same order bind finds them. Being private, it is reached
   * only through bind.
   */
  private FragmentExportAuditBinding(@NonNull ScrollView rootView, @NonNull View immBar,
      @NonNull ShapeableImageView imvAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCertificate1, @NonNull ImageView ivCertificate2,
      @NonNull ImageView ivCertificate3, @NonNull ImageView ivContract, @NonNull ImageView ivFront,
      @NonNull LinearLayout llAudit, @NonNull LinearLayout llAutonym,
      @NonNull LinearLayout llCardType, @NonNull LinearLayout llContract,
      @NonNull LinearLayout llEditName, @NonNull RelativeLayout rvExpertLogo,
      @NonNull TextView tvAddress, @NonNull TextView tvAuthon, @NonNull TextView tvCardType,
      @NonNull EditText tvCompany, @NonNull EditText tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvRealName, @NonNull EditText tvSection, @NonNull TextView tvSub,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.imvAvatar = imvAvatar;
    this.ivBack = ivBack;
    this.ivCertificate1 = ivCertificate1;
    this.ivCertificate2 = ivCertificate2;
    this.ivCertificate3 = ivCertificate3;
    this.ivContract = ivContract;
    this.ivFront = ivFront;
    this.llAudit = llAudit;
    this.llAutonym = llAutonym;
    this.llCardType = llCardType;
    this.llContract = llContract;
    this.llEditName = llEditName;
    this.rvExpertLogo = rvExpertLogo;
    this.tvAddress = tvAddress;
    this.tvAuthon = tvAuthon;
    this.tvCardType = tvCardType;
    this.tvCompany = tvCompany;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvRealName = tvRealName;
    this.tvSection = tvSection;
    this.tvSub = tvSub;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root; no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false in every case. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_export_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportAuditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run from imm_bar to tv_user_name in this order. If tv_sub and tv_user_name are both
      // absent, the message names tv_sub because it is checked first.
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      // findViewById takes its type from the variable, so a view with this id but of another class
      // throws ClassCastException here rather than the missing-view error.
      ShapeableImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_certificate1;
      ImageView ivCertificate1 = rootView.findViewById(id);
      if (ivCertificate1 == null) {
        break missingId;
      }

      id = R.id.iv_certificate2;
      ImageView ivCertificate2 = rootView.findViewById(id);
      if (ivCertificate2 == null) {
        break missingId;
      }

      id = R.id.iv_certificate3;
      ImageView ivCertificate3 = rootView.findViewById(id);
      if (ivCertificate3 == null) {
        break missingId;
      }

      id = R.id.iv_contract;
      ImageView ivContract = rootView.findViewById(id);
      if (ivContract == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ll_audit;
      LinearLayout llAudit = rootView.findViewById(id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.ll_autonym;
      LinearLayout llAutonym = rootView.findViewById(id);
      if (llAutonym == null) {
        break missingId;
      }

      id = R.id.ll_card_type;
      LinearLayout llCardType = rootView.findViewById(id);
      if (llCardType == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = rootView.findViewById(id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_edit_name;
      LinearLayout llEditName = rootView.findViewById(id);
      if (llEditName == null) {
        break missingId;
      }

      id = R.id.rv_expert_logo;
      // This id must name a RelativeLayout in the layout, or the assignment throws
      // ClassCastException.
      RelativeLayout rvExpertLogo = rootView.findViewById(id);
      if (rvExpertLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_authon;
      TextView tvAuthon = rootView.findViewById(id);
      if (tvAuthon == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_company;
      // This id must name an EditText in the layout. A plain TextView would fail the cast even
      // though the field name starts with tv.
      EditText tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EditText tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_section;
      EditText tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. The 25 arguments must follow the
      // constructor's parameter order exactly, because several adjacent parameters share a type
      // and a swap would still compile.
      return new FragmentExportAuditBinding((ScrollView) rootView, immBar, imvAvatar, ivBack,
          ivCertificate1, ivCertificate2, ivCertificate3, ivContract, ivFront, llAudit, llAutonym,
          llCardType, llContract, llEditName, rvExpertLogo, tvAddress, tvAuthon, tvCardType,
          tvCompany, tvLevel, tvName, tvRealName, tvSection, tvSub, tvUserName);
    }
    // The id is turned into its resource name only on this failure path, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
