/*
 * Binds the event_dot_status_cell layout, a MaterialCardView root holding eight MaterialTextView
 * views. inflate produces the view tree, and bind resolves each required child by id in
 * declaration order. The private constructor stores the children only after every lookup has
 * succeeded. Failure surfaces as a NullPointerException whose message carries the resource name of
 * the first id not found.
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

public final class EventDotStatusCellBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was searched for the eight children.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textViewDuration;

  @NonNull
  public final MaterialTextView textViewEngineHours;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewNotes;

  @NonNull
  public final MaterialTextView textViewOdometer;

  @NonNull
  public final MaterialTextView textViewOrigin;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewTime;

  /**
   * Callable only from bind, which guarantees all eight arguments are non-null views of the
   * declared class.
   */
  private EventDotStatusCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textViewDuration, @NonNull MaterialTextView textViewEngineHours,
      @NonNull MaterialTextView textViewLocation, @NonNull MaterialTextView textViewNotes,
      @NonNull MaterialTextView textViewOdometer, @NonNull MaterialTextView textViewOrigin,
      @NonNull MaterialTextView textViewStatus, @NonNull MaterialTextView textViewTime) {
    this.rootView = rootView;
    this.textViewDuration = textViewDuration;
    this.textViewEngineHours = textViewEngineHours;
    this.textViewLocation = textViewLocation;
    this.textViewNotes = textViewNotes;
    this.textViewOdometer = textViewOdometer;
    this.textViewOrigin = textViewOrigin;
    this.textViewStatus = textViewStatus;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDotStatusCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDotStatusCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's root rather than parent, which bind
    // requires. The view is then added by hand when attachToParent is true, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.event_dot_status_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDotStatusCellBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on a miss, the break leaves it pointing at exactly
      // that view; textViewDuration is tried first and textViewTime last.
      id = R.id.textViewDuration;
      MaterialTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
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

      id = R.id.textViewOrigin;
      MaterialTextView textViewOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrigin == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must also be a MaterialCardView, or this cast throws
      // ClassCastException.
      return new EventDotStatusCellBinding((MaterialCardView) rootView, textViewDuration,
          textViewEngineHours, textViewLocation, textViewNotes, textViewOdometer, textViewOrigin,
          textViewStatus, textViewTime);
    }
    // For example, with the first six views found but textViewStatus absent, id equals
    // R.id.textViewStatus and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
