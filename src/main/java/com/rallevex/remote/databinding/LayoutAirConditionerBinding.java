// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/layout_air_conditioner.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds layout_air_conditioner: a FrameLayout root, three direct views, and two sub-bindings built
 * from the views with IDs wind_speed and wind_direction. Each sub-binding exposes that view's own
 * children through LayoutAirConditionerInfoItemBinding.
 */
public final class LayoutAirConditionerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureSymbol;

  /**
   * A nested binding, not a view. Its getRoot() returns the view found under wind_speed.
   */
  @NonNull
  public final LayoutAirConditionerInfoItemBinding windSpeed;

  @NonNull
  public final LayoutAirConditionerInfoItemBinding windDirection;

  private LayoutAirConditionerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureSymbol,
      @NonNull LayoutAirConditionerInfoItemBinding windSpeed,
      @NonNull LayoutAirConditionerInfoItemBinding windDirection) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
    this.windSpeed = windSpeed;
    this.windDirection = windDirection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Passing it with false to the inflater
   * still applies the parent's layout parameters before any addView.
   */
  @NonNull
  public static LayoutAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_air_conditioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in order. The two nested items are bound as soon as each is found,
   * before the next lookup.
   */
  @NonNull
  public static LayoutAirConditionerBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_symbol;
      TextView tvTemperatureSymbol = rootView.findViewById(id);
      if (tvTemperatureSymbol == null) {
        break missingId;
      }

      id = R.id.wind_speed;
      // Typed as plain View because only its ID is checked here; its children are resolved by the
      // nested bind below.
      View windSpeed = rootView.findViewById(id);
      if (windSpeed == null) {
        break missingId;
      }
      // Calling bind on this view scopes the child lookups to it, so the ic, tv_type and
      // tv_type_detail inside wind_speed are not confused with the same IDs inside wind_direction.
      // If a child is missing, the nested bind throws its own exception naming that child, before
      // wind_direction is ever looked up.
      LayoutAirConditionerInfoItemBinding binding_windSpeed = LayoutAirConditionerInfoItemBinding.bind(windSpeed);

      id = R.id.wind_direction;
      View windDirection = rootView.findViewById(id);
      if (windDirection == null) {
        break missingId;
      }
      LayoutAirConditionerInfoItemBinding binding_windDirection = LayoutAirConditionerInfoItemBinding.bind(windDirection);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutAirConditionerBinding((FrameLayout) rootView, ivBg, tvTemperature,
          tvTemperatureSymbol, binding_windSpeed, binding_windDirection);
    }
    // Only a missing top-level ID reaches here. Missing views inside the nested items are reported
    // by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
