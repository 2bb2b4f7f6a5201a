/*
 * Typed references to the four buttons and the two text lines of fragment_mine. inflate creates
 * the tree and passes it to bind. bind finds btnChangePwd, btnLogin, btnLogout, btnVip, tvUser and
 * tvVip in that order, throws naming the first one absent, and otherwise returns the binding with
 * the root LinearLayout.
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
 * Binding for fragment_mine: the user and VIP lines and the four account buttons.
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * All four buttons are always bound. Showing or hiding them by login state is up to the
     * caller.
     */
    @NonNull public final Button btnChangePwd;
    @NonNull public final Button btnLogin;
    @NonNull public final Button btnLogout;
    @NonNull public final Button btnVip;
    /**
     * tvUser and tvVip are plain TextViews that callers fill.
     */
    @NonNull public final TextView tvUser;
    @NonNull public final TextView tvVip;
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePwd,
            @NonNull Button btnLogin, @NonNull Button btnLogout, @NonNull Button btnVip,
            @NonNull TextView tvUser, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.btnChangePwd = btnChangePwd;
        this.btnLogin = btnLogin;
        this.btnLogout = btnLogout;
        this.btnVip = btnVip;
        this.tvUser = tvUser;
        this.tvVip = tvVip;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }
    @NonNull public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the root is added below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress. A null result breaks out with that id, and the
            // remaining lookups are skipped.
            id = R.id.btnChangePwd;
            Button btnChangePwd = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePwd == null) break missingId;
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) break missingId;
            id = R.id.btnLogout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) break missingId;
            id = R.id.btnVip;
            Button btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) break missingId;
            // With every button found, a missing tvUser would stop the search here and be the one
            // id reported.
            id = R.id.tvUser;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) break missingId;
            id = R.id.tvVip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) break missingId;
            // All six views are present. The cast to LinearLayout throws if the layout's root has
            // another type.
            return new FragmentMineBinding((LinearLayout) rootView, btnChangePwd, btnLogin,
                btnLogout, btnVip, tvUser, tvVip);
        }
        // For example, if btnVip and tvVip are both absent, only com.cynenor.app:id/btnVip appears
        // in the message, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
