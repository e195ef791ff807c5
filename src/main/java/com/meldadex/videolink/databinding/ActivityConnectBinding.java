/*
 * Holds typed references to the views of the activity_connect layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required view by id and
 * constructs the binding only once all seven are found; otherwise it throws, naming the first
 * missing id. The private constructor sets each field once, and all fields are final.
 */
package com.meldadex.videolink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldadex.videolink.R;
import com.meldadex.videolink.ui.widget.ItemConnectSelect;

public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectBottomText;

  @NonNull
  public final ImageView connectCenterIcon;

  @NonNull
  public final ConstraintLayout connectSelect;

  @NonNull
  public final ItemConnectSelect connectSelectBluetooth;

  @NonNull
  public final ItemConnectSelect connectSelectHotspot;

  @NonNull
  public final ItemConnectSelect connectSelectMirroring;

  @NonNull
  public final ImageView connectTitleIcon;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ActivityConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectBottomText, @NonNull ImageView connectCenterIcon,
      @NonNull ConstraintLayout connectSelect, @NonNull ItemConnectSelect connectSelectBluetooth,
      @NonNull ItemConnectSelect connectSelectHotspot,
      @NonNull ItemConnectSelect connectSelectMirroring, @NonNull ImageView connectTitleIcon) {
    this.rootView = rootView;
    this.connectBottomText = connectBottomText;
    this.connectCenterIcon = connectCenterIcon;
    this.connectSelect = connectSelect;
    this.connectSelectBluetooth = connectSelectBluetooth;
    this.connectSelectHotspot = connectSelectHotspot;
    this.connectSelectMirroring = connectSelectMirroring;
    this.connectTitleIcon = connectTitleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so its layout parameters are generated. Setting
    // attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each break leaves the labeled block past the return and goes straight to the error path
    // below.
    missingId: {
      id = R.id.connect_bottom_text;
      TextView connectBottomText = rootView.findViewById(id);
      if (connectBottomText == null) {
        break missingId;
      }

      id = R.id.connect_center_icon;
      ImageView connectCenterIcon = rootView.findViewById(id);
      if (connectCenterIcon == null) {
        break missingId;
      }

      id = R.id.connect_select;
      ConstraintLayout connectSelect = rootView.findViewById(id);
      if (connectSelect == null) {
        break missingId;
      }

      id = R.id.connect_select_bluetooth;
      ItemConnectSelect connectSelectBluetooth = rootView.findViewById(id);
      if (connectSelectBluetooth == null) {
        break missingId;
      }

      id = R.id.connect_select_hotspot;
      ItemConnectSelect connectSelectHotspot = rootView.findViewById(id);
      if (connectSelectHotspot == null) {
        break missingId;
      }

      id = R.id.connect_select_mirroring;
      ItemConnectSelect connectSelectMirroring = rootView.findViewById(id);
      if (connectSelectMirroring == null) {
        break missingId;
      }

      id = R.id.connect_title_icon;
      ImageView connectTitleIcon = rootView.findViewById(id);
      if (connectTitleIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with a ClassCastException.
      return new ActivityConnectBinding((ConstraintLayout) rootView, connectBottomText,
          connectCenterIcon, connectSelect, connectSelectBluetooth, connectSelectHotspot,
          connectSelectMirroring, connectTitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
