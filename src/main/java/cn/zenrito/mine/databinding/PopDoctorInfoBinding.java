/*
 * Exposes the close ImageView and the introduction and specialized TextViews of the
 * pop_doctor_info layout, under a LinearLayout root. Either inflate overload builds the view tree
 * and hands it to bind. bind resolves iv_close, tv_introduction and tv_specialized in that order
 * and returns a binding only if all three exist. The first absent ID ends the lookup and is
 * reported by resource name in a NullPointerException.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.mine.R;

public final class PopDoctorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvSpecialized;

  private PopDoctorInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvIntroduction, @NonNull TextView tvSpecialized) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvIntroduction = tvIntroduction;
    this.tvSpecialized = tvSpecialized;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching fixed to false, then calling addView only when asked, keeps the
    // returned root as the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.pop_doctor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDoctorInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_specialized;
      TextView tvSpecialized = rootView.findViewById(id);
      if (tvSpecialized == null) {
        break missingId;
      }

      return new PopDoctorInfoBinding((LinearLayout) rootView, ivClose, tvIntroduction,
          tvSpecialized);
    }
    // Reached only by break, so id is the view that was missing, for example tv_specialized when
    // the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
