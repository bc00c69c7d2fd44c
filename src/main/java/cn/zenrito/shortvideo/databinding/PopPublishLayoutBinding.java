/*
 * Binds the pop_publish_layout layout, a LinearLayout holding four text views for the article,
 * audio, video and cancel choices. inflate creates the view tree and passes it to bind, which
 * checks the four ids in order and either returns a binding holding all of them or throws naming
 * the first id it could not find.
 */
package cn.zenrito.shortvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenrito.shortvideo.R;

public final class PopPublishLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four text view fields are set once in the constructor and are never null on a returned
   * binding.
   */
  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVideo;

  private PopPublishLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArticle,
      @NonNull TextView tvAudio, @NonNull TextView tvCancel, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvArticle = tvArticle;
    this.tvAudio = tvAudio;
    this.tvCancel = tvCancel;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent resolves the root's layout params without attaching; addView
    // runs below only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPublishLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_article;
      TextView tvArticle = rootView.findViewById(id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a LinearLayout for
      // this cast.
      return new PopPublishLayoutBinding((LinearLayout) rootView, tvArticle, tvAudio, tvCancel,
          tvVideo);
    }
    // Example: if only tv_cancel is missing, tv_article and tv_audio are found, the break happens
    // with id set to R.id.tv_cancel, and tv_video is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
