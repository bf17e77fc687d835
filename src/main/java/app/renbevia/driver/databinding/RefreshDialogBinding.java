/*
 * Wraps the inflated refresh_dialog card and its buttonCancel and buttonSync children in one
 * object with non-null typed fields. Each inflate overload inflates the layout and hands the root
 * to bind. bind looks up buttonCancel, then buttonSync, and throws a NullPointerException naming
 * the first one missing. Otherwise it casts the root to MaterialCardView and builds the instance.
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

public final class RefreshDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton buttonCancel;

  @NonNull
  public final BlueStartButton buttonSync;

  private RefreshDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton buttonCancel, @NonNull BlueStartButton buttonSync) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSync = buttonSync;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the new root stays detached until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.refresh_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      BlueStartButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        // Leaving here keeps id at buttonCancel, so if both buttons are missing the message names
        // buttonCancel and buttonSync goes unchecked.
        break missingId;
      }

      id = R.id.buttonSync;
      BlueStartButton buttonSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonSync == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new RefreshDialogBinding((MaterialCardView) rootView, buttonCancel, buttonSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
