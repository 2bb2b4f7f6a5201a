/*
 * Typed access to the buy button and the two text lines of activity_vip. Both inflate overloads
 * lead to bind. bind checks btnBuyVip, tvStatus and tvVipDays in turn, stops at the first one
 * absent and throws naming it, and otherwise returns the filled binding.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

/**
 * Binding for activity_vip: the member status lines and the buy button.
 */
public final class ActivityVipBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button btnBuyVip;
    @NonNull public final TextView tvStatus;
    @NonNull public final TextView tvVipDays;
    private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyVip,
            @NonNull TextView tvStatus, @NonNull TextView tvVipDays) {
        this.rootView = rootView;
        this.btnBuyVip = btnBuyVip;
        this.tvStatus = tvStatus;
        this.tvVipDays = tvVipDays;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent, so nothing is attached and the root has no
        // parent-specific layout params.
        return inflate(inflater, null, false);
    }
    @NonNull public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The attachToParent flag decides separately
        // whether the root is added.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ActivityVipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each search means a break carries out the id of the view that was
            // not found.
            id = R.id.btnBuyVip;
            Button btnBuyVip = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyVip == null) break missingId;
            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) break missingId;
            id = R.id.tvVipDays;
            TextView tvVipDays = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDays == null) break missingId;
            // Runs only after all three lookups succeed. The root must be a LinearLayout or the
            // cast throws.
            return new ActivityVipBinding((LinearLayout) rootView, btnBuyVip, tvStatus, tvVipDays);
        }
        // For example, if tvVipDays is missing, the message ends with
        // com.cynenor.app:id/tvVipDays.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
