// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/fragment_brand.xml.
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
import com.rallevex.remote.widget.selector.SideBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to the title bar, two lists, side bar, character label and ad container of
 * the fragment_brand layout. Every field is set once by the private constructor after bind has
 * found all six views.
 */
public final class FragmentBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, so its children are checked as part of this bind.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  /**
   * Both lists are RecyclerViews, told apart only by their ids hotBrandRecyclerView and
   * recyclerView; swapping the ids in the layout would silently swap these fields.
   */
  @NonNull
  public final RecyclerView hotBrandRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the project's SideBar view, so the view with id sideBar must be that class or a
   * subclass.
   */
  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvChar;

  /**
   * A FrameLayout found by id; this binding adds no children to it.
   */
  @NonNull
  public final FrameLayout adContainer;

  private FragmentBrandBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBinding titleBar,
      @NonNull RecyclerView hotBrandRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SideBar sideBar, @NonNull TextView tvChar, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.hotBrandRecyclerView = hotBrandRecyclerView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.tvChar = tvChar;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the fragment layout's root; parent
   * only supplies layout params. When attachToParent is true, a null parent fails at addView.
   */
  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    // Lookups run in the order title_bar, hotBrandRecyclerView, recyclerView, sideBar, tv_char,
    // ad_container. The first missing one breaks out with id naming it; for example, a layout
    // lacking only tv_char passes four lookups and reports tv_char.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind may throw for its own missing children before the remaining five
      // ids here are tried.
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      id = R.id.hotBrandRecyclerView;
      RecyclerView hotBrandRecyclerView = rootView.findViewById(id);
      if (hotBrandRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_char;
      TextView tvChar = rootView.findViewById(id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the root to be a LinearLayout.
      return new FragmentBrandBinding((LinearLayout) rootView, binding_titleBar,
          hotBrandRecyclerView, recyclerView, sideBar, tvChar, adContainer);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
