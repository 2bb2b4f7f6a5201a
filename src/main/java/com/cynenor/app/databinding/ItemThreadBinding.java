/*
 * Holds all seven child views of one item_thread row, two images and five text views, found once
 * and kept in final fields. inflate builds the layout and passes its root to bind. bind checks the
 * children in a fixed order and constructs the binding only after the last lookup succeeds. Any
 * absent child stops the chain and raises an exception that names it.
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
 * Binding for one item_thread row: author, title, cover and the forum, views and date line.
 */
public final class ItemThreadBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Every view field is assigned from bind's lookups under one root, so a binding only refers to
     * views inside its own row.
     */
    @NonNull public final ImageView ivAvatar;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvAuthor;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvForum;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvViews;
    private ItemThreadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivCover, @NonNull TextView tvAuthor, @NonNull TextView tvDate,
            @NonNull TextView tvForum, @NonNull TextView tvTitle, @NonNull TextView tvViews) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvDate = tvDate;
        this.tvForum = tvForum;
        this.tvTitle = tvTitle;
        this.tvViews = tvViews;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ItemThreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ItemThreadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true the root is then added
        // by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_thread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ItemThreadBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run avatar, cover, author, date, forum, title, views; after each, id still
        // holds the id just tried, so if tvForum is missing the first four succeed and the message
        // names tvForum.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) break missingId;
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) break missingId;
            id = R.id.tvAuthor;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) break missingId;
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) break missingId;
            id = R.id.tvForum;
            TextView tvForum = ViewBindings.findChildViewById(rootView, id);
            if (tvForum == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.tvViews;
            TextView tvViews = ViewBindings.findChildViewById(rootView, id);
            if (tvViews == null) break missingId;
            // The root is cast to LinearLayout here, so a layout with another root type throws
            // ClassCastException even when all seven children exist.
            return new ItemThreadBinding((LinearLayout) rootView, ivAvatar, ivCover, tvAuthor,
                tvDate, tvForum, tvTitle, tvViews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
