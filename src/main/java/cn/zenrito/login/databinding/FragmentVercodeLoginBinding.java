/*
 * Holds direct references to the views of the verification-code login layout, so callers can reach
 * them without their own lookups. A binding comes from inflate, which inflates the layout and
 * passes the root to bind, or from bind on a view that is already inflated. bind looks up each of
 * the twelve child views by id in a fixed order and builds the instance only when every one is
 * found. The first missing view stops the lookup and is reported by resource name in a
 * NullPointerException. The root is cast to LinearLayout, so the layout's top view must be one.
 */
package cn.zenrito.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.login.R;

/**
 * Every field is final and set once by the private constructor, so inflate and bind are the only
 * ways to obtain an instance.
 */
public final class FragmentVercodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbReadAgree;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputVercode;

  @NonNull
  public final View immBar;

  @NonNull
  public final LinearLayout llAlipayLogin;

  @NonNull
  public final LinearLayout llOwnPlatformLogin;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSendVercode;

  @NonNull
  public final TextView tvServaceAgreement;

  private FragmentVercodeLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbReadAgree,
      @NonNull EditText etInputPhone, @NonNull EditText etInputVercode, @NonNull View immBar,
      @NonNull LinearLayout llAlipayLogin, @NonNull LinearLayout llOwnPlatformLogin,
      @NonNull LinearLayout llWechatLogin, @NonNull TextView tvCodeLogin, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSendVercode,
      @NonNull TextView tvServaceAgreement) {
    this.rootView = rootView;
    this.cbReadAgree = cbReadAgree;
    this.etInputPhone = etInputPhone;
    this.etInputVercode = etInputVercode;
    this.immBar = immBar;
    this.llAlipayLogin = llAlipayLogin;
    this.llOwnPlatformLogin = llOwnPlatformLogin;
    this.llWechatLogin = llWechatLogin;
    this.tvCodeLogin = tvCodeLogin;
    this.tvLogin = tvLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSendVercode = tvSendVercode;
    this.tvServaceAgreement = tvServaceAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVercodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVercodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand afterwards, so root is always
    // the inflated layout and never the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_vercode_login, parent, false);
    // With attachToParent true, parent must be non-null or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVercodeLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with one
    // break; reaching the return inside means all twelve views were found.
    missingId: {
      id = R.id.cb_read_agree;
      CheckBox cbReadAgree = rootView.findViewById(id);
      if (cbReadAgree == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      EditText etInputPhone = rootView.findViewById(id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.et_input_vercode;
      EditText etInputVercode = rootView.findViewById(id);
      if (etInputVercode == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.ll_alipay_login;
      LinearLayout llAlipayLogin = rootView.findViewById(id);
      if (llAlipayLogin == null) {
        break missingId;
      }

      id = R.id.ll_own_platform_login;
      LinearLayout llOwnPlatformLogin = rootView.findViewById(id);
      if (llOwnPlatformLogin == null) {
        break missingId;
      }

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = rootView.findViewById(id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = rootView.findViewById(id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_send_vercode;
      TextView tvSendVercode = rootView.findViewById(id);
      if (tvSendVercode == null) {
        break missingId;
      }

      id = R.id.tv_servace_agreement;
      TextView tvServaceAgreement = rootView.findViewById(id);
      if (tvServaceAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentVercodeLoginBinding((LinearLayout) rootView, cbReadAgree, etInputPhone,
          etInputVercode, immBar, llAlipayLogin, llOwnPlatformLogin, llWechatLogin, tvCodeLogin,
          tvLogin, tvPrivacyPolicy, tvSendVercode, tvServaceAgreement);
    }
    // id still holds the id of the lookup that failed, so a layout lacking tv_login, for example,
    // produces a message naming that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
