/*
 * Pairs the cover, forum and title views of one item_waterfall cell with its root. inflate builds
 * the cell from its layout, attaching it to the parent only on request, and hands it to bind. bind
 * resolves the three children and either returns a full binding or throws, naming the first id it
 * could not find.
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
 * Binding for one item_waterfall cell: the cover, whose height the adapter sets, title and forum.
 */
public final class ItemWaterfallBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvForum;
    @NonNull public final TextView tvTitle;
    private ItemWaterfallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
            @NonNull TextView tvForum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvForum = tvForum;
        this.tvTitle = tvTitle;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ItemWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ItemWaterfallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; attaching with a null
        // parent would throw at addView.
        View root = inflater.inflate(R.layout.item_waterfall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ItemWaterfallBinding bind(@NonNull View rootView) {
        int id;
        // Cover is checked first, then forum, then title; if the title is missing, id is
        // R.id.tvTitle when the block breaks, and the exception below names it.
        missingId: {
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) break missingId;
            id = R.id.tvForum;
            TextView tvForum = ViewBindings.findChildViewById(rootView, id);
            if (tvForum == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            return new ItemWaterfallBinding((LinearLayout) rootView, ivCover, tvForum, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
