/*
 * Holds typed references to the activity_live_webview layout: a LinearLayout root, the imm_bar
 * view, a nested toolbar binding and a BridgeWebView. inflate builds the view tree and passes it
 * to bind. bind looks up each child by id in a fixed order and throws NullPointerException naming
 * the first one that is missing.
 */
package cn.zenrito.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.live.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityLiveWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  @NonNull
  public final BridgeWebView wbJswebview;

  private ActivityLiveWebviewBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull LinearLayout llContainer, @NonNull CommonToolbarBinding viewTitle,
      @NonNull BridgeWebView wbJswebview) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.llContainer = llContainer;
    this.viewTitle = viewTitle;
    this.wbJswebview = wbJswebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is deferred, so the flag below alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.activity_live_webview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, which the
    // code after the block reports.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      // Not looked up: llContainer is the root itself, so both fields refer to one view.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding, built from the found view.
      CommonToolbarBinding binding_viewTitle = CommonToolbarBinding.bind(viewTitle);

      id = R.id.wb_jswebview;
      BridgeWebView wbJswebview = rootView.findViewById(id);
      if (wbJswebview == null) {
        break missingId;
      }

      return new ActivityLiveWebviewBinding((LinearLayout) rootView, immBar, llContainer,
          binding_viewTitle, wbJswebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
