/*
 * Collects the permission_activity layout's LinearLayout root, eight BlueStartButton children and
 * eight MaterialTextView children into one object, so callers read typed fields instead of
 * searching the view tree. An instance comes from bind, either directly or through an inflate
 * overload that inflates the layout and passes its root on. bind looks up all sixteen children in
 * a fixed order and either builds the instance through the private constructor or throws for the
 * first absent ID. Every field is final and set once, so a binding keeps pointing at the views of
 * the one tree it was bound to.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.textview.MaterialTextView;

public final class PermissionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field, like every one below, is non-null whenever an instance exists, because bind
   * returns only after all sixteen lookups succeed.
   */
  @NonNull
  public final BlueStartButton acceptAllPerm;

  @NonNull
  public final BlueStartButton btnBatteryStatus;

  @NonNull
  public final BlueStartButton btnBluetoothStatus;

  @NonNull
  public final BlueStartButton btnDNDStatus;

  @NonNull
  public final BlueStartButton btnLocationAlwaysStatus;

  @NonNull
  public final BlueStartButton btnLocationStatus;

  @NonNull
  public final BlueStartButton btnNotificationStatus;

  @NonNull
  public final BlueStartButton btnSettingsStatus;

  @NonNull
  public final MaterialTextView textViewPermission;

  @NonNull
  public final MaterialTextView tvBattery;

  @NonNull
  public final MaterialTextView tvBluetooth;

  @NonNull
  public final MaterialTextView tvDND;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvLocationAlways;

  @NonNull
  public final MaterialTextView tvNotification;

  @NonNull
  public final MaterialTextView tvSettings;

  /**
   * Parameters of the same type sit side by side, so an argument passed in the wrong position
   * still compiles and wires the wrong view to a field. The call in bind must keep this exact
   * order.
   */
  private PermissionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BlueStartButton acceptAllPerm, @NonNull BlueStartButton btnBatteryStatus,
      @NonNull BlueStartButton btnBluetoothStatus, @NonNull BlueStartButton btnDNDStatus,
      @NonNull BlueStartButton btnLocationAlwaysStatus,
      @NonNull BlueStartButton btnLocationStatus,
      @NonNull BlueStartButton btnNotificationStatus, @NonNull BlueStartButton btnSettingsStatus,
      @NonNull MaterialTextView textViewPermission, @NonNull MaterialTextView tvBattery,
      @NonNull MaterialTextView tvBluetooth, @NonNull MaterialTextView tvDND,
      @NonNull MaterialTextView tvLocation, @NonNull MaterialTextView tvLocationAlways,
      @NonNull MaterialTextView tvNotification, @NonNull MaterialTextView tvSettings) {
    this.rootView = rootView;
    this.acceptAllPerm = acceptAllPerm;
    this.btnBatteryStatus = btnBatteryStatus;
    this.btnBluetoothStatus = btnBluetoothStatus;
    this.btnDNDStatus = btnDNDStatus;
    this.btnLocationAlwaysStatus = btnLocationAlwaysStatus;
    this.btnLocationStatus = btnLocationStatus;
    this.btnNotificationStatus = btnNotificationStatus;
    this.btnSettingsStatus = btnSettingsStatus;
    this.textViewPermission = textViewPermission;
    this.tvBattery = tvBattery;
    this.tvBluetooth = tvBluetooth;
    this.tvDND = tvDND;
    this.tvLocation = tvLocation;
    this.tvLocationAlways = tvLocationAlways;
    this.tvNotification = tvNotification;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to the constructor, typed as LinearLayout
    // rather than plain View.
    return rootView;
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root; attaching
    // is done separately below. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.permission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set just before each lookup, and the block is left with break at the first null, so
    // after the block id still holds the failed ID. When every lookup succeeds, the return inside
    // the block means the code after it never runs.
    missingId: {
      // Checks run in alphabetical order of ID name. If both btnLocationStatus and tvSettings were
      // absent, only btnLocationStatus would be reported, and the tvSettings gap would surface
      // only after that one is restored.
      id = R.id.acceptAllPerm;
      // The generic lookup returns the declared type, so a view with this ID that is another class
      // throws ClassCastException instead of yielding null.
      BlueStartButton acceptAllPerm = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllPerm == null) {
        break missingId;
      }

      id = R.id.btnBatteryStatus;
      BlueStartButton btnBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnBatteryStatus == null) {
        break missingId;
      }

      id = R.id.btnBluetoothStatus;
      BlueStartButton btnBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.btnDNDStatus;
      BlueStartButton btnDNDStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDNDStatus == null) {
        break missingId;
      }

      id = R.id.btnLocationAlwaysStatus;
      BlueStartButton btnLocationAlwaysStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationAlwaysStatus == null) {
        break missingId;
      }

      id = R.id.btnLocationStatus;
      BlueStartButton btnLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationStatus == null) {
        break missingId;
      }

      id = R.id.btnNotificationStatus;
      BlueStartButton btnNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationStatus == null) {
        break missingId;
      }

      id = R.id.btnSettingsStatus;
      BlueStartButton btnSettingsStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsStatus == null) {
        break missingId;
      }

      id = R.id.textViewPermission;
      MaterialTextView textViewPermission = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermission == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      MaterialTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      MaterialTextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tvDND;
      MaterialTextView tvDND = ViewBindings.findChildViewById(rootView, id);
      if (tvDND == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAlways;
      MaterialTextView tvLocationAlways = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAlways == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      MaterialTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      MaterialTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout. The
      // argument order here must mirror the constructor's.
      return new PermissionActivityBinding((LinearLayout) rootView, acceptAllPerm,
          btnBatteryStatus, btnBluetoothStatus, btnDNDStatus, btnLocationAlwaysStatus,
          btnLocationStatus, btnNotificationStatus, btnSettingsStatus, textViewPermission, tvBattery,
          tvBluetooth, tvDND, tvLocation, tvLocationAlways, tvNotification, tvSettings);
    }
    // Turns id into its full resource name, which ends in id/ plus the entry, for example id/tvDND
    // for a missing tvDND. The message appends it after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
