/*
 * Concrete binding for the article list layout. The constructor collects the layout's views into
 * an array of six slots, passes the id-bearing ones up to the base class and keeps the two
 * containers without ids itself. The layout has no variables or observed fields, so rebinding only
 * moves the dirty flag. The flag starts with every bit set, invalidateAll in the constructor sets
 * it to 0x1, and executeBindings clears it to 0, at which point hasPendingBindings returns false.
 */
package cn.zenrito.shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.shortvideo.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("deprecation")
public class FragmentArticleListBindingImpl extends FragmentArticleListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slots 0 and 1 go to the root
    // LinearLayout and the inner FrameLayout, which have no ids here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_empty, 2);
    sViewsWithIds.put(R.id.fl_refreshLayout, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.recyclerview, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;

  public FragmentArticleListBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Six slots: one more than the highest index used, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentArticleListBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[4]
        , (bindings[2] != null) ? CommonEmptyBinding.bind((View) bindings[2]) : null
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the tag that mapBindings used to locate this view, now that the view is held in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so that a later lookup of the root's binding returns
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and the id is not checked.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, since the field count passed to the base constructor is
    // 0.
    return false; 
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views, so running the bindings only marks them as done.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
