/*
 * Binds the event_simple_cell layout, a LinearLayout root holding five MaterialTextView views and
 * one plain View. inflate produces the tree and hands its root to bind, which looks up each of the
 * six children by id. bind stops at the first absent child with a NullPointerException and
 * otherwise builds the instance through the private constructor. Unlike the card-based bindings,
 * getRoot here returns a LinearLayout.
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

import com.google.android.material.textview.MaterialTextView;

public final class EventSimpleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView buttonEdit;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewDuration;

  @NonNull
  public final MaterialTextView textViewNote;

  @NonNull
  public final MaterialTextView textViewStatus;

  /**
   * Typed as plain View, so bind accepts any view class under viewStatusColor.
   */
  @NonNull
  public final View viewStatusColor;

  private EventSimpleCellBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView buttonEdit, @NonNull MaterialTextView textViewDate,
      @NonNull MaterialTextView textViewDuration, @NonNull MaterialTextView textViewNote,
      @NonNull MaterialTextView textViewStatus, @NonNull View viewStatusColor) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.textViewDate = textViewDate;
    this.textViewDuration = textViewDuration;
    this.textViewNote = textViewNote;
    this.textViewStatus = textViewStatus;
    this.viewStatusColor = viewStatusColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSimpleCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSimpleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root here only because attach is false. The optional addView
    // below then attaches it, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.event_simple_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSimpleCellBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.buttonEdit;
      // The MaterialTextView type is enforced at this assignment, so a different view class under
      // buttonEdit throws ClassCastException rather than counting as missing.
      MaterialTextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      MaterialTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      MaterialTextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.viewStatusColor;
      View viewStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusColor == null) {
        break missingId;
      }

      // All six were found; a root that is not a LinearLayout fails this cast.
      return new EventSimpleCellBinding((LinearLayout) rootView, buttonEdit, textViewDate,
          textViewDuration, textViewNote, textViewStatus, viewStatusColor);
    }
    // id holds the first failed lookup; for example, if only viewStatusColor is missing, the
    // message names viewStatusColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
