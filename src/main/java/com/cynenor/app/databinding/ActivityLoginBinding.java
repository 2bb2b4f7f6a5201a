/*
 * Collects typed references to the ten views that R.layout.activity_login must hold: username and
 * password fields, a show-password toggle, an agreement checkbox, a login Button, back and btnQQ
 * ImageButtons, a toolbar, and register and privacy texts. inflate creates the tree and delegates
 * to bind. bind resolves each id once and either returns a complete binding or throws naming the
 * first absent view.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageButton btnBack;
    @NonNull public final Button btnLogin;
    @NonNull public final ImageButton btnQQ;
    @NonNull public final ImageButton btnShowPwd;
    @NonNull public final CheckBox cbAgree;
    @NonNull public final EditText etPwd;
    @NonNull public final EditText etUser;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvGoRegister;
    @NonNull public final TextView tvPrivacy;
    /**
     * Takes the ten views in the same order that bind resolves them. Adding a view to the layout
     * means extending this signature, the fields and bind together.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull Button btnLogin, @NonNull ImageButton btnQQ, @NonNull ImageButton btnShowPwd,
            @NonNull CheckBox cbAgree, @NonNull EditText etPwd, @NonNull EditText etUser,
            @NonNull Toolbar toolbar, @NonNull TextView tvGoRegister, @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLogin = btnLogin;
        this.btnQQ = btnQQ;
        this.btnShowPwd = btnShowPwd;
        this.cbAgree = cbAgree;
        this.etPwd = etPwd;
        this.etUser = etUser;
        this.toolbar = toolbar;
        this.tvGoRegister = tvGoRegister;
        this.tvPrivacy = tvPrivacy;
    }
    /**
     * Returns the LinearLayout root that bind cast and stored, typed narrower than the ViewBinding
     * interface requires.
     */
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * This form passes no parent, so the root gets no layout params from a parent and nothing is
     * attached. The caller must place getRoot itself.
     */
    @NonNull public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, yet the parent still shapes the root's layout params. The addView
        // below is the only place the view is attached.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in a fixed sequence, and id is rewritten before each one, so after a
        // break it names the failing view. If cbAgree is missing, btnBack through btnShowPwd have
        // succeeded, and etPwd onward are never looked up.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) break missingId;
            id = R.id.btnQQ;
            ImageButton btnQQ = ViewBindings.findChildViewById(rootView, id);
            if (btnQQ == null) break missingId;
            id = R.id.btnShowPwd;
            ImageButton btnShowPwd = ViewBindings.findChildViewById(rootView, id);
            if (btnShowPwd == null) break missingId;
            id = R.id.cbAgree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) break missingId;
            id = R.id.etPwd;
            EditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) break missingId;
            id = R.id.etUser;
            EditText etUser = ViewBindings.findChildViewById(rootView, id);
            if (etUser == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.tvGoRegister;
            TextView tvGoRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvGoRegister == null) break missingId;
            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) break missingId;
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityLoginBinding((LinearLayout) rootView, btnBack, btnLogin, btnQQ,
                btnShowPwd, cbAgree, etPwd, etUser, toolbar, tvGoRegister, tvPrivacy);
        }
        // The numeric id is turned into its resource name, so the NullPointerException message
        // identifies the absent view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
