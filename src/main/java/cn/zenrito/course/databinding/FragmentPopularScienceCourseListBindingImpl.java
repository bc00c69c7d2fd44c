/*
 * Binds the popular-science course list fragment layout. The constructor finds the root
 * FrameLayout, the refresh layout, the RecyclerView and the empty-state include by fixed slot, and
 * hands them to the base binding. The layout has no variables or observed fields, so the
 * dirty-flag cycle only ever uses one bit. invalidateAll sets that bit and asks for a rebind,
 * executeBindings clears it to zero, and hasPendingBindings reports whether it is still set.
 */
package cn.zenrito.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.course.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentPopularScienceCourseListBindingImpl extends FragmentPopularScienceCourseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout, so mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor: 1 is the
        // refresh layout, 2 the RecyclerView and 3 the empty view.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.view_empty, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentPopularScienceCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPopularScienceCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 3 is null, the empty-view binding field stays null and bind is not called on a
        // missing view.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , bindings[3] != null ? CommonEmptyBinding.bind((View) bindings[3]) : null
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared and setRootTag then stores this binding on the root, so a
        // later lookup of the root view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because nothing else is tracked.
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
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so executing only clears the flag. After that,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
