/*
 * Gives typed access to the fourteen child views of the edit_event_fragment layout under a
 * NestedScrollView root: MaterialButtons, EditTexts, a RecyclerView, text views, a LinearLayout
 * row and a BlueStartButton. inflate builds the tree and passes it to bind, which can also wrap a
 * tree inflated elsewhere. bind looks up every child in a fixed order and either returns a binding
 * with all fields non-null or throws naming the first absent view, so a partly filled binding
 * never reaches a caller.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class EditEventFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind assigns the view found under buttonChangeVehicle to this LinearLayout field, so the
   * layout must put that id on a LinearLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonChangeVehicle;

  @NonNull
  public final MaterialButton buttonDuration;

  @NonNull
  public final MaterialButton buttonOffDuty;

  @NonNull
  public final MaterialButton buttonOnDuty;

  @NonNull
  public final MaterialButton buttonPersonalUse;

  @NonNull
  public final BlueStartButton buttonSaveChanges;

  @NonNull
  public final MaterialButton buttonSleeper;

  @NonNull
  public final MaterialButton buttonStartTime;

  @NonNull
  public final MaterialButton buttonYardMove;

  @NonNull
  public final EditText editTextLocation;

  @NonNull
  public final EditText editTextNotes;

  @NonNull
  public final RecyclerView recyclerViewNotes;

  @NonNull
  public final MaterialTextView tvEditModeError;

  @NonNull
  public final MaterialTextView tvSelectedVehicle;

  /**
   * Private, so the only way to obtain an instance is bind, which passes the views in the same
   * order as the fields are declared.
   */
  private EditEventFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout buttonChangeVehicle, @NonNull MaterialButton buttonDuration,
      @NonNull MaterialButton buttonOffDuty, @NonNull MaterialButton buttonOnDuty,
      @NonNull MaterialButton buttonPersonalUse, @NonNull BlueStartButton buttonSaveChanges,
      @NonNull MaterialButton buttonSleeper, @NonNull MaterialButton buttonStartTime,
      @NonNull MaterialButton buttonYardMove, @NonNull EditText editTextLocation,
      @NonNull EditText editTextNotes, @NonNull RecyclerView recyclerViewNotes,
      @NonNull MaterialTextView tvEditModeError, @NonNull MaterialTextView tvSelectedVehicle) {
    this.rootView = rootView;
    this.buttonChangeVehicle = buttonChangeVehicle;
    this.buttonDuration = buttonDuration;
    this.buttonOffDuty = buttonOffDuty;
    this.buttonOnDuty = buttonOnDuty;
    this.buttonPersonalUse = buttonPersonalUse;
    this.buttonSaveChanges = buttonSaveChanges;
    this.buttonSleeper = buttonSleeper;
    this.buttonStartTime = buttonStartTime;
    this.buttonYardMove = buttonYardMove;
    this.editTextLocation = editTextLocation;
    this.editTextNotes = editTextNotes;
    this.recyclerViewNotes = recyclerViewNotes;
    this.tvEditModeError = tvEditModeError;
    this.tvSelectedVehicle = tvSelectedVehicle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root has no container layout parameters until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added after inflation,
    // which throws on a null parent.
    View root = inflater.inflate(R.layout.edit_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEventFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Fourteen lookups run in declaration order, and id is overwritten before each one, so after a
    // break it holds the first missing view. For example, with buttonOnDuty absent, the three
    // earlier lookups succeed and the message names buttonOnDuty even if later views are also
    // absent.
    missingId: {
      id = R.id.buttonChangeVehicle;
      LinearLayout buttonChangeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeVehicle == null) {
        break missingId;
      }

      id = R.id.buttonDuration;
      MaterialButton buttonDuration = ViewBindings.findChildViewById(rootView, id);
      if (buttonDuration == null) {
        break missingId;
      }

      id = R.id.buttonOffDuty;
      MaterialButton buttonOffDuty = ViewBindings.findChildViewById(rootView, id);
      if (buttonOffDuty == null) {
        break missingId;
      }

      id = R.id.buttonOnDuty;
      MaterialButton buttonOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnDuty == null) {
        break missingId;
      }

      id = R.id.buttonPersonalUse;
      MaterialButton buttonPersonalUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalUse == null) {
        break missingId;
      }

      id = R.id.buttonSaveChanges;
      BlueStartButton buttonSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveChanges == null) {
        break missingId;
      }

      id = R.id.buttonSleeper;
      MaterialButton buttonSleeper = ViewBindings.findChildViewById(rootView, id);
      if (buttonSleeper == null) {
        break missingId;
      }

      id = R.id.buttonStartTime;
      MaterialButton buttonStartTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartTime == null) {
        break missingId;
      }

      id = R.id.buttonYardMove;
      MaterialButton buttonYardMove = ViewBindings.findChildViewById(rootView, id);
      if (buttonYardMove == null) {
        break missingId;
      }

      id = R.id.editTextLocation;
      EditText editTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocation == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      EditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotes;
      RecyclerView recyclerViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotes == null) {
        break missingId;
      }

      // These two lookups succeed only if the layout uses the ids tv_editModeError and
      // tv_selectedVehicle, not the camelCase field names.
      id = R.id.tv_editModeError;
      MaterialTextView tvEditModeError = ViewBindings.findChildViewById(rootView, id);
      if (tvEditModeError == null) {
        break missingId;
      }

      id = R.id.tv_selectedVehicle;
      MaterialTextView tvSelectedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedVehicle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // NestedScrollView, and that check runs only after all children have been found.
      return new EditEventFragmentBinding((NestedScrollView) rootView, buttonChangeVehicle,
          buttonDuration, buttonOffDuty, buttonOnDuty, buttonPersonalUse, buttonSaveChanges,
          buttonSleeper, buttonStartTime, buttonYardMove, editTextLocation, editTextNotes,
          recyclerViewNotes, tvEditModeError, tvSelectedVehicle);
    }
    // Reached only by a break; getResourceName converts the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
