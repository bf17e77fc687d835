/*
 * Binds the date_info_fragment layout, rooted at a FrameLayout, to fifteen typed child references:
 * a LineChart, two RecyclerView lists, a ProgressBar and a DocView, along with the buttons, image
 * views and layouts around them. Either inflate overload builds the tree and hands it to bind, and
 * bind alone can wrap a tree inflated elsewhere. bind resolves every child in a fixed order and
 * constructs the binding only when all are present, so no public field is ever null. The first
 * missing id ends the call with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;
import app.renbevia.driver.base.components.DocView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DateInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its concrete FrameLayout type so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlueStartButton buttonCertify;

  @NonNull
  public final MaterialButton buttonSuggested;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final ShapeableImageView ivAddEvent;

  @NonNull
  public final ShapeableImageView ivListDefault;

  @NonNull
  public final ShapeableImageView ivListHos;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutViewType;

  @NonNull
  public final LinearLayout llSorting;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewEvents;

  @NonNull
  public final RecyclerView recyclerViewViolation;

  /**
   * Its lookup result is cast to LinearLayout, so the view with id rl_list_layout must be a
   * LinearLayout or a subclass, or else bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlListLayout;

  @NonNull
  public final MaterialTextView tvEventstxt;

  @NonNull
  public final DocView viewDoc;

  private DateInfoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BlueStartButton buttonCertify, @NonNull MaterialButton buttonSuggested,
      @NonNull LineChart chart1, @NonNull ShapeableImageView ivAddEvent,
      @NonNull ShapeableImageView ivListDefault, @NonNull ShapeableImageView ivListHos,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutViewType,
      @NonNull LinearLayout llSorting, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewEvents, @NonNull RecyclerView recyclerViewViolation,
      @NonNull LinearLayout rlListLayout, @NonNull MaterialTextView tvEventstxt,
      @NonNull DocView viewDoc) {
    this.rootView = rootView;
    this.buttonCertify = buttonCertify;
    this.buttonSuggested = buttonSuggested;
    this.chart1 = chart1;
    this.ivAddEvent = ivAddEvent;
    this.ivListDefault = ivListDefault;
    this.ivListHos = ivListHos;
    this.layoutContent = layoutContent;
    this.layoutViewType = layoutViewType;
    this.llSorting = llSorting;
    this.progress = progress;
    this.recyclerViewEvents = recyclerViewEvents;
    this.recyclerViewViolation = recyclerViewViolation;
    this.rlListLayout = rlListLayout;
    this.tvEventstxt = tvEventstxt;
    this.viewDoc = viewDoc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has no parent and no layout params from one, so the caller adds
    // getRoot to a container itself to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching, so the inflater only borrows the parent's
    // layout params and addView below does the attaching. attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.date_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block lets each failed check jump straight to the shared error path. If all
    // fifteen lookups succeed, the return inside the block means that path is never reached.
    missingId: {
      id = R.id.buttonCertify;
      BlueStartButton buttonCertify = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertify == null) {
        break missingId;
      }

      id = R.id.buttonSuggested;
      MaterialButton buttonSuggested = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggested == null) {
        break missingId;
      }

      id = R.id.chart1;
      // The lookup is typed by the assignment: a view with id chart1 that is not a LineChart
      // throws ClassCastException here rather than being reported as missing.
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.iv_addEvent;
      ShapeableImageView ivAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEvent == null) {
        break missingId;
      }

      id = R.id.iv_list_default;
      ShapeableImageView ivListDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivListDefault == null) {
        break missingId;
      }

      id = R.id.iv_list_hos;
      ShapeableImageView ivListHos = ViewBindings.findChildViewById(rootView, id);
      if (ivListHos == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutViewType;
      LinearLayout layoutViewType = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewType == null) {
        break missingId;
      }

      id = R.id.ll_sorting;
      LinearLayout llSorting = ViewBindings.findChildViewById(rootView, id);
      if (llSorting == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerViewEvents;
      RecyclerView recyclerViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEvents == null) {
        break missingId;
      }

      id = R.id.recyclerViewViolation;
      RecyclerView recyclerViewViolation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewViolation == null) {
        break missingId;
      }

      id = R.id.rl_list_layout;
      LinearLayout rlListLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlListLayout == null) {
        break missingId;
      }

      id = R.id.tv_eventstxt;
      MaterialTextView tvEventstxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEventstxt == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      // This is the last lookup, so a missing viewDoc is reported only when all fourteen earlier
      // children exist. With several absent, the earliest in this order wins.
      DocView viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, and the FrameLayout cast on the root runs
      // only after every child is found.
      return new DateInfoFragmentBinding((FrameLayout) rootView, buttonCertify, buttonSuggested,
          chart1, ivAddEvent, ivListDefault, ivListHos, layoutContent, layoutViewType, llSorting,
          progress, recyclerViewEvents, recyclerViewViolation, rlListLayout, tvEventstxt, viewDoc);
    }
    // id holds the id of the lookup that failed, for example R.id.progress if the nine lookups
    // before it succeeded and it returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
