/*
 * Builds ActivityAudioRecordingBinding for the recording layout by gathering its views into a
 * 9-slot array, root first, and handing slots 1 to 8 to the superclass in field order. The layout
 * binds no variables, so the dirty flag only records whether the single rebind after construction
 * has run.
 */
package cn.zenrito.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.zenrito.main.R;

/**
 * Concrete binding for activity_audio_recording, as the data-binding compiler writes it for a layout without
 * expressions: it maps the views with ids to the fields and keeps the dirty state.
 */
public class ActivityAudioRecordingBindingImpl extends ActivityAudioRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which constructor argument each view becomes, so changing one
        // without changing the casts below puts views in the wrong fields.
        sViewsWithIds.put(R.id.fl_record_finish, 1);
        sViewsWithIds.put(R.id.imm_bar, 2);
        sViewsWithIds.put(R.id.iv_record_status, 3);
        sViewsWithIds.put(R.id.ll_change_record_status, 4);
        sViewsWithIds.put(R.id.ll_re_record, 5);
        sViewsWithIds.put(R.id.lwv_audio, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.tv_record_status, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAudioRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lwvAudio comes from slot 6 and must be a LineWaveVoiceView in the layout, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.zenrito.main.audio.LineWaveVoiceView) bindings[6]
            , (cn.zenrito.base.views.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty state to 0x1 and asks for a rebind, which here only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because only the state of the whole layout is tracked.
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
        // Returns true for every id, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
