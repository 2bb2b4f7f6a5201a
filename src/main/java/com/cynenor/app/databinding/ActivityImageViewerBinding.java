/*
 * Collects typed references to the five views of R.layout.activity_image_viewer: a ViewPager2, an
 * index label, a top bar, and back and save controls that are plain TextViews. inflate builds the
 * tree and passes it to bind, which resolves each view once and fails on the first missing one.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cynenor.app.R;

public final class ActivityImageViewerBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final TextView btnBack;
    @NonNull public final TextView btnSave;
    @NonNull public final LinearLayout topBar;
    @NonNull public final TextView tvIndex;
    @NonNull public final ViewPager2 viewPager;
    private ActivityImageViewerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBack,
            @NonNull TextView btnSave, @NonNull LinearLayout topBar, @NonNull TextView tvIndex,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.topBar = topBar;
        this.tvIndex = tvIndex;
        this.viewPager = viewPager;
    }
    /**
     * Overrides ViewBinding.getRoot with a covariant FrameLayout return type, so callers need no
     * cast.
     */
    @Override @NonNull public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attach is false here. Attaching happens in
        // the next step, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ActivityImageViewerBinding bind(@NonNull View rootView) {
        int id;
        // The five lookups run in order, and the first null breaks out with id still set to that
        // view, so later views are never searched. If topBar is missing, tvIndex and viewPager are
        // not checked at all.
        missingId: {
            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) break missingId;
            id = R.id.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) break missingId;
            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            // This cast succeeds only when the layout's root is a FrameLayout; any other root type
            // throws ClassCastException.
            return new ActivityImageViewerBinding((FrameLayout) rootView, btnBack, btnSave, topBar, tvIndex, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
