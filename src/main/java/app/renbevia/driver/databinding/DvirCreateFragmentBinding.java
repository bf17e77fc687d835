/*
 * Binds the dvir_create_fragment layout, whose root is a NestedScrollView holding eleven required
 * descendants: MaterialTextViews, BlueStartButtons and one AppCompatEditText. Each inflate path
 * inflates without attaching, adds the view to the parent by hand when asked, and hands the root
 * to bind. bind looks up every descendant in a fixed order and builds the binding only when all
 * eleven are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textview.MaterialTextView;

public final class DvirCreateFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final, set once in the constructor, and known to be non-null because
   * bind checks each before construction.
   */
  @NonNull
  public final MaterialTextView addRemoveTrailer;

  @NonNull
  public final MaterialTextView addRemoveVehicle;

  @NonNull
  public final BlueStartButton cardViewCreate;

  @NonNull
  public final AppCompatEditText editTextTrailer;

  @NonNull
  public final MaterialTextView textViewLocation;

  @NonNull
  public final MaterialTextView textViewOdometer;

  @NonNull
  public final BlueStartButton textViewSafe;

  @NonNull
  public final MaterialTextView textViewTrailerDefects;

  @NonNull
  public final BlueStartButton textViewUnsafe;

  @NonNull
  public final MaterialTextView textViewVehicle;

  @NonNull
  public final MaterialTextView textViewVehicleDefects;

  /**
   * Private, so callers go through bind. Six MaterialTextView and three BlueStartButton parameters
   * sit among these, so the argument order here and in bind's call must stay matched, or views
   * would bind to the wrong fields without a compile error.
   */
  private DvirCreateFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView addRemoveTrailer, @NonNull MaterialTextView addRemoveVehicle,
      @NonNull BlueStartButton cardViewCreate, @NonNull AppCompatEditText editTextTrailer,
      @NonNull MaterialTextView textViewLocation, @NonNull MaterialTextView textViewOdometer,
      @NonNull BlueStartButton textViewSafe, @NonNull MaterialTextView textViewTrailerDefects,
      @NonNull BlueStartButton textViewUnsafe, @NonNull MaterialTextView textViewVehicle,
      @NonNull MaterialTextView textViewVehicleDefects) {
    this.rootView = rootView;
    this.addRemoveTrailer = addRemoveTrailer;
    this.addRemoveVehicle = addRemoveVehicle;
    this.cardViewCreate = cardViewCreate;
    this.editTextTrailer = editTextTrailer;
    this.textViewLocation = textViewLocation;
    this.textViewOdometer = textViewOdometer;
    this.textViewSafe = textViewSafe;
    this.textViewTrailerDefects = textViewTrailerDefects;
    this.textViewUnsafe = textViewUnsafe;
    this.textViewVehicle = textViewVehicle;
    this.textViewVehicleDefects = textViewVehicleDefects;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that bind received, so every public field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static DvirCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the NestedScrollView itself is returned and can be cast in bind.
    // Passing the parent here only gives the root matching layout params.
    View root = inflater.inflate(R.layout.dvir_create_fragment, parent, false);
    // Setting this to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirCreateFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup is preceded by setting id, so a break leaves id holding the absent view. For
      // example, if textViewOdometer is missing, the first five views are found, and the exception
      // names textViewOdometer even if later views are also absent.
      id = R.id.add_remove_trailer;
      MaterialTextView addRemoveTrailer = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveTrailer == null) {
        break missingId;
      }

      id = R.id.add_remove_vehicle;
      MaterialTextView addRemoveVehicle = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveVehicle == null) {
        break missingId;
      }

      id = R.id.cardViewCreate;
      BlueStartButton cardViewCreate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreate == null) {
        break missingId;
      }

      id = R.id.editTextTrailer;
      AppCompatEditText editTextTrailer = ViewBindings.findChildViewById(rootView, id);
      if (editTextTrailer == null) {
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

      id = R.id.textViewSafe;
      BlueStartButton textViewSafe = ViewBindings.findChildViewById(rootView, id);
      if (textViewSafe == null) {
        break missingId;
      }

      id = R.id.textViewTrailerDefects;
      MaterialTextView textViewTrailerDefects = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerDefects == null) {
        break missingId;
      }

      id = R.id.textViewUnsafe;
      BlueStartButton textViewUnsafe = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnsafe == null) {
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

      return new DvirCreateFragmentBinding((NestedScrollView) rootView, addRemoveTrailer,
          addRemoveVehicle, cardViewCreate, editTextTrailer, textViewLocation, textViewOdometer,
          textViewSafe, textViewTrailerDefects, textViewUnsafe, textViewVehicle,
          textViewVehicleDefects);
    }
    // getResourceName gives the id's full package:type/entry name. It throws
    // Resources.NotFoundException instead if the id is not part of these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
