/*
 * Collects typed references to the seven views that R.layout.activity_detail must contain, among
 * them a RecyclerView, a SwipeRefreshLayout, a Toolbar and a LinearLayout panel holding a button.
 * inflate creates the tree and delegates to bind, while bind alone wraps an existing tree.
 * Construction fails on the first absent view, so a returned instance has every field non-null.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

public final class ActivityDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * LinearLayout.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageButton btnBack;
    @NonNull public final Button btnBecomeVip;
    @NonNull public final LinearLayout layoutVip;
    @NonNull public final RecyclerView rvImages;
    @NonNull public final SwipeRefreshLayout swipe;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvDetailTitle;
    /**
     * Private, so instances come only from bind after every lookup has succeeded; the constructor
     * itself just stores the references it is given.
     */
    private ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull Button btnBecomeVip, @NonNull LinearLayout layoutVip,
            @NonNull RecyclerView rvImages, @NonNull SwipeRefreshLayout swipe,
            @NonNull Toolbar toolbar, @NonNull TextView tvDetailTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBecomeVip = btnBecomeVip;
        this.layoutVip = layoutVip;
        this.rvImages = rvImages;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.tvDetailTitle = tvDetailTitle;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root get layout params suited to
        // that parent. The explicit addView below then attaches it only on request.
        View root = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ActivityDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces per-view error handling: any null lookup jumps past the
        // return to the shared throw. The checks run in declaration order, so with both toolbar
        // and tvDetailTitle absent, only toolbar is reported.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btnBecomeVip;
            Button btnBecomeVip = ViewBindings.findChildViewById(rootView, id);
            if (btnBecomeVip == null) break missingId;
            id = R.id.layoutVip;
            LinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutVip == null) break missingId;
            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) break missingId;
            id = R.id.swipe;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.tvDetailTitle;
            TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTitle == null) break missingId;
            return new ActivityDetailBinding((LinearLayout) rootView, btnBack, btnBecomeVip, layoutVip,
                rvImages, swipe, toolbar, tvDetailTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // text says which view is absent rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
