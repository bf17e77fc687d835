/*
 * Gives typed access to the five DotInfoView children of the vehicle_dot_cell layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order. It returns a binding with every field set, or throws at the first id it cannot
 * find.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.DotInfoView;

public final class VehicleDotCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotInfoView viewDistance;

  @NonNull
  public final DotInfoView viewEngineHours;

  @NonNull
  public final DotInfoView viewId;

  @NonNull
  public final DotInfoView viewOdometr;

  @NonNull
  public final DotInfoView viewVin;

  private VehicleDotCellBinding(@NonNull LinearLayout rootView,
      @NonNull DotInfoView viewDistance, @NonNull DotInfoView viewEngineHours,
      @NonNull DotInfoView viewId, @NonNull DotInfoView viewOdometr, @NonNull DotInfoView viewVin) {
    this.rootView = rootView;
    this.viewDistance = viewDistance;
    this.viewEngineHours = viewEngineHours;
    this.viewId = viewId;
    this.viewOdometr = viewOdometr;
    this.viewVin = viewVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDotCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDotCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent instead of the layout root. The parent is still passed so the root gets layout
    // params built for it.
    View root = inflater.inflate(R.layout.vehicle_dot_cell, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDotCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.viewDistance;
      DotInfoView viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.viewEngineHours;
      DotInfoView viewEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (viewEngineHours == null) {
        break missingId;
      }

      id = R.id.viewId;
      DotInfoView viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.viewOdometr;
      DotInfoView viewOdometr = ViewBindings.findChildViewById(rootView, id);
      if (viewOdometr == null) {
        break missingId;
      }

      id = R.id.viewVin;
      DotInfoView viewVin = ViewBindings.findChildViewById(rootView, id);
      if (viewVin == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other view type throws
      // ClassCastException here, after every lookup has passed.
      return new VehicleDotCellBinding((LinearLayout) rootView, viewDistance, viewEngineHours,
          viewId, viewOdometr, viewVin);
    }
    // Reached only through a break, so id is the first lookup that failed. If viewId and viewVin
    // are both absent, the message names R.id.viewId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
