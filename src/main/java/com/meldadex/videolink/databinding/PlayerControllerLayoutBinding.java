/*
 * Gives typed handles to the list, play and stop buttons and the video ListView of the
 * player_controller_layout layout. bind resolves all four by id from the inflated root. inflate
 * only creates the tree and optionally adds it to a parent before calling bind.
 */
package com.meldadex.videolink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldadex.videolink.R;

public final class PlayerControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button listBtn;

  @NonNull
  public final Button playBtn;

  @NonNull
  public final Button stopBtn;

  @NonNull
  public final ListView videoListView;

  private PlayerControllerLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button listBtn,
      @NonNull Button playBtn, @NonNull Button stopBtn, @NonNull ListView videoListView) {
    this.rootView = rootView;
    this.listBtn = listBtn;
    this.playBtn = playBtn;
    this.stopBtn = stopBtn;
    this.videoListView = videoListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the root returned here is the layout's own
    // LinearLayout. attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.player_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControllerLayoutBinding bind(@NonNull View rootView) {
    // If a lookup returns null, id still holds that view's id when control breaks to the error
    // path.
    int id;
    missingId: {
      id = R.id.list_btn;
      Button listBtn = rootView.findViewById(id);
      if (listBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      Button playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      Button stopBtn = rootView.findViewById(id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.videoListView;
      ListView videoListView = rootView.findViewById(id);
      if (videoListView == null) {
        break missingId;
      }

      // All four views were found. The root is cast to LinearLayout, which throws if the layout
      // root is another type.
      return new PlayerControllerLayoutBinding((LinearLayout) rootView, listBtn, playBtn, stopBtn,
          videoListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
