/*
 * Exposes the SurfaceView of the vlc_player_layout layout along with its FrameLayout root. bind
 * finds the surface by id and throws a NullPointerException naming the id when it is absent.
 * inflate creates the tree and then calls bind.
 */
package com.meldadex.videolink.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldadex.videolink.R;

public final class VlcPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView vlcSurface;

  private VlcPlayerLayoutBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView vlcSurface) {
    this.rootView = rootView;
    this.vlcSurface = vlcSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlcPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlcPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the FrameLayout root. addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vlc_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlcPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vlcSurface;
      SurfaceView vlcSurface = rootView.findViewById(id);
      if (vlcSurface == null) {
        break missingId;
      }

      // Reached only when the surface was found. The root is cast to FrameLayout.
      return new VlcPlayerLayoutBinding((FrameLayout) rootView, vlcSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
