// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/activity_air_conditioner.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the views of activity_air_conditioner, filled once by bind. bind throws
 * rather than return a binding with a view missing, so every field is non-null.
 */
public final class ActivityAirConditionerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, built from the view found under R.id.title_bar.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final LayoutNoSupportWarnTipBinding notSupportTipBar;

  @NonNull
  public final LayoutAirConditionerBinding airConditioner;

  /**
   * cold, heat and dehumidify share one binding type and differ only by the id each was found
   * under.
   */
  @NonNull
  public final LayoutACOptTypeItemBinding cold;

  @NonNull
  public final LayoutACOptTypeItemBinding heat;

  @NonNull
  public final LayoutACOptTypeItemBinding dehumidify;

  @NonNull
  public final ImageView ivWindSpeed;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivWindDirection;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityAirConditionerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding titleBar, @NonNull LayoutNoSupportWarnTipBinding notSupportTipBar,
      @NonNull LayoutAirConditionerBinding airConditioner, @NonNull LayoutACOptTypeItemBinding cold,
      @NonNull LayoutACOptTypeItemBinding heat, @NonNull LayoutACOptTypeItemBinding dehumidify,
      @NonNull ImageView ivWindSpeed, @NonNull ImageView ivPower,
      @NonNull ImageView ivWindDirection, @NonNull ImageView ivDecrease,
      @NonNull ImageView ivIncrease) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.notSupportTipBar = notSupportTipBar;
    this.airConditioner = airConditioner;
    this.cold = cold;
    this.heat = heat;
    this.dehumidify = dehumidify;
    this.ivWindSpeed = ivWindSpeed;
    this.ivPower = ivPower;
    this.ivWindDirection = ivWindDirection;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added afterward, so bind receives the layout root
    // rather than the parent that an attaching inflate returns; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_air_conditioner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in layout order and stops at the first missing one; an included view found by id
   * is bound as its own nested binding.
   */
  @NonNull
  public static ActivityAirConditionerBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was
      // missing.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      id = R.id.not_support_tip_bar;
      View notSupportTipBar = rootView.findViewById(id);
      if (notSupportTipBar == null) {
        break missingId;
      }
      LayoutNoSupportWarnTipBinding binding_notSupportTipBar = LayoutNoSupportWarnTipBinding.bind(notSupportTipBar);

      id = R.id.air_conditioner;
      View airConditioner = rootView.findViewById(id);
      if (airConditioner == null) {
        break missingId;
      }
      LayoutAirConditionerBinding binding_airConditioner = LayoutAirConditionerBinding.bind(airConditioner);

      id = R.id.cold;
      View cold = rootView.findViewById(id);
      if (cold == null) {
        break missingId;
      }
      LayoutACOptTypeItemBinding binding_cold = LayoutACOptTypeItemBinding.bind(cold);

      id = R.id.heat;
      View heat = rootView.findViewById(id);
      if (heat == null) {
        break missingId;
      }
      LayoutACOptTypeItemBinding binding_heat = LayoutACOptTypeItemBinding.bind(heat);

      id = R.id.dehumidify;
      View dehumidify = rootView.findViewById(id);
      if (dehumidify == null) {
        break missingId;
      }
      LayoutACOptTypeItemBinding binding_dehumidify = LayoutACOptTypeItemBinding.bind(dehumidify);

      id = R.id.iv_wind_speed;
      // findViewById returns the type asked for, so a view of another class under this id throws
      // ClassCastException here rather than returning null.
      ImageView ivWindSpeed = rootView.findViewById(id);
      if (ivWindSpeed == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = rootView.findViewById(id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_wind_direction;
      ImageView ivWindDirection = rootView.findViewById(id);
      if (ivWindDirection == null) {
        break missingId;
      }

      id = R.id.iv_decrease;
      ImageView ivDecrease = rootView.findViewById(id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      ImageView ivIncrease = rootView.findViewById(id);
      if (ivIncrease == null) {
        break missingId;
      }

      // The root cast makes a layout whose root is not a LinearLayout fail with ClassCastException
      // at this point.
      return new ActivityAirConditionerBinding((LinearLayout) rootView, binding_titleBar,
          binding_notSupportTipBar, binding_airConditioner, binding_cold, binding_heat,
          binding_dehumidify, ivWindSpeed, ivPower, ivWindDirection, ivDecrease, ivIncrease);
    }
    // getResourceName gives the full name, such as com.rallevex.remote:id/iv_power when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // As a result, removing or renaming one of these ids in the layout fails on the first bind,
    // not later when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
