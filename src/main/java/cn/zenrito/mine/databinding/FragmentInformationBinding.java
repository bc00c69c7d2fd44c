/*
 * Binds the information fragment layout's root, its imm_bar view, a RecyclerView and an included
 * toolbar to typed fields. inflate inflates the layout and then hands the root to bind. bind
 * resolves every child by id under that root and throws if any is absent, so a returned binding
 * holds all four references.
 */
package cn.zenrito.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.base.databinding.CommonToolbarBinding;
import cn.zenrito.mine.R;

public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CommonToolbarBinding viewTitle;

  private FragmentInformationBinding(@NonNull LinearLayout rootView, @NonNull View immBar,
      @NonNull RecyclerView recyclerview, @NonNull CommonToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.immBar = immBar;
    this.recyclerview = recyclerview;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached separately below and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // On the first missing child, the break skips the constructor while id still holds that
    // child's id, which getResourceName turns into a readable name for the exception.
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

      id = R.id.view_title;
      View viewtitle1 = rootView.findViewById(id);
      if (viewtitle1 == null) {
        break missingId;
      }
      // The view found under view_title is handed to the toolbar binding, which looks up its own
      // children in turn.
      CommonToolbarBinding viewTitle = CommonToolbarBinding.bind(viewtitle1);

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentInformationBinding((LinearLayout) rootView, immBar, recyclerview,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
