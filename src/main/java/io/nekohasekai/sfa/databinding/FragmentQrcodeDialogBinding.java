/*
 * Gives typed access to the fragment_qrcode_dialog layout's drag handle, image view and frame
 * layout. The inflate overloads build the view tree from the layout and pass its root to bind.
 * bind resolves the three children by ID, in order, and constructs the binding only if all three
 * exist. If any is absent, it throws a NullPointerException naming that ID.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import io.nekohasekai.sfa.R;

public final class FragmentQrcodeDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The fields use camelCase names, while their IDs use the snake_case names from the layout, such
   * as R.id.drag_handle for dragHandle.
   */
  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final FrameLayout qrcodeLayout;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private FragmentQrcodeDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull ImageView qrCode,
      @NonNull FrameLayout qrcodeLayout) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.qrCode = qrCode;
    this.qrcodeLayout = qrcodeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. parent only supplies layout params here,
    // and the returned view is the new root.
    View root = inflater.inflate(R.layout.fragment_qrcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order is drag_handle, qr_code, qrcode_layout. The first absent one stops the search.
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      FrameLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentQrcodeDialogBinding((CoordinatorLayout) rootView, dragHandle, qrCode,
          qrcodeLayout);
    }
    // Example: if drag_handle is present but qr_code is missing, id holds R.id.qr_code and the
    // message ends in ":id/qr_code". qrcode_layout is not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
