/*
 * Wraps the item_mine_function_entry layout in a LinearLayout root plus three children found by
 * id. Both inflate overloads end in bind, and bind is the only caller of the private constructor.
 * So every instance holds non-null views for its whole life.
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

import cn.zenrito.mine.R;

public final class ItemMineFunctionEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout llMineEntry;

  @NonNull
  public final RecyclerView rvFunctionEntry;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitleName;

  private ItemMineFunctionEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMineEntry, @NonNull RecyclerView rvFunctionEntry,
      @NonNull TextView tvMore, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.llMineEntry = llMineEntry;
    this.rvFunctionEntry = rvFunctionEntry;
    this.tvMore = tvMore;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFunctionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFunctionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done by hand below. A non-null
    // parent still supplies layout params to the root this way. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_mine_function_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFunctionEntryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    LinearLayout llMineEntry = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_function_entry;
      RecyclerView rvFunctionEntry = rootView.findViewById(id);
      if (rvFunctionEntry == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ItemMineFunctionEntryBinding((LinearLayout) rootView, llMineEntry, rvFunctionEntry,
          tvMore, tvTitleName);
    }
    // id still holds the lookup that failed. If tv_more were absent, the message names that id and
    // tv_title_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
