/*
 * Binds the stored_info_fragment layout, a LinearLayout root with claim and reject cards, a status
 * card and eight text views for time, vehicle, location, odometer, engine hours, notes, status and
 * status title. The inflate overloads build the tree and pass it to bind. bind checks eleven ids
 * in a fixed order and returns a binding only when every child is present, so each public field is
 * non-null for the binding's life. On the first missing id it throws a NullPointerException
 * carrying that id's resource name.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class StoredInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonClaim;

  @NonNull
  public final MaterialCardView buttonReject;

  @NonNull
  public final MaterialCardView cardViewStatus;

  @NonNull
  public final MaterialTextView textViewEngineHours;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewNotes;

  @NonNull
  public final MaterialTextView textViewOdometer;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewStatusTitle;

  @NonNull
  public final MaterialTextView textViewTime;

  @NonNull
  public final MaterialTextView textViewVehicle;

  /**
   * Private; only bind calls it, passing the cast root and the eleven found children in the order
   * of the fields.
   */
  private StoredInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView buttonClaim, @NonNull MaterialCardView buttonReject,
      @NonNull MaterialCardView cardViewStatus, @NonNull MaterialTextView textViewEngineHours,
      @NonNull MaterialTextView textViewLocation, @NonNull MaterialTextView textViewNotes,
      @NonNull MaterialTextView textViewOdometer, @NonNull MaterialTextView textViewStatus,
      @NonNull MaterialTextView textViewStatusTitle, @NonNull MaterialTextView textViewTime,
      @NonNull MaterialTextView textViewVehicle) {
    this.rootView = rootView;
    this.buttonClaim = buttonClaim;
    this.buttonReject = buttonReject;
    this.cardViewStatus = cardViewStatus;
    this.textViewEngineHours = textViewEngineHours;
    this.textViewLocation = textViewLocation;
    this.textViewNotes = textViewNotes;
    this.textViewOdometer = textViewOdometer;
    this.textViewStatus = textViewStatus;
    this.textViewStatusTitle = textViewStatusTitle;
    this.textViewTime = textViewTime;
    this.textViewVehicle = textViewVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root itself rather
    // than the parent; attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.stored_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order; each miss breaks straight out of the block, so later ids are
      // not searched and id keeps the one that failed.
      id = R.id.buttonClaim;
      MaterialCardView buttonClaim = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaim == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      MaterialCardView buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.cardViewStatus;
      MaterialCardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewEngineHours;
      MaterialTextView textViewEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewEngineHours == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      MaterialTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewNotes;
      MaterialTextView textViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.textViewOdometer;
      MaterialTextView textViewOdometer = ViewBindings.findChildViewById(rootView, id);
      if (textViewOdometer == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewStatusTitle;
      MaterialTextView textViewStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusTitle == null) {
        break missingId;
      }

      // textViewTime is looked up after textViewStatusTitle, so if both are missing only
      // textViewStatusTitle is reported.
      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewVehicle;
      MaterialTextView textViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new StoredInfoFragmentBinding((LinearLayout) rootView, buttonClaim, buttonReject,
          cardViewStatus, textViewEngineHours, textViewLocation, textViewNotes, textViewOdometer,
          textViewStatus, textViewStatusTitle, textViewTime, textViewVehicle);
    }
    // For example, if textViewNotes is absent, the message ends with that id's package:type/entry
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
