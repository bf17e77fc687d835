/*
 * Binds the dot_page_fragment layout: a LinearLayout root with two ShapeableImageView fields, a
 * MaterialTextView and a ViewPager2. Both inflate overloads inflate the layout without attaching,
 * add the root to the parent only when asked, and then defer to bind. bind resolves the four
 * children by id in a fixed order and throws at the first missing one, so every field of a
 * returned binding is non-null.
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

public final class DotPageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imageViewNext and imageViewPrev share a type, so only the ids used in bind keep them apart.
   */
  @NonNull
  public final ShapeableImageView imageViewNext;

  @NonNull
  public final ShapeableImageView imageViewPrev;

  @NonNull
  public final MaterialTextView tvChangeDateTxt;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all four lookups succeeded; the argument order in that call must
   * match this parameter list.
   */
  private DotPageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageViewNext, @NonNull ShapeableImageView imageViewPrev,
      @NonNull MaterialTextView tvChangeDateTxt, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageViewNext = imageViewNext;
    this.imageViewPrev = imageViewPrev;
    this.tvChangeDateTxt = tvChangeDateTxt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-based layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the root itself; LayoutInflater would return the
    // parent if it attached.
    View root = inflater.inflate(R.layout.dot_page_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotPageFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup; if the image views are found but tv_change_date_txt is
      // missing, the break leaves id equal to R.id.tv_change_date_txt.
      id = R.id.imageViewNext;
      ShapeableImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.imageViewPrev;
      ShapeableImageView imageViewPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrev == null) {
        break missingId;
      }

      id = R.id.tv_change_date_txt;
      MaterialTextView tvChangeDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDateTxt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view with this id whose class is not ViewPager2 fails with a ClassCastException at this
      // assignment instead of being reported as missing.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout or the cast
      // throws.
      return new DotPageFragmentBinding((LinearLayout) rootView, imageViewNext, imageViewPrev,
          tvChangeDateTxt, viewPager);
    }
    // The label and this String share a name without conflict, since labels and variables live in
    // separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
