package cn.zenrito.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.views.TitleBar;
import cn.zenrito.webview.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Typed handles to the views of R.layout.activity_js_webview: the status bar space, the title bar
 * and the JS bridge web view. The root is the LinearLayout given to bind.
 */
public final class ActivityJsWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BridgeWebView wbJswebview;

  private ActivityJsWebviewBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull TitleBar titleBar, @NonNull BridgeWebView wbJswebview) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.titleBar = titleBar;
    this.wbJswebview = wbJswebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below so bind gets the layout's root.
    View root = inflater.inflate(R.layout.activity_js_webview, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wb_jswebview;
      BridgeWebView wbJswebview = rootView.findViewById(id);
      if (wbJswebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityJsWebviewBinding((LinearLayout) rootView, immBar, titleBar, wbJswebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
