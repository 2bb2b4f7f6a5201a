/*
 * Exposes the back text, the register button and the three input fields of activity_register as
 * typed fields. inflate creates the tree and calls bind. bind resolves the five ids in a fixed
 * order and either returns a binding holding all of them or throws a NullPointerException that
 * names the first missing id.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

/**
 * Typed handles to the views of activity_register, all found once in bind().
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Bound as a TextView even though it is used as a back control, so callers get only TextView
     * methods from it.
     */
    @NonNull public final TextView btnBack;
    @NonNull public final Button btnRegister;
    /**
     * etPwd and etPwd2 are the pair of password fields that RegisterActivity reads and compares.
     */
    @NonNull public final EditText etPwd;
    @NonNull public final EditText etPwd2;
    @NonNull public final EditText etUser;
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
            @NonNull Button btnRegister, @NonNull EditText etPwd, @NonNull EditText etPwd2,
            @NonNull EditText etUser) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRegister = btnRegister;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
        this.etUser = etUser;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attachToParent is true. The parent only supplies layout
        // params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ActivityRegisterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup. When a lookup returns null, the break leaves id
            // pointing at that view, and the later checks are skipped.
            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btnRegister;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) break missingId;
            id = R.id.etPwd;
            EditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) break missingId;
            id = R.id.etPwd2;
            EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd2 == null) break missingId;
            id = R.id.etUser;
            EditText etUser = ViewBindings.findChildViewById(rootView, id);
            if (etUser == null) break missingId;
            // All five views were found at this point. The root must be a LinearLayout for the
            // cast to succeed.
            return new ActivityRegisterBinding((LinearLayout) rootView, btnBack, btnRegister, etPwd,
                etPwd2, etUser);
        }
        // Builds the error text from the id of the first missing view, for example
        // com.cynenor.app:id/etPwd2 if only the confirmation field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
