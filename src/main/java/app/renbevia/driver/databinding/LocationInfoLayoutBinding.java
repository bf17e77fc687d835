/*
 * Wraps the inflated location_info_layout card and its two BlueStartButton children in one object,
 * whose fields are checked to be non-null before it is built. Both inflate overloads lead to bind.
 * bind finds each button under the given root and throws a NullPointerException naming the first
 * ID it cannot find. Otherwise it casts the root to MaterialCardView and calls the private
 * constructor.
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

public final class LocationInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton buttonContinue;

  @NonNull
  public final BlueStartButton buttonDeny;

  private LocationInfoLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton buttonContinue, @NonNull BlueStartButton buttonDeny) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonDeny = buttonDeny;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is never added to any
    // ViewGroup here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater use that parent for the root's layout
    // parameters without adding it. Adding happens only below, and with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.location_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      BlueStartButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonDeny;
      BlueStartButton buttonDeny = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeny == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new LocationInfoLayoutBinding((MaterialCardView) rootView, buttonContinue, buttonDeny);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
