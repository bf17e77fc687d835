/*
 * Gives typed access to a logo image and two text views of the eld_connect_fragment layout, whose
 * root is a RelativeLayout. inflate builds the tree and passes it to bind, which can also wrap an
 * existing tree. bind checks the three children in order and either returns a binding with all
 * fields set or throws naming the first missing view.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class EldConnectFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final MaterialTextView tvMacAddress;

  @NonNull
  public final MaterialTextView tvSpalshMessage;

  private EldConnectFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivLogo, @NonNull MaterialTextView tvMacAddress,
      @NonNull MaterialTextView tvSpalshMessage) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvMacAddress = tvMacAddress;
    this.tvSpalshMessage = tvSpalshMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EldConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root. Attaching, if asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.eld_connect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldConnectFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is logo, MAC address text, message text. If the logo is absent, the message names
    // iv_logo and the later views are not searched.
    missingId: {
      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      MaterialTextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_spalsh_message;
      MaterialTextView tvSpalshMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpalshMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // RelativeLayout.
      return new EldConnectFragmentBinding((RelativeLayout) rootView, ivLogo, tvMacAddress,
          tvSpalshMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
