/*
 * Gives typed access to the sheet_add_profile layout: a drag handle and three LinearLayout rows.
 * The inflate overloads build the layout and pass its root to bind. bind looks up the four
 * children by ID, in order, and constructs the binding only if all four exist. If any is missing,
 * it throws a NullPointerException naming the first missing ID.
 */
package io.nekohasekai.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import io.nekohasekai.sfa.R;

public final class SheetAddProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camelCase forms of the snake_case IDs, for example R.id.create_manually for
   * createManually.
   */
  @NonNull
  public final LinearLayout createManually;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final LinearLayout importFromFile;

  @NonNull
  public final LinearLayout scanQrCode;

  /**
   * Private, so every argument has already passed the null checks in bind.
   */
  private SheetAddProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createManually, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull LinearLayout importFromFile, @NonNull LinearLayout scanQrCode) {
    this.rootView = rootView;
    this.createManually = createManually;
    this.dragHandle = dragHandle;
    this.importFromFile = importFromFile;
    this.scanQrCode = scanQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new root. parent only supplies layout params.
    View root = inflater.inflate(R.layout.sheet_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAddProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order is create_manually, drag_handle, import_from_file, scan_qr_code. The first
      // absent ID stops the search.
      id = R.id.create_manually;
      LinearLayout createManually = ViewBindings.findChildViewById(rootView, id);
      if (createManually == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.import_from_file;
      LinearLayout importFromFile = ViewBindings.findChildViewById(rootView, id);
      if (importFromFile == null) {
        break missingId;
      }

      id = R.id.scan_qr_code;
      LinearLayout scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new SheetAddProfileBinding((ConstraintLayout) rootView, createManually, dragHandle,
          importFromFile, scanQrCode);
    }
    // Example: if create_manually and drag_handle are found but import_from_file is not, id holds
    // R.id.import_from_file and the message ends in ":id/import_from_file". scan_qr_code is not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
