/*
 * Gives typed access to the record and stop buttons and the status text of the activity_main
 * layout. bind finds them from a root view that inflate creates and optionally adds to a parent.
 */
package com.meldadex.videolink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldadex.videolink.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button record;

  @NonNull
  public final TextView recordStatusTipTv;

  @NonNull
  public final Button stopRecord;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button record,
      @NonNull TextView recordStatusTipTv, @NonNull Button stopRecord) {
    this.rootView = rootView;
    this.record = record;
    this.recordStatusTipTv = recordStatusTipTv;
    this.stopRecord = stopRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. Adding it to the parent
    // is a separate step, taken only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. The first one that returns null breaks out with id still
    // set to it, and the binding is built only when all three views exist.
    missingId: {
      id = R.id.record;
      Button record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordStatusTip_tv;
      TextView recordStatusTipTv = rootView.findViewById(id);
      if (recordStatusTipTv == null) {
        break missingId;
      }

      id = R.id.stopRecord;
      Button stopRecord = rootView.findViewById(id);
      if (stopRecord == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityMainBinding((LinearLayout) rootView, record, recordStatusTipTv,
          stopRecord);
    }
    // Failure is reported as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
