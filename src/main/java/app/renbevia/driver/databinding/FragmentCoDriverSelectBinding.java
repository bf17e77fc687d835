/*
 * Gives callers typed fields for the co-driver selection screen layout: two buttons, two nested
 * LinearLayoutCompat containers, a progress bar and two text views. Both inflate methods end in
 * bind, which looks up the seven children in a fixed order. It throws on the first missing one, so
 * a returned binding never holds a null field. The root must itself be a LinearLayoutCompat, since
 * bind casts it.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentCoDriverSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BlueStartButton buttonRemove;

  @NonNull
  public final BlueStartButton buttonSwitch;

  /**
   * Found by id below the root, so this container and llParentLayout are distinct from rootView
   * even though all three share a type.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llParentLayout;

  /**
   * Required like every other child, so a layout variant without the progress bar makes bind throw
   * rather than return a binding.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvSubtitle;

  private FragmentCoDriverSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BlueStartButton buttonRemove, @NonNull BlueStartButton buttonSwitch,
      @NonNull LinearLayoutCompat llMain, @NonNull LinearLayoutCompat llParentLayout,
      @NonNull ProgressBar progress, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.buttonSwitch = buttonSwitch;
    this.llMain = llMain;
    this.llParentLayout = llParentLayout;
    this.progress = progress;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoDriverSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoDriverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root manually when requested; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_co_driver_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoDriverSelectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Each id is stored before its lookup so the code after the block can report exactly which
      // one failed.
      id = R.id.buttonRemove;
      BlueStartButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.buttonSwitch;
      BlueStartButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_parentLayout;
      LinearLayoutCompat llParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llParentLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; a non-LinearLayoutCompat root throws
      // ClassCastException here.
      return new FragmentCoDriverSelectBinding((LinearLayoutCompat) rootView, buttonRemove,
          buttonSwitch, llMain, llParentLayout, progress, tvName, tvSubtitle);
    }
    // Maps the failing id to its resource name, so a missing tv_subtitle is reported by that name
    // and not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
