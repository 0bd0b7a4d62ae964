// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/activity_setting.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the views of activity_setting; bind fills all of them or throws.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself again, typed as ConstraintLayout; content and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LayoutTitleBinding titleBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward, so bind gets the layout root, not the parent;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      // Cast from the root rather than looked up by id, so it cannot be missing; a root of another
      // type throws ClassCastException before any lookup.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is bound as its own nested binding.
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      id = R.id.recyclerView;
      // Must be a RecyclerView; findViewById casts on assignment and throws ClassCastException
      // otherwise.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, content, binding_titleBar,
          recyclerView);
    }
    // Gives the full name, such as com.rallevex.remote:id/recyclerView when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
