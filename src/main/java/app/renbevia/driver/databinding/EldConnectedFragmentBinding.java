/*
 * Turns the eld_connected_fragment layout into a typed holder for a logo image and three text
 * views under a RelativeLayout root. Callers either inflate the layout through an inflate overload
 * or pass an already inflated view to bind, and both routes end in bind. bind looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find, so a built instance
 * has every field non-null.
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

public final class EldConnectedFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands it back so callers can place it
   * in the view hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final MaterialTextView tvDeviceInfo;

  @NonNull
  public final MaterialTextView tvMacAddress;

  @NonNull
  public final MaterialTextView tvSpalshMessage;

  private EldConnectedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivLogo, @NonNull MaterialTextView tvDeviceInfo,
      @NonNull MaterialTextView tvMacAddress, @NonNull MaterialTextView tvSpalshMessage) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvMacAddress = tvMacAddress;
    this.tvSpalshMessage = tvSpalshMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EldConnectedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldConnectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent,
    // while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.eld_connected_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldConnectedFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break out of this labeled block leaves id holding the
    // first child that was not found; lookups run iv_logo, tv_device_info, tv_mac_address,
    // tv_spalsh_message.
    missingId: {
      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      MaterialTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new EldConnectedFragmentBinding((RelativeLayout) rootView, ivLogo, tvDeviceInfo,
          tvMacAddress, tvSpalshMessage);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
