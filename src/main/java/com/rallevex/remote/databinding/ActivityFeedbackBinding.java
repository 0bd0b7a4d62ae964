// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/activity_feedback.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the views of activity_feedback; bind fills all of them or throws.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view again, typed as FrameLayout: content and getRoot() return the same object.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ProgressBar progress;

  private ActivityFeedbackBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull LayoutTitleBinding titleBar, @NonNull EditText etContent, @NonNull EditText etEmail,
      @NonNull Button btnCommit, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.btnCommit = btnCommit;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward, so bind gets the layout root, not the parent;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      // Taken from the root by a cast, so it needs no id and cannot be missing; a root of another
      // type fails here with ClassCastException before any lookup.
      FrameLayout content = (FrameLayout) rootView;

      // Lookups go title_bar, et_content, et_email, btn_commit, progress; only the first missing
      // one is reported.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is an included layout, bound as its own nested binding from the view found
      // here.
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      id = R.id.et_content;
      // findViewById casts on assignment, so a view of another class under this id throws
      // ClassCastException.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((FrameLayout) rootView, content, binding_titleBar,
          etContent, etEmail, btnCommit, progress);
    }
    // Yields the full resource name, such as com.rallevex.remote:id/btn_commit if that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
