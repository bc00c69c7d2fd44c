/*
 * Stand-in for Matisse's com.zhihu.matisse.Matisse (Matisse is not served). Instead of Matisse's
 * own gallery screen, forResult opens the system picker (ACTION_GET_CONTENT) for the chosen types,
 * with the camera offered beside it when capture is on; obtainResult reads the picked URIs from
 * the result, or the URI of the photo just taken.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The photo the camera was asked to write for the last forResult, until a result is read. */
    private static Uri pendingCapture;

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    /** Starts a selection of the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * The URIs picked: the result's clip data when several were picked, else its data URI; with
     * neither (the camera answers with no data), the photo the camera was asked to write.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && pendingCapture != null) {
            uris.add(pendingCapture);
        }
        pendingCapture = null;
        return uris;
    }

    static void setPendingCapture(Uri uri) {
        pendingCapture = uri;
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }
}
