/*
 * Binds the event_dot_log_cell layout, a MaterialCardView root with five MaterialTextView
 * children. bind searches the root's descendants for each of the five ids and breaks out at the
 * first one that is missing. Otherwise it passes all five to the private constructor. inflate is
 * the usual entry point and ends in the same bind call, so both paths share one set of checks.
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

public final class EventDotLogCellBinding implements ViewBinding {
  /**
   * Held so getRoot can return exactly the view bind was given.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewNotes;

  @NonNull
  public final MaterialTextView textViewOrigin;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewTime;

  private EventDotLogCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textViewLocation, @NonNull MaterialTextView textViewNotes,
      @NonNull MaterialTextView textViewOrigin, @NonNull MaterialTextView textViewStatus,
      @NonNull MaterialTextView textViewTime) {
    this.rootView = rootView;
    this.textViewLocation = textViewLocation;
    this.textViewNotes = textViewNotes;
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
  public static EventDotLogCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attach, and no parent layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDotLogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's own root, which is what bind needs;
    // attaching follows only when asked.
    View root = inflater.inflate(R.layout.event_dot_log_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDotLogCellBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // textViewLocation is checked first; when it and textViewNotes are both absent, only
      // textViewLocation appears in the exception.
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

      // Every lookup above returned a view, so no argument can be null; a root of another class
      // fails the cast with ClassCastException.
      return new EventDotLogCellBinding((MaterialCardView) rootView, textViewLocation, textViewNotes,
          textViewOrigin, textViewStatus, textViewTime);
    }
    // Only a break lands here, so id names the missing view; the message is the fixed prefix plus
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
