/*
 * Concrete binding for fragment_home_category. It collects the layout's views into an array once,
 * passes them to the abstract parent's constructor, and keeps a dirty-flag word for rebinding. The
 * layout has no variables or observed fields, so setVariable returns true without storing
 * anything, onFieldChange reports no change, and executeBindings only clears the flags.
 */
package cn.zenrito.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.base.databinding.CommonEmptyBinding;
import cn.zenrito.home.R;

public class FragmentHomeCategoryBindingImpl extends FragmentHomeCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings. Slot 0 holds the root,
        // so the eight ids take slots 1 to 8 and the array size passed below is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_empty, 1);
        sViewsWithIds.put(R.id.ll_content_view, 2);
        sViewsWithIds.put(R.id.ll_video_popular_science, 3);
        sViewsWithIds.put(R.id.rv_video, 4);
        sViewsWithIds.put(R.id.ll_audio_popular_science, 5);
        sViewsWithIds.put(R.id.rv_audio, 6);
        sViewsWithIds.put(R.id.ll_article_popular_science, 7);
        sViewsWithIds.put(R.id.rv_article, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so view_empty comes back as a plain View in slot 1 and is wrapped in
        // CommonEmptyBinding in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds: 7 is ll_article_popular_science, 5 is
        // ll_audio_popular_science, 2 is ll_content_view, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[1] != null ? CommonEmptyBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the layout dirty, and requestRebind schedules
                // executeBindings, which resets the flags to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
