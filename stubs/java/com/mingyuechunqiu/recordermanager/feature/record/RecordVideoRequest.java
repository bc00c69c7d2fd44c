/*
 * Stand-in for RecorderManager's record-video request (RecorderManager is not served): asks the
 * system camera to record a video (MediaStore.ACTION_VIDEO_CAPTURE); the result comes back to the
 * caller's onActivityResult under the request code.
 */
package com.mingyuechunqiu.recordermanager.feature.record;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;

public class RecordVideoRequest {
    public void startRecordVideo(Fragment fragment, int requestCode, RecordVideoRequestOption option) {
        RecorderManagerFactory.rememberContext(fragment.requireContext());
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
    }

    public void startRecordVideo(Activity activity, int requestCode, RecordVideoRequestOption option) {
        RecorderManagerFactory.rememberContext(activity);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
    }
}
