// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/layout_air_conditioner_info_item.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout of layout_air_conditioner_info_item and three children.
 * LayoutAirConditionerBinding builds two instances of it, one each for wind_speed and
 * wind_direction, by passing their views to bind.
 */
public final class LayoutAirConditionerInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDetail;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private LayoutAirConditionerInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic,
      @NonNull TextView tvType, @NonNull TextView tvTypeDetail) {
    this.rootView = rootView;
    this.ic = ic;
    this.tvType = tvType;
    this.tvTypeDetail = tvTypeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirConditionerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds to parent only when attachToParent is true, and parent must then be non-null. Inflation
   * itself never attaches, so the root is never added twice.
   */
  @NonNull
  public static LayoutAirConditionerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_air_conditioner_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from LayoutAirConditionerBinding, rootView is the included item's view, so the
   * lookups search only that subtree. The view must be a LinearLayout for the cast below to
   * succeed.
   */
  @NonNull
  public static LayoutAirConditionerInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      // id tracks the current lookup so that, after any break, the exception below names the one
      // that failed.
      id = R.id.ic;
      ImageView ic = rootView.findViewById(id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_detail;
      TextView tvTypeDetail = rootView.findViewById(id);
      if (tvTypeDetail == null) {
        break missingId;
      }

      // Built only after every lookup has returned non-null.
      return new LayoutAirConditionerInfoItemBinding((LinearLayout) rootView, ic, tvType,
          tvTypeDetail);
    }
    // The resource name of the first missing ID goes into the message; lookups after that one are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
