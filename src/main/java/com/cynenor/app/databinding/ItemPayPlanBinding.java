/*
 * Gives typed access to the radio, description and name views of one item_pay_plan row. inflate
 * builds the row from its layout, attaching it only when asked, and both entry points end in bind,
 * which resolves the three children one after another. Nothing is constructed unless every child
 * was found, so the public fields are never null on a returned binding.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

/**
 * Binding for one item_pay_plan row: plan name, description and the selection radio.
 */
public final class ItemPayPlanBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RadioButton rbSel;
    @NonNull public final TextView tvDesc;
    @NonNull public final TextView tvName;
    private ItemPayPlanBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbSel,
            @NonNull TextView tvDesc, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rbSel = rbSel;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ItemPayPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ItemPayPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_pay_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ItemPayPlanBinding bind(@NonNull View rootView) {
        int id;
        // Order is radio, description, name; id is left on whichever lookup came back null, so the
        // message below names it.
        missingId: {
            id = R.id.rbSel;
            // If the view with id rbSel is not a RadioButton, this assignment throws
            // ClassCastException instead of yielding null.
            RadioButton rbSel = ViewBindings.findChildViewById(rootView, id);
            if (rbSel == null) break missingId;
            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) break missingId;
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;
            return new ItemPayPlanBinding((LinearLayout) rootView, rbSel, tvDesc, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
