/*
 * Holds typed references to every view of the eld_info_fragment layout: a ScrollView root with two
 * BlueStartButton controls, an EldConnectionStatusView and fifteen MaterialTextView fields named
 * for readings such as odometer, RPM, VIN and position. Either inflate path builds the tree and
 * passes its root to bind. bind resolves all eighteen children by id in declaration order and
 * builds the instance only when every one is found. A missing child stops the lookup at that point
 * and raises a NullPointerException naming it, so code holding an instance can use every field
 * without null checks.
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
import app.renbevia.driver.base.components.EldConnectionStatusView;

import com.google.android.material.textview.MaterialTextView;

public final class EldInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child fields are public and final so
   * callers read them directly.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BlueStartButton buttonEldMan;

  @NonNull
  public final BlueStartButton buttonFirmwareUpdate;

  /**
   * An app-specific view type; bind assigns the lookup result to this type, so the layout must
   * declare that class under connectionStatus or the assignment throws ClassCastException.
   */
  @NonNull
  public final EldConnectionStatusView connectionStatus;

  @NonNull
  public final MaterialTextView textViewBluetoothVersion;

  @NonNull
  public final MaterialTextView textViewDateTime;

  @NonNull
  public final MaterialTextView textViewEngineHours;

  @NonNull
  public final MaterialTextView textViewEvent;

  @NonNull
  public final MaterialTextView textViewFirmwareVersion;

  @NonNull
  public final MaterialTextView textViewHeading;

  @NonNull
  public final MaterialTextView textViewLatLong;

  @NonNull
  public final MaterialTextView textViewMac;

  @NonNull
  public final MaterialTextView textViewModel;

  @NonNull
  public final MaterialTextView textViewOdometer;

  @NonNull
  public final MaterialTextView textViewRPM;

  @NonNull
  public final MaterialTextView textViewSatStatus;

  @NonNull
  public final MaterialTextView textViewSerial;

  @NonNull
  public final MaterialTextView textViewVelocity;

  @NonNull
  public final MaterialTextView textViewVin;

  /**
   * Takes the root and the eighteen children in the order bind finds them. The argument list in
   * bind must keep this order, because fifteen parameters share the MaterialTextView type and a
   * swap would compile but wire the wrong view to a field.
   */
  private EldInfoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull BlueStartButton buttonEldMan, @NonNull BlueStartButton buttonFirmwareUpdate,
      @NonNull EldConnectionStatusView connectionStatus,
      @NonNull MaterialTextView textViewBluetoothVersion, @NonNull MaterialTextView textViewDateTime,
      @NonNull MaterialTextView textViewEngineHours, @NonNull MaterialTextView textViewEvent,
      @NonNull MaterialTextView textViewFirmwareVersion, @NonNull MaterialTextView textViewHeading,
      @NonNull MaterialTextView textViewLatLong, @NonNull MaterialTextView textViewMac,
      @NonNull MaterialTextView textViewModel, @NonNull MaterialTextView textViewOdometer,
      @NonNull MaterialTextView textViewRPM, @NonNull MaterialTextView textViewSatStatus,
      @NonNull MaterialTextView textViewSerial, @NonNull MaterialTextView textViewVelocity,
      @NonNull MaterialTextView textViewVin) {
    this.rootView = rootView;
    this.buttonEldMan = buttonEldMan;
    this.buttonFirmwareUpdate = buttonFirmwareUpdate;
    this.connectionStatus = connectionStatus;
    this.textViewBluetoothVersion = textViewBluetoothVersion;
    this.textViewDateTime = textViewDateTime;
    this.textViewEngineHours = textViewEngineHours;
    this.textViewEvent = textViewEvent;
    this.textViewFirmwareVersion = textViewFirmwareVersion;
    this.textViewHeading = textViewHeading;
    this.textViewLatLong = textViewLatLong;
    this.textViewMac = textViewMac;
    this.textViewModel = textViewModel;
    this.textViewOdometer = textViewOdometer;
    this.textViewRPM = textViewRPM;
    this.textViewSatStatus = textViewSatStatus;
    this.textViewSerial = textViewSerial;
    this.textViewVelocity = textViewVelocity;
    this.textViewVin = textViewVin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EldInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView is returned detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater builds layout params for that
    // parent but leaves attaching to the step below.
    View root = inflater.inflate(R.layout.eld_info_fragment, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so when a null check breaks out of this block,
    // id still holds the id of the first child that was not found.
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the first
      // absent one in this sequence is named.
      id = R.id.buttonEldMan;
      BlueStartButton buttonEldMan = ViewBindings.findChildViewById(rootView, id);
      if (buttonEldMan == null) {
        break missingId;
      }

      id = R.id.buttonFirmwareUpdate;
      BlueStartButton buttonFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      EldConnectionStatusView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.textViewBluetoothVersion;
      MaterialTextView textViewBluetoothVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewBluetoothVersion == null) {
        break missingId;
      }

      id = R.id.textViewDateTime;
      MaterialTextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textViewEngineHours;
      MaterialTextView textViewEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewEngineHours == null) {
        break missingId;
      }

      id = R.id.textViewEvent;
      MaterialTextView textViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvent == null) {
        break missingId;
      }

      id = R.id.textViewFirmwareVersion;
      MaterialTextView textViewFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.textViewHeading;
      MaterialTextView textViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeading == null) {
        break missingId;
      }

      id = R.id.textViewLatLong;
      MaterialTextView textViewLatLong = ViewBindings.findChildViewById(rootView, id);
      if (textViewLatLong == null) {
        break missingId;
      }

      id = R.id.textViewMac;
      MaterialTextView textViewMac = ViewBindings.findChildViewById(rootView, id);
      if (textViewMac == null) {
        break missingId;
      }

      id = R.id.textViewModel;
      MaterialTextView textViewModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewModel == null) {
        break missingId;
      }

      id = R.id.textViewOdometer;
      MaterialTextView textViewOdometer = ViewBindings.findChildViewById(rootView, id);
      if (textViewOdometer == null) {
        break missingId;
      }

      // For example, if textViewRPM were absent, the thirteen lookups before it succeed, id
      // becomes R.id.textViewRPM, this check breaks out, and the code after the block reports that
      // id.
      id = R.id.textViewRPM;
      MaterialTextView textViewRPM = ViewBindings.findChildViewById(rootView, id);
      if (textViewRPM == null) {
        break missingId;
      }

      id = R.id.textViewSatStatus;
      MaterialTextView textViewSatStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSatStatus == null) {
        break missingId;
      }

      id = R.id.textViewSerial;
      MaterialTextView textViewSerial = ViewBindings.findChildViewById(rootView, id);
      if (textViewSerial == null) {
        break missingId;
      }

      id = R.id.textViewVelocity;
      MaterialTextView textViewVelocity = ViewBindings.findChildViewById(rootView, id);
      if (textViewVelocity == null) {
        break missingId;
      }

      id = R.id.textViewVin;
      MaterialTextView textViewVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewVin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new EldInfoFragmentBinding((ScrollView) rootView, buttonEldMan, buttonFirmwareUpdate,
          connectionStatus, textViewBluetoothVersion, textViewDateTime, textViewEngineHours,
          textViewEvent, textViewFirmwareVersion, textViewHeading, textViewLatLong, textViewMac,
          textViewModel, textViewOdometer, textViewRPM, textViewSatStatus, textViewSerial,
          textViewVelocity, textViewVin);
    }
    // getResourceName yields a name of the form package:id/entry, so the message shows the
    // resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
