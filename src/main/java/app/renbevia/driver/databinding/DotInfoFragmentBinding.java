/*
 * Holds typed references to the views of the dot_info_fragment layout: a FrameLayout root, a
 * LineChart, a NestedScrollView, four MaterialTextView fields, a ProgressBar, two
 * NonScrollableRecyclerView fields and twenty-one DotInfoView fields. An instance comes from
 * inflate, which inflates the layout and can add its root to a parent, or from bind on a root
 * inflated elsewhere. Both paths end in bind, the only caller of the private constructor. bind
 * looks up each child by id in a fixed order and throws at the first one absent, so every public
 * field on an existing instance is set and non-null. The fields are final, so a binding stays tied
 * to the one view tree it was built from.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.DotInfoView;
import app.renbevia.driver.base.components.NonScrollableRecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textview.MaterialTextView;

public final class DotInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is FrameLayout because bind casts the root
   * to FrameLayout before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a root that contains none of the bound children reports chart1's
   * id as the missing one.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView displayedOn;

  /**
   * One of two NonScrollableRecyclerView fields; bind matches them only by id, because their
   * shared type cannot tell them apart.
   */
  @NonNull
  public final NonScrollableRecyclerView eventLogsRV;

  @NonNull
  public final MaterialTextView logDateTV;

  /**
   * Required like every other field: a layout variant without this ProgressBar makes bind throw
   * instead of leaving the field null.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NonScrollableRecyclerView recyclerViewVehicle;

  @NonNull
  public final MaterialTextView tvDailyLog;

  /**
   * First of the twenty-one DotInfoView fields; since they share one type, only the id passed to
   * each lookup and the argument order in the constructor call decide which field each view lands
   * in.
   */
  @NonNull
  public final DotInfoView view24Hour;

  @NonNull
  public final DotInfoView viewCarrier;

  @NonNull
  public final DotInfoView viewCertified;

  @NonNull
  public final DotInfoView viewCoDriverId;

  @NonNull
  public final DotInfoView viewCoDriverName;

  @NonNull
  public final DotInfoView viewDLHash;

  @NonNull
  public final DotInfoView viewDataDiagnostics;

  @NonNull
  public final DotInfoView viewDlState;

  @NonNull
  public final DotInfoView viewDriverId;

  @NonNull
  public final DotInfoView viewDriverName;

  @NonNull
  public final DotInfoView viewDriverStatus;

  @NonNull
  public final DotInfoView viewELDProvider;

  @NonNull
  public final DotInfoView viewELdMalfunction;

  @NonNull
  public final DotInfoView viewEldId;

  @NonNull
  public final DotInfoView viewHomeTerminal;

  @NonNull
  public final DotInfoView viewLocation;

  @NonNull
  public final DotInfoView viewMainOffice;

  @NonNull
  public final DotInfoView viewShipping;

  @NonNull
  public final DotInfoView viewStoredEvents;

  @NonNull
  public final DotInfoView viewTimeZone;

  @NonNull
  public final DotInfoView viewTrailers;

  /**
   * Private, so bind is the only way in, and it calls this only after all thirty lookups have
   * returned non-null views. Most parameters share the type DotInfoView, so swapping two arguments
   * in bind's call would still compile but put views into the wrong fields.
   */
  private DotInfoFragmentBinding(@NonNull FrameLayout rootView, @NonNull LineChart chart1,
      @NonNull NestedScrollView contentView, @NonNull MaterialTextView descriptionTv,
      @NonNull MaterialTextView displayedOn, @NonNull NonScrollableRecyclerView eventLogsRV,
      @NonNull MaterialTextView logDateTV, @NonNull ProgressBar progress,
      @NonNull NonScrollableRecyclerView recyclerViewVehicle, @NonNull MaterialTextView tvDailyLog,
      @NonNull DotInfoView view24Hour, @NonNull DotInfoView viewCarrier,
      @NonNull DotInfoView viewCertified, @NonNull DotInfoView viewCoDriverId,
      @NonNull DotInfoView viewCoDriverName, @NonNull DotInfoView viewDLHash,
      @NonNull DotInfoView viewDataDiagnostics, @NonNull DotInfoView viewDlState,
      @NonNull DotInfoView viewDriverId, @NonNull DotInfoView viewDriverName,
      @NonNull DotInfoView viewDriverStatus, @NonNull DotInfoView viewELDProvider,
      @NonNull DotInfoView viewELdMalfunction, @NonNull DotInfoView viewEldId,
      @NonNull DotInfoView viewHomeTerminal, @NonNull DotInfoView viewLocation,
      @NonNull DotInfoView viewMainOffice, @NonNull DotInfoView viewShipping,
      @NonNull DotInfoView viewStoredEvents, @NonNull DotInfoView viewTimeZone,
      @NonNull DotInfoView viewTrailers) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.contentView = contentView;
    this.descriptionTv = descriptionTv;
    this.displayedOn = displayedOn;
    this.eventLogsRV = eventLogsRV;
    this.logDateTV = logDateTV;
    this.progress = progress;
    this.recyclerViewVehicle = recyclerViewVehicle;
    this.tvDailyLog = tvDailyLog;
    this.view24Hour = view24Hour;
    this.viewCarrier = viewCarrier;
    this.viewCertified = viewCertified;
    this.viewCoDriverId = viewCoDriverId;
    this.viewCoDriverName = viewCoDriverName;
    this.viewDLHash = viewDLHash;
    this.viewDataDiagnostics = viewDataDiagnostics;
    this.viewDlState = viewDlState;
    this.viewDriverId = viewDriverId;
    this.viewDriverName = viewDriverName;
    this.viewDriverStatus = viewDriverStatus;
    this.viewELDProvider = viewELDProvider;
    this.viewELdMalfunction = viewELdMalfunction;
    this.viewEldId = viewEldId;
    this.viewHomeTerminal = viewHomeTerminal;
    this.viewLocation = viewLocation;
    this.viewMainOffice = viewMainOffice;
    this.viewShipping = viewShipping;
    this.viewStoredEvents = viewStoredEvents;
    this.viewTimeZone = viewTimeZone;
    this.viewTrailers = viewTrailers;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, letting callers use the root without a
   * cast; it is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root receives no layout parameters derived from a
   * parent and is left detached for the caller to place.
   */
  @NonNull
  public static DotInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because LayoutInflater
    // returns the parent rather than the inflated root when it attaches; the parent is still
    // passed so the root's layout parameters are built for that parent.
    View root = inflater.inflate(R.layout.dot_info_fragment, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds views with all thirty ids, so it can also bind a tree
   * inflated by other code.
   */
  @NonNull
  public static DotInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed; for example, if chart1 and contentView are found but description_tv is not, id
      // equals R.id.description_tv when the block is left.
      id = R.id.chart1;
      // The lookup is generic and the type comes from the assignment target, so a view with this
      // id but a class other than LineChart fails with a ClassCastException here rather than
      // returning null.
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.displayed_on;
      MaterialTextView displayedOn = ViewBindings.findChildViewById(rootView, id);
      if (displayedOn == null) {
        break missingId;
      }

      id = R.id.eventLogsRV;
      NonScrollableRecyclerView eventLogsRV = ViewBindings.findChildViewById(rootView, id);
      if (eventLogsRV == null) {
        break missingId;
      }

      id = R.id.logDateTV;
      MaterialTextView logDateTV = ViewBindings.findChildViewById(rootView, id);
      if (logDateTV == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerViewVehicle;
      NonScrollableRecyclerView recyclerViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVehicle == null) {
        break missingId;
      }

      id = R.id.tv_daily_log;
      MaterialTextView tvDailyLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyLog == null) {
        break missingId;
      }

      // From here on every lookup targets a DotInfoView, so a wrong id in any of these steps would
      // not show up as a type error.
      id = R.id.view24Hour;
      DotInfoView view24Hour = ViewBindings.findChildViewById(rootView, id);
      if (view24Hour == null) {
        break missingId;
      }

      id = R.id.viewCarrier;
      DotInfoView viewCarrier = ViewBindings.findChildViewById(rootView, id);
      if (viewCarrier == null) {
        break missingId;
      }

      id = R.id.viewCertified;
      DotInfoView viewCertified = ViewBindings.findChildViewById(rootView, id);
      if (viewCertified == null) {
        break missingId;
      }

      id = R.id.viewCoDriverId;
      DotInfoView viewCoDriverId = ViewBindings.findChildViewById(rootView, id);
      if (viewCoDriverId == null) {
        break missingId;
      }

      id = R.id.viewCoDriverName;
      DotInfoView viewCoDriverName = ViewBindings.findChildViewById(rootView, id);
      if (viewCoDriverName == null) {
        break missingId;
      }

      id = R.id.viewDLHash;
      DotInfoView viewDLHash = ViewBindings.findChildViewById(rootView, id);
      if (viewDLHash == null) {
        break missingId;
      }

      id = R.id.viewDataDiagnostics;
      DotInfoView viewDataDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (viewDataDiagnostics == null) {
        break missingId;
      }

      id = R.id.viewDlState;
      DotInfoView viewDlState = ViewBindings.findChildViewById(rootView, id);
      if (viewDlState == null) {
        break missingId;
      }

      id = R.id.viewDriverId;
      DotInfoView viewDriverId = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverId == null) {
        break missingId;
      }

      id = R.id.viewDriverName;
      DotInfoView viewDriverName = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverName == null) {
        break missingId;
      }

      id = R.id.viewDriverStatus;
      DotInfoView viewDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverStatus == null) {
        break missingId;
      }

      id = R.id.viewELDProvider;
      DotInfoView viewELDProvider = ViewBindings.findChildViewById(rootView, id);
      if (viewELDProvider == null) {
        break missingId;
      }

      id = R.id.viewELdMalfunction;
      DotInfoView viewELdMalfunction = ViewBindings.findChildViewById(rootView, id);
      if (viewELdMalfunction == null) {
        break missingId;
      }

      id = R.id.viewEldId;
      DotInfoView viewEldId = ViewBindings.findChildViewById(rootView, id);
      if (viewEldId == null) {
        break missingId;
      }

      id = R.id.viewHomeTerminal;
      DotInfoView viewHomeTerminal = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeTerminal == null) {
        break missingId;
      }

      id = R.id.viewLocation;
      DotInfoView viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewMainOffice;
      DotInfoView viewMainOffice = ViewBindings.findChildViewById(rootView, id);
      if (viewMainOffice == null) {
        break missingId;
      }

      id = R.id.viewShipping;
      DotInfoView viewShipping = ViewBindings.findChildViewById(rootView, id);
      if (viewShipping == null) {
        break missingId;
      }

      id = R.id.viewStoredEvents;
      DotInfoView viewStoredEvents = ViewBindings.findChildViewById(rootView, id);
      if (viewStoredEvents == null) {
        break missingId;
      }

      id = R.id.viewTimeZone;
      DotInfoView viewTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeZone == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, all twenty-nine earlier lookups succeeded and
      // the error names the viewTrailers id.
      id = R.id.viewTrailers;
      DotInfoView viewTrailers = ViewBindings.findChildViewById(rootView, id);
      if (viewTrailers == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws a ClassCastException if the root
      // passed to bind is not a FrameLayout.
      return new DotInfoFragmentBinding((FrameLayout) rootView, chart1, contentView, descriptionTv,
          displayedOn, eventLogsRV, logDateTV, progress, recyclerViewVehicle, tvDailyLog,
          view24Hour, viewCarrier, viewCertified, viewCoDriverId, viewCoDriverName, viewDLHash,
          viewDataDiagnostics, viewDlState, viewDriverId, viewDriverName, viewDriverStatus,
          viewELDProvider, viewELdMalfunction, viewEldId, viewHomeTerminal, viewLocation,
          viewMainOffice, viewShipping, viewStoredEvents, viewTimeZone, viewTrailers);
    }
    // Reached only through a break. The label and this local String share a name without clashing
    // because Java keeps labels in a separate namespace. getResourceName returns the id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull contract on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
