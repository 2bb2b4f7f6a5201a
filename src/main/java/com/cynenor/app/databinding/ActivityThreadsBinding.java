/*
 * Wraps activity_threads with typed fields for its RecyclerView and two TextViews. inflate creates
 * the view tree and hands it to bind. bind searches for rvThreads, tvBack and tvTitle in that
 * order and either builds the binding or throws with the name of the first id it could not find.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

/**
 * Binding for activity_threads: the back text, the title and the waterfall list.
 */
public final class ActivityThreadsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView rvThreads;
    @NonNull public final TextView tvBack;
    @NonNull public final TextView tvTitle;
    private ActivityThreadsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvThreads,
            @NonNull TextView tvBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvThreads = rvThreads;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ActivityThreadsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach, which leaves the root without
        // container layout params.
        return inflate(inflater, null, false);
    }
    @NonNull public static ActivityThreadsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params fit it. Attaching happens below and only on
        // request.
        View root = inflater.inflate(R.layout.activity_threads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ActivityThreadsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of these lookups sets which id is reported when more than one is missing.
            // For example, with rvThreads and tvTitle both absent, only rvThreads is named.
            id = R.id.rvThreads;
            RecyclerView rvThreads = ViewBindings.findChildViewById(rootView, id);
            if (rvThreads == null) break missingId;
            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // A root that is not a LinearLayout fails at this cast.
            return new ActivityThreadsBinding((LinearLayout) rootView, rvThreads, tvBack, tvTitle);
        }
        // getResourceName turns the stored int id into a readable package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
