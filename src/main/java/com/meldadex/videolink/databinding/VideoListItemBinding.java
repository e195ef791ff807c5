/*
 * Binds the single name text view of the video_list_item layout. inflate builds the row and hands
 * it to bind, which finds the text view by id and throws with its resource name if it is absent.
 */
package com.meldadex.videolink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldadex.videolink.R;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameVideoListItem;

  private VideoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameVideoListItem) {
    this.rootView = rootView;
    this.nameVideoListItem = nameVideoListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root is returned. attachToParent then adds it to a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If it fails, id already names the missing view for the error
      // path.
      id = R.id.name_videoListItem;
      TextView nameVideoListItem = rootView.findViewById(id);
      if (nameVideoListItem == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast to succeed.
      return new VideoListItemBinding((LinearLayout) rootView, nameVideoListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
