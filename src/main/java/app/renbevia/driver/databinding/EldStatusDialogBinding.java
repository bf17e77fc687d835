/*
 * Binds the eld_status_dialog layout, whose root is a MaterialCardView holding two BlueStartButton
 * views and three MaterialTextView views. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up every child by id and calls the private constructor only once all
 * five are found. A caller therefore gets either a binding with every field set or a
 * NullPointerException naming the first missing id.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class EldStatusDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton llCancel;

  @NonNull
  public final BlueStartButton llDisconnect;

  @NonNull
  public final MaterialTextView tvDeviceId;

  @NonNull
  public final MaterialTextView tvMac;

  @NonNull
  public final MaterialTextView tvStatus;

  private EldStatusDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton llCancel, @NonNull BlueStartButton llDisconnect,
      @NonNull MaterialTextView tvDeviceId, @NonNull MaterialTextView tvMac,
      @NonNull MaterialTextView tvStatus) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llDisconnect = llDisconnect;
    this.tvDeviceId = tvDeviceId;
    this.tvMac = tvMac;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EldStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added by hand below; parent is still given so
    // the root's layout params fit it. With attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.eld_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldStatusDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ll_cancel;
      BlueStartButton llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_disconnect;
      BlueStartButton llDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (llDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      MaterialTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      MaterialTextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new EldStatusDialogBinding((MaterialCardView) rootView, llCancel, llDisconnect,
          tvDeviceId, tvMac, tvStatus);
    }
    // Reached only through a break, with id holding the first failed lookup: if both buttons and
    // tv_device_id are found but tv_mac is not, the message ends with the resource name of tv_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
