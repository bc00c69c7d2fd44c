/*
 * Inflates or wraps the search input layout and holds its root, text box and cancel view as
 * fields. Both inflate methods end in bind. bind looks up each required view by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package cn.zenrito.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.search.R;

/**
 * A view binding to the layout {@link R.layout#activity_search_input_frame}: the search box and
 * 取消 of SearchInputActivity.
 */
public final class ActivitySearchInputFrameBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHotkey;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchInputFrameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHotkey, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtHotkey = edtHotkey;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchInputFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInputFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent's layout params still apply, then added by
    // hand. With attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.activity_search_input_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInputFrameBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.edt_hotkey;
      EditText edtHotkey = rootView.findViewById(id);
      if (edtHotkey == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails with a ClassCastException.
      return new ActivitySearchInputFrameBinding((LinearLayout) rootView, edtHotkey, tvCancel);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
