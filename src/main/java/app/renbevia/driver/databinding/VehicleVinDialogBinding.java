/*
 * Gives typed access to the vehicle_vin_dialog layout: four MaterialTextViews and two
 * BlueStartButtons under a MaterialCardView root. inflate produces the view tree and passes its
 * root to bind. bind looks up the six children by id in order and returns a binding only if all of
 * them exist. Otherwise it throws NullPointerException naming the first missing id. The binding
 * holds no state beyond these final references.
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

public final class VehicleVinDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textViewAlert;

  @NonNull
  public final MaterialTextView textViewBody;

  @NonNull
  public final MaterialTextView textViewInfo;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final BlueStartButton tvClose;

  @NonNull
  public final BlueStartButton tvSwitch;

  private VehicleVinDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textViewAlert, @NonNull MaterialTextView textViewBody,
      @NonNull MaterialTextView textViewInfo, @NonNull MaterialTextView textViewTitle,
      @NonNull BlueStartButton tvClose, @NonNull BlueStartButton tvSwitch) {
    this.rootView = rootView;
    this.textViewAlert = textViewAlert;
    this.textViewBody = textViewBody;
    this.textViewInfo = textViewInfo;
    this.textViewTitle = textViewTitle;
    this.tvClose = tvClose;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleVinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached and without parent layout params, so the caller decides where it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleVinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the card itself rather than the parent,
    // which is what bind expects as its root.
    View root = inflater.inflate(R.layout.vehicle_vin_dialog, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleVinDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textViewAlert;
      MaterialTextView textViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlert == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      MaterialTextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      MaterialTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvClose;
      BlueStartButton tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // tvSwitch is the last check, so reaching the constructor means all six lookups succeeded.
      id = R.id.tvSwitch;
      BlueStartButton tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Requires a MaterialCardView root. Any other type throws ClassCastException, not the
      // missing-view error.
      return new VehicleVinDialogBinding((MaterialCardView) rootView, textViewAlert, textViewBody,
          textViewInfo, textViewTitle, tvClose, tvSwitch);
    }
    // For example, with textViewInfo absent the lookups for textViewAlert and textViewBody
    // succeed, id is left at R.id.textViewInfo, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
