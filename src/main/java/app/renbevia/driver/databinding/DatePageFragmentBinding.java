/*
 * Inflates the date_page_fragment layout, or wraps a view already inflated from it, and exposes
 * its LinearLayout root, two ShapeableImageViews, a MaterialTextView and a ViewPager2 as final
 * fields. Both inflate overloads end in bind, which looks up each child by resource id in a fixed
 * order and throws on the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import app.renbevia.driver.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DatePageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivBackwardBtn;

  @NonNull
  public final ShapeableImageView ivForwardBtn;

  @NonNull
  public final MaterialTextView tvChangeDateTxt;

  @NonNull
  public final ViewPager2 viewPager;

  private DatePageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivBackwardBtn, @NonNull ShapeableImageView ivForwardBtn,
      @NonNull MaterialTextView tvChangeDateTxt, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBackwardBtn = ivBackwardBtn;
    this.ivForwardBtn = ivForwardBtn;
    this.tvChangeDateTxt = tvChangeDateTxt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, because with true
    // LayoutInflater would return the parent instead of the layout's own root, and bind needs that
    // root. A non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.date_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched for, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.iv_backward_btn;
      ShapeableImageView ivBackwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackwardBtn == null) {
        break missingId;
      }

      id = R.id.iv_forward_btn;
      ShapeableImageView ivForwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardBtn == null) {
        break missingId;
      }

      id = R.id.tv_change_date_txt;
      MaterialTextView tvChangeDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDateTxt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DatePageFragmentBinding((LinearLayout) rootView, ivBackwardBtn, ivForwardBtn,
          tvChangeDateTxt, viewPager);
    }
    // For example, if iv_forward_btn is absent, id holds R.id.iv_forward_btn, and the message ends
    // with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
