/*
 * Holds typed references to the nine views of fragment_home that callers use: the search field,
 * two RecyclerViews, the SwipeRefreshLayout, the banner ViewPager2 with its TabLayout, and three
 * TextViews. inflate builds the tree and calls bind. bind looks up each view in a fixed order,
 * throws naming the first one absent, and otherwise returns a binding holding all of them with the
 * root LinearLayout.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynenor.app.R;

/**
 * Binding for fragment_home: search box, banner pager with its dot tabs, category grid, list tabs
 * and thread list, all inside the SwipeRefreshLayout except the search box.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Sits outside swipe, so it keeps its place while the refresh gesture is in progress.
     */
    @NonNull public final EditText etSearch;
    @NonNull public final RecyclerView rvCategories;
    @NonNull public final RecyclerView rvThreads;
    /**
     * The RecyclerViews, tabs and pager are nested inside this layout, yet each is still looked up
     * from the root.
     */
    @NonNull public final SwipeRefreshLayout swipe;
    /**
     * tabBanner and vpBanner are separate fields. Linking the tabs to the pager's pages is left to
     * the caller.
     */
    @NonNull public final TabLayout tabBanner;
    /**
     * tvElite, tvHot and tvLatest are plain TextViews. Any selected state among them is handled by
     * the code that uses this binding.
     */
    @NonNull public final TextView tvElite;
    @NonNull public final TextView tvHot;
    @NonNull public final TextView tvLatest;
    @NonNull public final ViewPager2 vpBanner;
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvThreads,
            @NonNull SwipeRefreshLayout swipe, @NonNull TabLayout tabBanner,
            @NonNull TextView tvElite, @NonNull TextView tvHot, @NonNull TextView tvLatest,
            @NonNull ViewPager2 vpBanner) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.rvCategories = rvCategories;
        this.rvThreads = rvThreads;
        this.swipe = swipe;
        this.tabBanner = tabBanner;
        this.tvElite = tvElite;
        this.tvHot = tvHot;
        this.tvLatest = tvLatest;
        this.vpBanner = vpBanner;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form gives a root without container layout params. Inside a fragment the
        // three-argument form with the container is the usual choice.
        return inflate(inflater, null, false);
    }
    @NonNull public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The container is passed only to build suitable layout params. Attaching is controlled by
        // attachToParent alone.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup searches the whole subtree under the root, so views nested inside swipe
            // are found as well. id is set first so a failure can be reported.
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) break missingId;
            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) break missingId;
            id = R.id.rvThreads;
            RecyclerView rvThreads = ViewBindings.findChildViewById(rootView, id);
            if (rvThreads == null) break missingId;
            id = R.id.swipe;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) break missingId;
            id = R.id.tabBanner;
            TabLayout tabBanner = ViewBindings.findChildViewById(rootView, id);
            // For example, if tabBanner is missing, the block breaks here with id still naming
            // tabBanner, and the four later views are never checked.
            if (tabBanner == null) break missingId;
            id = R.id.tvElite;
            TextView tvElite = ViewBindings.findChildViewById(rootView, id);
            if (tvElite == null) break missingId;
            id = R.id.tvHot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) break missingId;
            id = R.id.tvLatest;
            TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
            if (tvLatest == null) break missingId;
            id = R.id.vpBanner;
            ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
            if (vpBanner == null) break missingId;
            // Reached only when all nine lookups succeeded. The root must be a LinearLayout or
            // this cast throws.
            return new FragmentHomeBinding((LinearLayout) rootView, etSearch, rvCategories,
                rvThreads, swipe, tabBanner, tvElite, tvHot, tvLatest, vpBanner);
        }
        // Resolves the failed int id to its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
