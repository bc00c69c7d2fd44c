/*
 * Wraps the nine views of the hot search layout so callers reach them as typed fields instead of
 * looking each one up. The two inflate methods build the layout from XML and hand its root to
 * bind. bind finds every view by id in a fixed order and builds the binding only when all of them
 * exist. Otherwise it throws a NullPointerException that names the first id it could not find. The
 * binding only holds references, so the views live as long as the layout they were found in.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.views.lable.TagFlowLayout;
import cn.zenrito.search.R;

/**
 * A view binding to the layout {@link R.layout#fragment_hot_search}: the search box, the search
 * types, the past searches and the hot words of HotSearchFragment.
 */
public final class FragmentHotSearchBinding implements ViewBinding {

  /**
   * The layout's own root, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHotkey;

  @NonNull
  public final View immBar;

  @NonNull
  public final RecyclerView rvHotWork;

  @NonNull
  public final RecyclerView rvSearchType;

  @NonNull
  public final TagFlowLayout tfSearchHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvHotkeyTitle;

  private FragmentHotSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtHotkey,
      @NonNull View immBar, @NonNull RecyclerView rvHotWork, @NonNull RecyclerView rvSearchType,
      @NonNull TagFlowLayout tfSearchHistory, @NonNull TextView tvCancel,
      @NonNull TextView tvClearHistory, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvHotkeyTitle) {
    this.rootView = rootView;
    this.edtHotkey = edtHotkey;
    this.immBar = immBar;
    this.rvHotWork = rvHotWork;
    this.rvSearchType = rvSearchType;
    this.tfSearchHistory = tfSearchHistory;
    this.tvCancel = tvCancel;
    this.tvClearHistory = tvClearHistory;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHotkeyTitle = tvHotkeyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width, layout_height and other layout attributes have
    // no parent to apply them, so the caller must set layout params when adding the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs; with true it
    // would return the parent. The parent is still passed so that it supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_hot_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotSearchBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    // A view that is found lets the block go on to the next lookup, and a full run returns from
    // inside the block. Code after the block therefore only runs once some view is missing.
    missingId: {
      id = R.id.edt_hotkey;
      EditText edtHotkey = rootView.findViewById(id);
      if (edtHotkey == null) {
        break missingId;
      }

      id = R.id.imm_bar;
      View immBar = rootView.findViewById(id);
      if (immBar == null) {
        break missingId;
      }

      id = R.id.rv_hot_work;
      RecyclerView rvHotWork = rootView.findViewById(id);
      if (rvHotWork == null) {
        break missingId;
      }

      id = R.id.rv_search_type;
      RecyclerView rvSearchType = rootView.findViewById(id);
      if (rvSearchType == null) {
        break missingId;
      }

      id = R.id.tf_search_history;
      TagFlowLayout tfSearchHistory = rootView.findViewById(id);
      if (tfSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = rootView.findViewById(id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_hotkey_title;
      TextView tvHotkeyTitle = rootView.findViewById(id);
      if (tvHotkeyTitle == null) {
        break missingId;
      }

      // Each field is already checked non-null at this point, which is what makes the @NonNull
      // fields hold.
      return new FragmentHotSearchBinding((LinearLayout) rootView, edtHotkey, immBar, rvHotWork,
          rvSearchType, tfSearchHistory, tvCancel, tvClearHistory, tvHistoryTitle, tvHotkeyTitle);
    }
    // getResourceName gives the id's full resource name, so the message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
