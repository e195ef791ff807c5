/*
 * Binds the six child views of the item_connect_select layout, whose root is a ConstraintLayout.
 * inflate produces the view tree, adds it to a parent only on request, and hands it to bind. bind
 * resolves each id in turn and returns a binding only when every view is present. Three of the
 * children are held as plain View, with no narrower type.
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

public final class ItemConnectSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemConnectSelectIcon;

  @NonNull
  public final View itemConnectSelectIconLeft;

  @NonNull
  public final ImageView itemConnectSelectSend;

  @NonNull
  public final View itemConnectSelectSendEnd;

  @NonNull
  public final TextView itemConnectSelectText;

  @NonNull
  public final View itemConnectSelectTextLeft;

  /**
   * Reached only from bind, so every argument is a non-null view from the same tree.
   */
  private ItemConnectSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemConnectSelectIcon, @NonNull View itemConnectSelectIconLeft,
      @NonNull ImageView itemConnectSelectSend, @NonNull View itemConnectSelectSendEnd,
      @NonNull TextView itemConnectSelectText, @NonNull View itemConnectSelectTextLeft) {
    this.rootView = rootView;
    this.itemConnectSelectIcon = itemConnectSelectIcon;
    this.itemConnectSelectIconLeft = itemConnectSelectIconLeft;
    this.itemConnectSelectSend = itemConnectSelectSend;
    this.itemConnectSelectSendEnd = itemConnectSelectSendEnd;
    this.itemConnectSelectText = itemConnectSelectText;
    this.itemConnectSelectTextLeft = itemConnectSelectTextLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout parameters for the root
    // while still returning the root. With a null parent those parameters are skipped.
    View root = inflater.inflate(R.layout.item_connect_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectSelectBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report which view was absent.
    int id;
    missingId: {
      id = R.id.item_connect_select_icon;
      ImageView itemConnectSelectIcon = rootView.findViewById(id);
      if (itemConnectSelectIcon == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with this id satisfies the binding.
      id = R.id.item_connect_select_icon_left;
      View itemConnectSelectIconLeft = rootView.findViewById(id);
      if (itemConnectSelectIconLeft == null) {
        break missingId;
      }

      id = R.id.item_connect_select_send;
      ImageView itemConnectSelectSend = rootView.findViewById(id);
      if (itemConnectSelectSend == null) {
        break missingId;
      }

      id = R.id.item_connect_select_send_end;
      View itemConnectSelectSendEnd = rootView.findViewById(id);
      if (itemConnectSelectSendEnd == null) {
        break missingId;
      }

      id = R.id.item_connect_select_text;
      TextView itemConnectSelectText = rootView.findViewById(id);
      if (itemConnectSelectText == null) {
        break missingId;
      }

      id = R.id.item_connect_select_text_left;
      View itemConnectSelectTextLeft = rootView.findViewById(id);
      if (itemConnectSelectTextLeft == null) {
        break missingId;
      }

      // Only reached when none of the six lookups broke out of the labeled block.
      return new ItemConnectSelectBinding((ConstraintLayout) rootView, itemConnectSelectIcon,
          itemConnectSelectIconLeft, itemConnectSelectSend, itemConnectSelectSendEnd,
          itemConnectSelectText, itemConnectSelectTextLeft);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
