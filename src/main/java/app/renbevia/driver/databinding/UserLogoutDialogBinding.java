/*
 * Binds the user_logout_dialog layout, whose root is a MaterialCardView holding four
 * BlueStartButtons, a LinearLayout and four MaterialTextViews. inflate creates the tree and passes
 * it to bind, and bind looks up all nine children in a fixed order. The binding is built only when
 * every lookup succeeds, so each public field is non-null after construction. getRoot hands back
 * the same card that bind received.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class UserLogoutDialogBinding implements ViewBinding {
  /**
   * The card passed to bind; it is what a caller places in a window or parent.
   */
  private final MaterialCardView rootView;

  public final BlueStartButton btCancel;

  public final BlueStartButton btChangestatusLogout;

  public final BlueStartButton btLogout;

  public final BlueStartButton btLogoutAnyway;

  public final LinearLayout ll;

  public final MaterialTextView tvCoDriverAlertMsg;

  public final MaterialTextView tvHeader;

  public final MaterialTextView tvMessage;

  public final MaterialTextView tvMsgValue;

  /**
   * Private so that instances only come from bind, after all nine children have been found.
   */
  private UserLogoutDialogBinding(MaterialCardView rootView, BlueStartButton btCancel,
      BlueStartButton btChangestatusLogout, BlueStartButton btLogout, BlueStartButton btLogoutAnyway,
      LinearLayout ll, MaterialTextView tvCoDriverAlertMsg, MaterialTextView tvHeader,
      MaterialTextView tvMessage, MaterialTextView tvMsgValue) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btChangestatusLogout = btChangestatusLogout;
    this.btLogout = btLogout;
    this.btLogoutAnyway = btLogoutAnyway;
    this.ll = ll;
    this.tvCoDriverAlertMsg = tvCoDriverAlertMsg;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvMsgValue = tvMsgValue;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so that root is the card itself; with true, the inflater
    // would return the parent instead and the cast in bind would fail.
    View root = inflater.inflate(R.layout.user_logout_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLogoutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The nine lookups run top to bottom and stop at the first null. For example, if bt_logout
      // and tv_header are both absent, id holds R.id.bt_logout at the break and only that name is
      // reported.
      id = R.id.bt_cancel;
      BlueStartButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_changestatus_logout;
      BlueStartButton btChangestatusLogout = ViewBindings.findChildViewById(rootView, id);
      if (btChangestatusLogout == null) {
        break missingId;
      }

      id = R.id.bt_logout;
      BlueStartButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.bt_logout_anyway;
      BlueStartButton btLogoutAnyway = ViewBindings.findChildViewById(rootView, id);
      if (btLogoutAnyway == null) {
        break missingId;
      }

      // Looked up and stored like every other child; a missing R.id.ll fails bind just as a
      // missing button would.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_coDriverAlertMsg;
      MaterialTextView tvCoDriverAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCoDriverAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_header;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_msg_value;
      MaterialTextView tvMsgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView. That type is not
      // checked by the child lookups.
      return new UserLogoutDialogBinding((MaterialCardView) rootView, btCancel,
          btChangestatusLogout, btLogout, btLogoutAnyway, ll, tvCoDriverAlertMsg, tvHeader,
          tvMessage, tvMsgValue);
    }
    // The name comes from the id left by the failed step, in the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
