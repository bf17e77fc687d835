/*
 * Binds the driver_selected_fragment layout. It either inflates the layout or takes a view that is
 * already inflated, then looks up thirteen required descendants by id and keeps them as final
 * fields beside a LinearLayout root. Both inflate overloads end in bind, and the private
 * constructor only stores references, so each instance comes from bind after every lookup has
 * succeeded. If a child is missing, bind stops at the first absent id in the order the lookups are
 * written and throws with that id's resource name, so no instance with a null field is returned.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DriverSelectedFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It stays private and is reached through getRoot. bind fills it
   * by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once by the constructor to the descendant found under
   * the matching id. bind checks every one for null before construction.
   */
  @NonNull
  public final BlueStartButton buttonRemove;

  @NonNull
  public final BlueStartButton buttonSwitch;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ShapeableImageView ivSearch;

  @NonNull
  public final LinearLayout llViewDriver;

  @NonNull
  public final LinearLayout lldropdownView;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final LinearLayout lytDriverList;

  @NonNull
  public final LinearLayout lytSelectedDriver;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSpinnerList;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvSubtitle;

  /**
   * Private, so outside code gets instances only through bind. The argument order must match the
   * call in bind: the five LinearLayout parameters and the pairs of BlueStartButton and
   * MaterialTextView parameters would swap silently if reordered, because the compiler cannot tell
   * same-typed arguments apart.
   */
  private DriverSelectedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BlueStartButton buttonRemove, @NonNull BlueStartButton buttonSwitch,
      @NonNull TextInputEditText etSearch, @NonNull ShapeableImageView ivSearch,
      @NonNull LinearLayout llViewDriver, @NonNull LinearLayout lldropdownView,
      @NonNull LinearLayout lytContent, @NonNull LinearLayout lytDriverList,
      @NonNull LinearLayout lytSelectedDriver, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvSpinnerList, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.buttonSwitch = buttonSwitch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llViewDriver = llViewDriver;
    this.lldropdownView = lldropdownView;
    this.lytContent = lytContent;
    this.lytDriverList = lytDriverList;
    this.lytSelectedDriver = lytSelectedDriver;
    this.progress = progress;
    this.rvSpinnerList = rvSpinnerList;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, so the public fields are all descendants of this
    // object.
    return rootView;
  }

  @NonNull
  public static DriverSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout_* attributes
    // on the layout's top element are not applied until the view is added to a container that
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSelectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root. Because
    // attachToRoot is false, the call returns the layout's own root rather than the parent, which
    // is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.driver_selected_fragment, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSelectedFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that was not
      // found. For example, if tv_name is absent, the lookups from buttonRemove through
      // rvSpinnerList succeed, id holds R.id.tv_name, and the message names it.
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

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ShapeableImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_viewDriver;
      LinearLayout llViewDriver = ViewBindings.findChildViewById(rootView, id);
      if (llViewDriver == null) {
        break missingId;
      }

      id = R.id.lldropdownView;
      LinearLayout lldropdownView = ViewBindings.findChildViewById(rootView, id);
      if (lldropdownView == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.lyt_driverList;
      LinearLayout lytDriverList = ViewBindings.findChildViewById(rootView, id);
      if (lytDriverList == null) {
        break missingId;
      }

      id = R.id.lyt_selectedDriver;
      LinearLayout lytSelectedDriver = ViewBindings.findChildViewById(rootView, id);
      if (lytSelectedDriver == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_spinner_list;
      RecyclerView rvSpinnerList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpinnerList == null) {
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

      return new DriverSelectedFragmentBinding((LinearLayout) rootView, buttonRemove, buttonSwitch,
          etSearch, ivSearch, llViewDriver, lldropdownView, lytContent, lytDriverList,
          lytSelectedDriver, progress, rvSpinnerList, tvName, tvSubtitle);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
