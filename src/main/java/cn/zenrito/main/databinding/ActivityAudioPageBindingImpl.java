/*
 * Connects the 13 views with ids in the audio page layout to the typed fields of
 * ActivityAudioPageBinding and tracks whether a rebind is pending. The constructor fills a 14-slot
 * array from the view tree, passes slots 1 to 13 to the superclass and keeps slot 0 as the root.
 * The layout has no variables, so a rebind only clears the dirty flag.
 */
package cn.zenrito.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.main.R;

/**
 * Concrete binding for activity_audio_page, as the data-binding compiler writes it for a layout without
 * expressions: it maps the views with ids to the fields and keeps the dirty state.
 */
public class ActivityAudioPageBindingImpl extends ActivityAudioPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the slot numbers follow the order of
        // the superclass constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_audio_title, 1);
        sViewsWithIds.put(R.id.ic_audio_record, 2);
        sViewsWithIds.put(R.id.imm_bar, 3);
        sViewsWithIds.put(R.id.iv_audio_status, 4);
        sViewsWithIds.put(R.id.ll_control_record, 5);
        sViewsWithIds.put(R.id.ll_select_type, 6);
        sViewsWithIds.put(R.id.music_seek_bar, 7);
        sViewsWithIds.put(R.id.rl_audio_progress, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.tv_current_time, 10);
        sViewsWithIds.put(R.id.tv_publish, 11);
        sViewsWithIds.put(R.id.tv_total_duration, 12);
        sViewsWithIds.put(R.id.tv_type_name, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.zenrito.base.views.MySeekBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (cn.zenrito.base.views.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the dirty state from all bits to one and schedules the first pass through
        // executeBindings.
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
            // Non-zero from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and the value is dropped.
        return true;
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
    /**
     * All bits stay set until the constructor's invalidateAll lowers the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
