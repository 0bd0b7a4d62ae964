// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/activity_tv.xml.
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
import com.rallevex.remote.widget.TVControlCenterView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to every required view of the activity_tv layout, so callers reach the
 * controls without repeating lookups. An instance comes only from bind, either directly or through
 * inflate, and each field is set once there and never reassigned.
 */
public final class ActivityTvBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included title bar, built by LayoutTitleBinding.bind against the included
   * view, so that layout's own children are checked while this bind runs.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final LayoutNoSupportWarnTipBinding notSupportTipBar;

  @NonNull
  public final ImageView btnPower;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final TVControlCenterView tvControlCenterView;

  @NonNull
  public final ImageView btnOK;

  @NonNull
  public final ImageView btnVolAdd;

  @NonNull
  public final ImageView btnVolume;

  @NonNull
  public final ImageView btnVolSub;

  /**
   * Typed as TextView, unlike the other controls here, so the view with id btn_123 must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btn123;

  @NonNull
  public final ImageView btnChUp;

  @NonNull
  public final ImageView btnChDown;

  /**
   * Private, so the only path to an instance runs through the null checks in bind; every argument
   * arrives already looked up and non-null.
   */
  private ActivityTvBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBinding titleBar,
      @NonNull LayoutNoSupportWarnTipBinding notSupportTipBar, @NonNull ImageView btnPower,
      @NonNull ImageView btnHome, @NonNull ImageView btnBack, @NonNull ImageView btnMenu,
      @NonNull ImageView btnReload, @NonNull TVControlCenterView tvControlCenterView,
      @NonNull ImageView btnOK, @NonNull ImageView btnVolAdd, @NonNull ImageView btnVolume,
      @NonNull ImageView btnVolSub, @NonNull TextView btn123, @NonNull ImageView btnChUp,
      @NonNull ImageView btnChDown) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.notSupportTipBar = notSupportTipBar;
    this.btnPower = btnPower;
    this.btnHome = btnHome;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnReload = btnReload;
    this.tvControlCenterView = tvControlCenterView;
    this.btnOK = btnOK;
    this.btnVolAdd = btnVolAdd;
    this.btnVolume = btnVolume;
    this.btnVolSub = btnVolSub;
    this.btn123 = btn123;
    this.btnChUp = btnChUp;
    this.btnChDown = btnChDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the returned root is attached nowhere until the caller places it.
   */
  @NonNull
  public static ActivityTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent is still passed so its layout params are generated. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in layout order within rootView and its descendants, keeping the first
   * match for each. id is overwritten before every lookup, so after a break it still names the
   * view that failed. Example: if btn_reload is absent, the five lookups before it succeed, id
   * equals R.id.btn_reload, and the message ends with "id/btn_reload". Nothing is constructed
   * unless all 15 lookups succeed.
   */
  @NonNull
  public static ActivityTvBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      id = R.id.title_bar;
      // The include is found as a plain View; LayoutTitleBinding.bind then checks its children and
      // can throw before any later id here is tried.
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

      id = R.id.btn_power;
      // findViewById is generic, so this assignment casts the result; a view with this id but of
      // another class raises ClassCastException instead of the missing-view error.
      ImageView btnPower = rootView.findViewById(id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageView btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.tvControlCenterView;
      TVControlCenterView tvControlCenterView = rootView.findViewById(id);
      if (tvControlCenterView == null) {
        break missingId;
      }

      id = R.id.btn_OK;
      ImageView btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btn_vol_add;
      ImageView btnVolAdd = rootView.findViewById(id);
      if (btnVolAdd == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      ImageView btnVolume = rootView.findViewById(id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.btn_vol_sub;
      ImageView btnVolSub = rootView.findViewById(id);
      if (btnVolSub == null) {
        break missingId;
      }

      id = R.id.btn_123;
      TextView btn123 = rootView.findViewById(id);
      if (btn123 == null) {
        break missingId;
      }

      id = R.id.btn_ch_up;
      ImageView btnChUp = rootView.findViewById(id);
      if (btnChUp == null) {
        break missingId;
      }

      id = R.id.btn_ch_down;
      ImageView btnChDown = rootView.findViewById(id);
      if (btnChDown == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView itself to be a
      // LinearLayout, so binding any other kind of view fails here.
      return new ActivityTvBinding((LinearLayout) rootView, binding_titleBar,
          binding_notSupportTipBar, btnPower, btnHome, btnBack, btnMenu, btnReload,
          tvControlCenterView, btnOK, btnVolAdd, btnVolume, btnVolSub, btn123, btnChUp, btnChDown);
    }
    // Turns the numeric id of the failed lookup into its "package:type/entry" name for the
    // message; an id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
