// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/activity_main.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the views of activity_main; bind fills all of them or throws.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of type LayoutTitleBar1Binding, whereas the air conditioner, feedback and setting screens use
   * LayoutTitleBinding for their title_bar.
   */
  @NonNull
  public final LayoutTitleBar1Binding titleBar;

  @NonNull
  public final LayoutNoSupportWarnTipBinding notSupportTipBar;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Private: bind, reached directly or through inflate, is the only way in.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBar1Binding titleBar,
      @NonNull LayoutNoSupportWarnTipBinding notSupportTipBar,
      @NonNull RecyclerView typeRecyclerView, @NonNull TextView tvLabel,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.notSupportTipBar = notSupportTipBar;
    this.typeRecyclerView = typeRecyclerView;
    this.tvLabel = tvLabel;
    this.recyclerView = recyclerView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward, so bind gets the layout root, not the parent;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    // Ids are checked in the order title_bar, not_support_tip_bar, typeRecyclerView, tv_label,
    // recyclerView, ad_container; if tv_label and ad_container are both absent, only tv_label is
    // named.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Included layouts are bound as nested bindings from the view found under their id.
      LayoutTitleBar1Binding binding_titleBar = LayoutTitleBar1Binding.bind(titleBar);

      id = R.id.not_support_tip_bar;
      View notSupportTipBar = rootView.findViewById(id);
      if (notSupportTipBar == null) {
        break missingId;
      }
      LayoutNoSupportWarnTipBinding binding_notSupportTipBar = LayoutNoSupportWarnTipBinding.bind(notSupportTipBar);

      id = R.id.typeRecyclerView;
      // findViewById casts on assignment, so a view under this id that is not a RecyclerView
      // throws ClassCastException.
      RecyclerView typeRecyclerView = rootView.findViewById(id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      // The view under ad_container must be a FrameLayout, for the same reason.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; anything else throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, binding_titleBar,
          binding_notSupportTipBar, typeRecyclerView, tvLabel, recyclerView, adContainer);
    }
    // The message carries the full name, for example com.rallevex.remote:id/ad_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
