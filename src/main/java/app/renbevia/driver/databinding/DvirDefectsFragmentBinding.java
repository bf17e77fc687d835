/*
 * Gives typed access to the save button and the defects RecyclerView of the dvir_defects_fragment
 * layout. Both inflate overloads build the view tree and pass its root to bind, which can also be
 * called on a tree inflated elsewhere. bind confirms that each required child exists before it
 * constructs the binding, so an instance never holds a null view.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

public final class DvirDefectsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlueStartButton buttonDefectSave;

  @NonNull
  public final RecyclerView recyclerViewDefects;

  private DvirDefectsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlueStartButton buttonDefectSave, @NonNull RecyclerView recyclerViewDefects) {
    this.rootView = rootView;
    this.buttonDefectSave = buttonDefectSave;
    this.recyclerViewDefects = recyclerViewDefects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirDefectsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters here, because the inflater is told not to attach.
   * Attaching happens through addView, which throws if attachToParent is true and parent is null.
   */
  @NonNull
  public static DvirDefectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dvir_defects_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirDefectsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_defect_save;
      BlueStartButton buttonDefectSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonDefectSave == null) {
        break missingId;
      }

      id = R.id.recyclerViewDefects;
      RecyclerView recyclerViewDefects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDefects == null) {
        break missingId;
      }

      return new DvirDefectsFragmentBinding((ConstraintLayout) rootView, buttonDefectSave,
          recyclerViewDefects);
    }
    // Reached only by a break, with id holding the first lookup that returned null; for example,
    // button_defect_save when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
