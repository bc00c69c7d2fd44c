/*
 * Gives typed access to the user loading dialog layout: a spinner image and a message text inside
 * a LinearLayout root. Both inflate overloads end in bind, which finds the two children by id and
 * returns the object only when both exist. If either is absent, a NullPointerException names the
 * first one missing.
 */
package cn.zenrito.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.R;

public final class UserLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewProgressSpinner;

  @NonNull
  public final TextView textviewMessage;

  private UserLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewProgressSpinner, @NonNull TextView textviewMessage) {
    this.rootView = rootView;
    this.imageviewProgressSpinner = imageviewProgressSpinner;
    this.textviewMessage = textviewMessage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no container provides layout parameters, so the caller must place
    // getRoot() itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToParent true leads to addView on
    // that parent, so it must not be null.
    View root = inflater.inflate(R.layout.user_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoadingDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is stored before the lookup so the failure path can report it. If the spinner is found
      // but textview_message is not, id ends as textview_message.
      id = R.id.imageview_progress_spinner;
      ImageView imageviewProgressSpinner = rootView.findViewById(id);
      if (imageviewProgressSpinner == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = rootView.findViewById(id);
      if (textviewMessage == null) {
        break missingId;
      }

      // The cast runs after both lookups. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new UserLoadingDialogBinding((LinearLayout) rootView, imageviewProgressSpinner,
          textviewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
