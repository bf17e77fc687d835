/*
 * Binds the driver assigned fragment layout, exposing the remove button, content layout, progress
 * bar and two DriverView panels, one for the driver and one for the co-driver. inflate builds the
 * tree and calls bind, which checks the children in order and then calls the private constructor.
 * The container field is not looked up: it is the root itself, so getRoot() and container return
 * the same FrameLayout. A missing child makes bind throw with that child's resource name.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;
import app.renbevia.driver.base.components.DriverView;

public final class DriverAssignedFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlueStartButton buttonRemove;

  /**
   * The same object as rootView. Changing this view changes the root of the whole fragment layout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DriverView viewCoDriver;

  @NonNull
  public final DriverView viewDriver;

  private DriverAssignedFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BlueStartButton buttonRemove, @NonNull FrameLayout container,
      @NonNull LinearLayout layoutContent, @NonNull ProgressBar progress,
      @NonNull DriverView viewCoDriver, @NonNull DriverView viewDriver) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.container = container;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.viewCoDriver = viewCoDriver;
    this.viewDriver = viewDriver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverAssignedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are dropped, so the caller must supply
    // LayoutParams if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverAssignedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_assigned_fragment, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverAssignedFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonRemove;
      BlueStartButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // The container is taken from the root rather than found by id, because the children search
      // in ViewBindings does not match the root view itself. Moving this line before
      // buttonRemove's check would change nothing, since a cast never breaks to missingId.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // R.id.progress is a shared constant also used by the driver list layout, but the search
      // runs only under this rootView, so only this layout's bar is found.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewCoDriver;
      DriverView viewCoDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewCoDriver == null) {
        break missingId;
      }

      id = R.id.viewDriver;
      DriverView viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as container, so both fields refer to one
      // view.
      return new DriverAssignedFragmentBinding((FrameLayout) rootView, buttonRemove, container,
          layoutContent, progress, viewCoDriver, viewDriver);
    }
    // id names the last lookup tried, which is the first child found missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
