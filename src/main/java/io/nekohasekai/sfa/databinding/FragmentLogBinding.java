/*
 * Binds the fragment_log layout to three typed fields: a FloatingActionButton, a RecyclerView and
 * a TextView. inflate creates the view tree and passes its root to bind. bind checks each child in
 * turn and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.nekohasekai.sfa.R;

public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field holds the view bind found under the R.id entry of the same name.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView logView;

  @NonNull
  public final TextView statusText;

  /**
   * Reached only from bind, after every argument has been null-checked.
   */
  private FragmentLogBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView logView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.fab = fab;
    this.logView = logView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root rather than parent. Attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The checking order is fab, logView, statusText. If fab is absent, the other two are never
      // looked up.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.logView;
      RecyclerView logView = ViewBindings.findChildViewById(rootView, id);
      if (logView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentLogBinding((CoordinatorLayout) rootView, fab, logView, statusText);
    }
    // Example: if only statusText is missing, the first two lookups pass, id holds
    // R.id.statusText, and the message ends in ":id/statusText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
