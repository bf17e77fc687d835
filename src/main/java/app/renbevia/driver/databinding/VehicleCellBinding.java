/*
 * Binds the vehicle_cell layout, whose root is a MaterialCardView holding three MaterialTextViews.
 * inflate builds the tree and passes it to bind. bind takes the item card straight from the root
 * instead of searching by id, then looks up the three text views and throws with the resource name
 * of the first one missing.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VehicleCellBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root to fill both.
   */
  public final MaterialCardView llItem;

  public final MaterialTextView textViewModel;

  public final MaterialTextView textViewNumber;

  public final MaterialTextView textViewVin;

  private VehicleCellBinding(MaterialCardView rootView, MaterialCardView llItem,
      MaterialTextView textViewModel, MaterialTextView textViewNumber,
      MaterialTextView textViewVin) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.textViewModel = textViewModel;
    this.textViewNumber = textViewNumber;
    this.textViewVin = textViewVin;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so root is the card itself; addView below attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_cell, parent, false);
    if (attachToParent) {
      // attachToParent true together with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root card itself is the item view.
      MaterialCardView llItem = (MaterialCardView) rootView;

      // The lookups start here; id is first assigned on this line, and the only way to reach the
      // throw below is a break from one of these lookups, after id has been set.
      id = R.id.textViewModel;
      MaterialTextView textViewModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewModel == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      MaterialTextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewVin;
      MaterialTextView textViewVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewVin == null) {
        break missingId;
      }

      // The same root is cast twice and passed as both rootView and llItem. A non-card root fails
      // earlier, at the first cast, with ClassCastException.
      return new VehicleCellBinding((MaterialCardView) rootView, llItem, textViewModel,
          textViewNumber, textViewVin);
    }
    // The exception can only name one of the three text view ids, never the item card, which is
    // not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
