/*
 * Gives typed access to the views of R.layout.activity_change_pwd: a back text, a submit button
 * and two password fields. inflate builds the view tree and passes it to bind, and bind can also
 * wrap a tree built elsewhere. Each child is looked up once, and the object then only holds those
 * references.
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

public final class ActivityChangePwdBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView btnBack;
    @NonNull public final Button btnSubmit;
    @NonNull public final EditText etPwd;
    @NonNull public final EditText etPwd2;
    private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
            @NonNull Button btnSubmit, @NonNull EditText etPwd, @NonNull EditText etPwd2) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater still takes layout params
        // from it. The view is added to the parent only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ActivityChangePwdBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in a fixed order, and id always holds the one just tried, so a
        // break leaves it naming the absent view. For example, if etPwd is found but etPwd2 is
        // not, the message names etPwd2.
        missingId: {
            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) break missingId;
            id = R.id.etPwd;
            EditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) break missingId;
            id = R.id.etPwd2;
            EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd2 == null) break missingId;
            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityChangePwdBinding((LinearLayout) rootView, btnBack, btnSubmit, etPwd, etPwd2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
