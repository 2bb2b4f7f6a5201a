/*
 * Gives typed access to the two RecyclerViews of fragment_forum. inflate makes the tree and calls
 * bind. bind looks up rvForums and then rvGroups, throws with the name of the first one missing,
 * and otherwise keeps both together with the root LinearLayout.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

/**
 * Binding for fragment_forum: the group list on the left and the forum list on the right.
 */
public final class FragmentForumBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView rvForums;
    @NonNull public final RecyclerView rvGroups;
    private FragmentForumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvForums,
            @NonNull RecyclerView rvGroups) {
        this.rootView = rootView;
        this.rvForums = rvForums;
        this.rvGroups = rvGroups;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container. A fragment usually calls the three-argument form instead, so
        // the root gets layout params from its container.
        return inflate(inflater, null, false);
    }
    @NonNull public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false in this call, so the parent only shapes the layout params. The root is
        // added below only when asked.
        View root = inflater.inflate(R.layout.fragment_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static FragmentForumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id records the view being looked up, and a break carries that id to the error code
            // after the block.
            id = R.id.rvForums;
            RecyclerView rvForums = ViewBindings.findChildViewById(rootView, id);
            if (rvForums == null) break missingId;
            id = R.id.rvGroups;
            RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
            if (rvGroups == null) break missingId;
            // The root is cast to LinearLayout, which fails for any other root type.
            return new FragmentForumBinding((LinearLayout) rootView, rvForums, rvGroups);
        }
        // For example, with rvGroups absent, the message names com.cynenor.app:id/rvGroups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
