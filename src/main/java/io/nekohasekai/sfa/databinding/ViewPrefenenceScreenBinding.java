/*
 * Binds the view_prefenence_screen layout, whose root is itself a RecyclerView exposed as
 * recyclerView. There is no child lookup. bind only checks for null and casts, and inflate passes
 * the inflated root straight to it.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sfa.R;

public final class ViewPrefenenceScreenBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPrefenenceScreenBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrefenenceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrefenenceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. A separate addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_prefenence_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrefenenceScreenBinding bind(@NonNull View rootView) {
    // Since there are no child IDs to look up, a null root is the one failure reported by name. It
    // is thrown as a NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and getRoot are the same object. The cast throws ClassCastException if the root
    // is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewPrefenenceScreenBinding((RecyclerView) rootView, recyclerView);
  }
}
