/*
 * Concrete binding for activity_article_push. mapBindings walks the root once, using the static
 * id-to-slot map to fill a 9-slot array, and the private constructor casts each slot into the
 * parent's fields. No variables or observed fields exist, so the lock-guarded dirty flag is the
 * only state. It is set by invalidateAll during construction and cleared by executeBindings.
 */
package cn.zenrito.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.main.R;

public class ActivityArticlePushBindingImpl extends ActivityArticlePushBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indexes cast in the private constructor. Slot
        // 0 is the root, so 8 ids need a 9-slot array.
        sViewsWithIds.put(R.id.imm_bar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.et_article_title, 3);
        sViewsWithIds.put(R.id.ll_select_type, 4);
        sViewsWithIds.put(R.id.tv_type_name, 5);
        sViewsWithIds.put(R.id.iv_upload_cover, 6);
        sViewsWithIds.put(R.id.tv_preview, 7);
        sViewsWithIds.put(R.id.tv_push, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityArticlePushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityArticlePushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.zenrito.base.views.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root, then setRootTag records this binding on the
        // root so bind() on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts as all ones and becomes 0x1 here, with a rebind requested.
        // hasPendingBindings reports true in both cases until executeBindings writes 0.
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
