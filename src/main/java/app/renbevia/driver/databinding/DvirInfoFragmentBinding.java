/*
 * Gives typed access to the delete button and seven text views of the dvir_info_fragment layout,
 * whose root is a NestedScrollView. The inflate overloads create the tree and hand it to bind,
 * which can also wrap a tree that is already inflated. bind finds the eight children one at a time
 * in a fixed order and stops at the first absent one, throwing with that view's resource name. A
 * returned binding therefore has every field set, and callers need no null checks.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textview.MaterialTextView;

public final class DvirInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BlueStartButton buttonDelete;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewOdometer;

  @NonNull
  public final MaterialTextView textViewTime;

  @NonNull
  public final MaterialTextView textViewTrailer;

  @NonNull
  public final MaterialTextView textViewTrailerDefects;

  @NonNull
  public final MaterialTextView textViewVehicle;

  @NonNull
  public final MaterialTextView textViewVehicleDefects;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DvirInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BlueStartButton buttonDelete, @NonNull MaterialTextView textViewLocation,
      @NonNull MaterialTextView textViewOdometer, @NonNull MaterialTextView textViewTime,
      @NonNull MaterialTextView textViewTrailer, @NonNull MaterialTextView textViewTrailerDefects,
      @NonNull MaterialTextView textViewVehicle, @NonNull MaterialTextView textViewVehicleDefects) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.textViewLocation = textViewLocation;
    this.textViewOdometer = textViewOdometer;
    this.textViewTime = textViewTime;
    this.textViewTrailer = textViewTrailer;
    this.textViewTrailerDefects = textViewTrailerDefects;
    this.textViewVehicle = textViewVehicle;
    this.textViewVehicleDefects = textViewVehicleDefects;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. When attachToParent is true the root is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dvir_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so after a break id names exactly the view that
    // failed. If both textViewTime and textViewTrailer were absent, only textViewTime would be
    // reported.
    missingId: {
      id = R.id.buttonDelete;
      BlueStartButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      MaterialTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewOdometer;
      MaterialTextView textViewOdometer = ViewBindings.findChildViewById(rootView, id);
      if (textViewOdometer == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTrailer;
      MaterialTextView textViewTrailer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailer == null) {
        break missingId;
      }

      id = R.id.textViewTrailerDefects;
      MaterialTextView textViewTrailerDefects = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerDefects == null) {
        break missingId;
      }

      id = R.id.textViewVehicle;
      MaterialTextView textViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicle == null) {
        break missingId;
      }

      id = R.id.textViewVehicleDefects;
      MaterialTextView textViewVehicleDefects = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleDefects == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's top view is not a
      // NestedScrollView.
      return new DvirInfoFragmentBinding((NestedScrollView) rootView, buttonDelete, textViewLocation,
          textViewOdometer, textViewTime, textViewTrailer, textViewTrailerDefects, textViewVehicle,
          textViewVehicleDefects);
    }
    // Runs only after a break; the root's resources map the numeric id back to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
