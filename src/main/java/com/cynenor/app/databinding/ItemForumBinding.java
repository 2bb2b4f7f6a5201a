/*
 * Wraps one item_forum layout and keeps direct references to its icon and three text views.
 * inflate creates the view from the layout resource, adds it to the parent only when asked, then
 * hands it to bind. bind resolves the four children in a fixed order and builds the instance only
 * once all are found, so a caller gets either a complete binding or an exception.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

/**
 * Binding for one item_forum row: icon, name, counts and today's count.
 */
public final class ItemForumBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvStats;
    @NonNull public final TextView tvToday;
    private ItemForumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName, @NonNull TextView tvStats, @NonNull TextView tvToday) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvStats = tvStats;
        this.tvToday = tvToday;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ItemForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ItemForumBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, name, stats, today; a break leaves id on the one that failed, so if
        // tvStats is absent the message ends with that view's resource name, in package:id/tvStats
        // form.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) break missingId;
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;
            id = R.id.tvStats;
            TextView tvStats = ViewBindings.findChildViewById(rootView, id);
            if (tvStats == null) break missingId;
            id = R.id.tvToday;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) break missingId;
            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException here.
            return new ItemForumBinding((LinearLayout) rootView, ivIcon, tvName, tvStats, tvToday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
