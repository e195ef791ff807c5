/*
 * Wraps the root LinearLayout of the presentation_main layout. No views in the layout are bound by
 * id, so bind only checks and casts the root.
 */
package com.meldadex.videolink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldadex.videolink.R;

public final class PresentationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PresentationMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's LinearLayout itself.
    View root = inflater.inflate(R.layout.presentation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationMainBinding bind(@NonNull View rootView) {
    // With no lookups to fail on, this explicit check is the only guard against a null root, since
    // casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PresentationMainBinding((LinearLayout) rootView);
  }
}
