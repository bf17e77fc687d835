/*
 * Binds the settings_fragment layout, whose root is a ScrollView, to one object holding two
 * BlueStartButton fields and twenty-seven MaterialTextView fields. Both inflate overloads end in
 * bind, which looks up each of the 29 children under the root in a fixed order. bind throws a
 * NullPointerException naming the first ID it cannot find; otherwise it casts the root and passes
 * everything to the private constructor. Field names are camelCase forms of underscore IDs, so the
 * error text and the layout use the ID spelling, not the field name.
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

import com.google.android.material.textview.MaterialTextView;

public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null whenever an instance exists, as are all fields below, because bind constructs only
   * after all 29 lookups succeed.
   */
  @NonNull
  public final BlueStartButton refreshLogs;

  @NonNull
  public final BlueStartButton resetELD;

  /**
   * Comes from ID tv_battery_percentage; the same camelCase mapping gives every text view field's
   * name from its ID.
   */
  @NonNull
  public final MaterialTextView tvBatteryPercentage;

  @NonNull
  public final MaterialTextView tvBluetoothPermission;

  @NonNull
  public final MaterialTextView tvBluetoothSetting;

  @NonNull
  public final MaterialTextView tvCargoType;

  @NonNull
  public final MaterialTextView tvCarrier;

  @NonNull
  public final MaterialTextView tvCycleRule;

  @NonNull
  public final MaterialTextView tvDeviceTime;

  @NonNull
  public final MaterialTextView tvDndPermission;

  @NonNull
  public final MaterialTextView tvDriverlicense;

  @NonNull
  public final MaterialTextView tvEldConnection;

  @NonNull
  public final MaterialTextView tvEmail;

  /**
   * Its ID is tv_Et with a capital E, so the reference in bind has to keep that case.
   */
  @NonNull
  public final MaterialTextView tvEt;

  @NonNull
  public final MaterialTextView tvGpsPermission;

  @NonNull
  public final MaterialTextView tvHomeTrmnlAddress;

  @NonNull
  public final MaterialTextView tvId;

  @NonNull
  public final MaterialTextView tvLocationPermission;

  @NonNull
  public final MaterialTextView tvLocationSetting;

  @NonNull
  public final MaterialTextView tvMainOfficeaddress;

  @NonNull
  public final MaterialTextView tvManualDriving;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvNotificationPermission;

  @NonNull
  public final MaterialTextView tvPersonalConvey;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvResetHour;

  @NonNull
  public final MaterialTextView tvRestBreak;

  @NonNull
  public final MaterialTextView tvRestart;

  @NonNull
  public final MaterialTextView tvYardMove;

  /**
   * Twenty-seven MaterialTextView parameters run in a row, so swapping two arguments still
   * compiles but binds a field to the wrong text view. The call at the end of bind must follow
   * this order exactly.
   */
  private SettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull BlueStartButton refreshLogs, @NonNull BlueStartButton resetELD,
      @NonNull MaterialTextView tvBatteryPercentage,
      @NonNull MaterialTextView tvBluetoothPermission, @NonNull MaterialTextView tvBluetoothSetting,
      @NonNull MaterialTextView tvCargoType, @NonNull MaterialTextView tvCarrier,
      @NonNull MaterialTextView tvCycleRule, @NonNull MaterialTextView tvDeviceTime,
      @NonNull MaterialTextView tvDndPermission, @NonNull MaterialTextView tvDriverlicense,
      @NonNull MaterialTextView tvEldConnection, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvEt, @NonNull MaterialTextView tvGpsPermission,
      @NonNull MaterialTextView tvHomeTrmnlAddress, @NonNull MaterialTextView tvId,
      @NonNull MaterialTextView tvLocationPermission, @NonNull MaterialTextView tvLocationSetting,
      @NonNull MaterialTextView tvMainOfficeaddress, @NonNull MaterialTextView tvManualDriving,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvNotificationPermission,
      @NonNull MaterialTextView tvPersonalConvey, @NonNull MaterialTextView tvPhone,
      @NonNull MaterialTextView tvResetHour, @NonNull MaterialTextView tvRestBreak,
      @NonNull MaterialTextView tvRestart, @NonNull MaterialTextView tvYardMove) {
    this.rootView = rootView;
    this.refreshLogs = refreshLogs;
    this.resetELD = resetELD;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvBluetoothPermission = tvBluetoothPermission;
    this.tvBluetoothSetting = tvBluetoothSetting;
    this.tvCargoType = tvCargoType;
    this.tvCarrier = tvCarrier;
    this.tvCycleRule = tvCycleRule;
    this.tvDeviceTime = tvDeviceTime;
    this.tvDndPermission = tvDndPermission;
    this.tvDriverlicense = tvDriverlicense;
    this.tvEldConnection = tvEldConnection;
    this.tvEmail = tvEmail;
    this.tvEt = tvEt;
    this.tvGpsPermission = tvGpsPermission;
    this.tvHomeTrmnlAddress = tvHomeTrmnlAddress;
    this.tvId = tvId;
    this.tvLocationPermission = tvLocationPermission;
    this.tvLocationSetting = tvLocationSetting;
    this.tvMainOfficeaddress = tvMainOfficeaddress;
    this.tvManualDriving = tvManualDriving;
    this.tvName = tvName;
    this.tvNotificationPermission = tvNotificationPermission;
    this.tvPersonalConvey = tvPersonalConvey;
    this.tvPhone = tvPhone;
    this.tvResetHour = tvResetHour;
    this.tvRestBreak = tvRestBreak;
    this.tvRestart = tvRestart;
    this.tvYardMove = tvYardMove;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object passed to the constructor, typed as ScrollView so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater build the root's layout parameters
    // for that parent without adding it. Adding happens only below, and with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, and break leaves the block at the first null, so after
    // the block id names the view that failed. When all lookups succeed, the return inside the
    // block skips the code after it.
    missingId: {
      id = R.id.refreshLogs;
      // The generic lookup yields the declared type, so a view with this ID that is of another
      // class throws ClassCastException instead of giving null.
      BlueStartButton refreshLogs = ViewBindings.findChildViewById(rootView, id);
      if (refreshLogs == null) {
        break missingId;
      }

      id = R.id.resetELD;
      BlueStartButton resetELD = ViewBindings.findChildViewById(rootView, id);
      if (resetELD == null) {
        break missingId;
      }

      // From here the IDs use underscores while the variables use camelCase, so the reported name
      // is the underscore form, such as tv_battery_percentage.
      id = R.id.tv_battery_percentage;
      MaterialTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_permission;
      MaterialTextView tvBluetoothPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_setting;
      MaterialTextView tvBluetoothSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothSetting == null) {
        break missingId;
      }

      id = R.id.tv_cargo_type;
      MaterialTextView tvCargoType = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoType == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      MaterialTextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_cycle_rule;
      MaterialTextView tvCycleRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleRule == null) {
        break missingId;
      }

      id = R.id.tv_device_time;
      MaterialTextView tvDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTime == null) {
        break missingId;
      }

      id = R.id.tv_dnd_permission;
      MaterialTextView tvDndPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvDndPermission == null) {
        break missingId;
      }

      id = R.id.tv_driverlicense;
      MaterialTextView tvDriverlicense = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverlicense == null) {
        break missingId;
      }

      id = R.id.tv_eld_connection;
      MaterialTextView tvEldConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvEldConnection == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Order is alphabetical ignoring case, which is why tv_Et follows tv_email: m sorts before
      // t. If both were missing, tv_email would be reported.
      id = R.id.tv_Et;
      MaterialTextView tvEt = ViewBindings.findChildViewById(rootView, id);
      if (tvEt == null) {
        break missingId;
      }

      id = R.id.tv_gps_permission;
      MaterialTextView tvGpsPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsPermission == null) {
        break missingId;
      }

      id = R.id.tv_home_trmnl_address;
      MaterialTextView tvHomeTrmnlAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTrmnlAddress == null) {
        break missingId;
      }

      id = R.id.tv_id;
      MaterialTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_location_permission;
      MaterialTextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_location_setting;
      MaterialTextView tvLocationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSetting == null) {
        break missingId;
      }

      id = R.id.tv_main_officeaddress;
      MaterialTextView tvMainOfficeaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainOfficeaddress == null) {
        break missingId;
      }

      id = R.id.tv_manual_driving;
      MaterialTextView tvManualDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvManualDriving == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notification_permission;
      MaterialTextView tvNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPermission == null) {
        break missingId;
      }

      id = R.id.tv_personal_convey;
      MaterialTextView tvPersonalConvey = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalConvey == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reset_hour;
      MaterialTextView tvResetHour = ViewBindings.findChildViewById(rootView, id);
      if (tvResetHour == null) {
        break missingId;
      }

      id = R.id.tv_rest_break;
      MaterialTextView tvRestBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvRestBreak == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      MaterialTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 29 views were found.
      id = R.id.tv_yard_move;
      MaterialTextView tvYardMove = ViewBindings.findChildViewById(rootView, id);
      if (tvYardMove == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ScrollView. The
      // arguments must follow the constructor's order.
      return new SettingsFragmentBinding((ScrollView) rootView, refreshLogs, resetELD,
          tvBatteryPercentage, tvBluetoothPermission, tvBluetoothSetting, tvCargoType, tvCarrier,
          tvCycleRule, tvDeviceTime, tvDndPermission, tvDriverlicense, tvEldConnection, tvEmail,
          tvEt, tvGpsPermission, tvHomeTrmnlAddress, tvId, tvLocationPermission, tvLocationSetting,
          tvMainOfficeaddress, tvManualDriving, tvName, tvNotificationPermission, tvPersonalConvey,
          tvPhone, tvResetHour, tvRestBreak, tvRestart, tvYardMove);
    }
    // Resolves the failed id to its full resource name, so a missing tvYardMove is reported with
    // an entry ending in id/tv_yard_move.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a resource error, so callers
    // handling a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
