/*
 * Binds the views of the image selection fragment layout to typed fields, either by inflating that
 * layout or by attaching to an already inflated root. Both inflate overloads end in bind. bind
 * looks up each required child by id, wraps the included toolbar in its own binding, and throws
 * with the id of the first child it cannot find. Fields are final and are set only through bind.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mine.R;

public final class FragmentImageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvUpdateRecharge;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentImageSelectionBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvUpdateRecharge,
      @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.recyclerview = recyclerview;
    this.tvUpdateRecharge = tvUpdateRecharge;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so the inflater can build layout params from it, and
    // the root is added by hand only when asked. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSelectionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Ids are checked in a fixed order and id holds the one last tried, so a break leaves it
    // naming the first missing view. For example, if imm_bar exists but recyclerview does not, the
    // message reports recyclerview.
    missingId: {
      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_update_recharge;
      TextView tvUpdateRecharge = rootView.findViewById(id);
      if (tvUpdateRecharge == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewtitle1 = rootView.findViewById(id);
      if (viewtitle1 == null) {
        break missingId;
      }
      CommonToolbarBinding viewTitle = CommonToolbarBinding.bind(viewtitle1);

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentImageSelectionBinding((LinearLayout) rootView, immBar, recyclerview,
          tvUpdateRecharge, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
