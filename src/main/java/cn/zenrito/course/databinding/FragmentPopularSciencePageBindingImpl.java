/*
 * Concrete binding for the popular-science page that maps the inflated tree into the three child
 * views and tracks rebinding in a single dirty-flag word. The layout declares no variables and no
 * observed fields, so a binding pass only clears the flags. The constructor ends by calling
 * invalidateAll, which marks a first pass as pending.
 */
package cn.zenrito.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenrito.course.R;

public class FragmentPopularSciencePageBindingImpl extends FragmentPopularSciencePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 holds the root, so
        // mapBindings is asked for 4 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_types_title, 1);
        sViewsWithIds.put(R.id.imv_tab_menu, 2);
        sViewsWithIds.put(R.id.vp_viewpage2, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentPopularSciencePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array using the indices above; for
        // example, the RecyclerView with id rv_types_title lands in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPopularSciencePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because there is nothing to observe.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            , (ViewPager2) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's own tag, and setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a full rebind as pending; requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flags to zero, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
