/*
 * Binds the eld_man_dialog layout into typed fields: a MaterialCardView root with two
 * BlueStartButton controls and a LinearLayout. inflate creates the tree and hands it to bind. bind
 * looks up bt_cancel, rl_param_layout and tv_confirm in that order and throws a
 * NullPointerException naming the first one absent.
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

public final class EldManDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton btCancel;

  /**
   * A LinearLayout despite the rl prefix in its id; this binding only locates it and adds nothing
   * to it.
   */
  @NonNull
  public final LinearLayout rlParamLayout;

  /**
   * A BlueStartButton despite the tv prefix; the field type must match the layout element, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BlueStartButton tvConfirm;

  private EldManDialogBinding(@NonNull MaterialCardView rootView, @NonNull BlueStartButton btCancel,
      @NonNull LinearLayout rlParamLayout, @NonNull BlueStartButton tvConfirm) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.rlParamLayout = rlParamLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EldManDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldManDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.eld_man_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldManDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child; for
    // example, with bt_cancel found and rl_param_layout absent, the message names rl_param_layout.
    missingId: {
      id = R.id.bt_cancel;
      BlueStartButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.rl_param_layout;
      LinearLayout rlParamLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlParamLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BlueStartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other type throws
      // ClassCastException.
      return new EldManDialogBinding((MaterialCardView) rootView, btCancel, rlParamLayout,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
