/*
 * Binds the dot_intro_fragment layout: a ScrollView root and three BlueStartButton fields. inflate
 * inflates the layout, optionally adds the root to a parent, then hands the root to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind returns a binding only when all three
 * buttons are found and otherwise throws, so a binding never holds a null field.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

public final class DotIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BlueStartButton buttonEmailLogs;

  @NonNull
  public final BlueStartButton buttonInspection;

  @NonNull
  public final BlueStartButton buttonTransfer;

  /**
   * Private; bind passes the buttons in the same order as its lookups, and since all three share
   * one type, a swapped argument would still compile while crossing the fields.
   */
  private DotIntroFragmentBinding(@NonNull ScrollView rootView,
      @NonNull BlueStartButton buttonEmailLogs, @NonNull BlueStartButton buttonInspection,
      @NonNull BlueStartButton buttonTransfer) {
    this.rootView = rootView;
    this.buttonEmailLogs = buttonEmailLogs;
    this.buttonInspection = buttonInspection;
    this.buttonTransfer = buttonTransfer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DotIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.dot_intro_fragment, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotIntroFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order sets which id is reported: with buttonInspection and buttonTransfer both
      // absent, the error names buttonInspection.
      id = R.id.buttonEmailLogs;
      BlueStartButton buttonEmailLogs = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmailLogs == null) {
        break missingId;
      }

      id = R.id.buttonInspection;
      BlueStartButton buttonInspection = ViewBindings.findChildViewById(rootView, id);
      if (buttonInspection == null) {
        break missingId;
      }

      id = R.id.buttonTransfer;
      BlueStartButton buttonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransfer == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, or a ClassCastException is thrown.
      return new DotIntroFragmentBinding((ScrollView) rootView, buttonEmailLogs, buttonInspection,
          buttonTransfer);
    }
    // Reached only after a break, when id holds the failing lookup's id; the resource name comes
    // back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
