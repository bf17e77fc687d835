/*
 * Binds the suggested_info_cell layout, a LinearLayout root with a status card and nine text views
 * for title, time, vehicle, location, odometer, engine hours, notes, status and status title. The
 * inflate overloads build the view tree and pass it to bind. bind checks the ten ids in a fixed
 * order and returns a binding only when all are found, so every public field is non-null. On the
 * first missing id it throws a NullPointerException naming that id by its resource name.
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

public final class SuggestedInfoCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final MaterialTextView tvSuggestedEventTitle;

  /**
   * Private; bind passes the cast root and the ten found children in field order.
   */
  private SuggestedInfoCellBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewStatus, @NonNull MaterialTextView textViewEngineHours,
      @NonNull MaterialTextView textViewLocation, @NonNull MaterialTextView textViewNotes,
      @NonNull MaterialTextView textViewOdometer, @NonNull MaterialTextView textViewStatus,
      @NonNull MaterialTextView textViewStatusTitle, @NonNull MaterialTextView textViewTime,
      @NonNull MaterialTextView textViewVehicle,
      @NonNull MaterialTextView tvSuggestedEventTitle) {
    this.rootView = rootView;
    this.cardViewStatus = cardViewStatus;
    this.textViewEngineHours = textViewEngineHours;
    this.textViewLocation = textViewLocation;
    this.textViewNotes = textViewNotes;
    this.textViewOdometer = textViewOdometer;
    this.textViewStatus = textViewStatus;
    this.textViewStatusTitle = textViewStatusTitle;
    this.textViewTime = textViewTime;
    this.textViewVehicle = textViewVehicle;
    this.tvSuggestedEventTitle = tvSuggestedEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // attaching, when asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.suggested_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedInfoCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A miss at any step breaks out before later ids are searched, so only the first missing id
      // in this order is ever reported.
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

      // The title is checked last, so a layout missing both it and textViewVehicle reports
      // textViewVehicle.
      id = R.id.tv_suggestedEventTitle;
      MaterialTextView tvSuggestedEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedEventTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SuggestedInfoCellBinding((LinearLayout) rootView, cardViewStatus,
          textViewEngineHours, textViewLocation, textViewNotes, textViewOdometer, textViewStatus,
          textViewStatusTitle, textViewTime, textViewVehicle, tvSuggestedEventTitle);
    }
    // For example, a missing textViewOdometer gives a message ending in that id's
    // package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
