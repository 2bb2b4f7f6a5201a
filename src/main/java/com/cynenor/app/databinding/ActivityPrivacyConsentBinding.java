/*
 * Holds typed references to the views of activity_privacy_consent so callers need no findViewById.
 * inflate builds the view tree and passes it to bind. bind looks up btnAgree, btnDisagree and
 * webView in that order and throws, naming the first one that is absent. getRoot returns the
 * LinearLayout at the top.
 */
package com.cynenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynenor.app.R;

/**
 * Binding for activity_privacy_consent: the policy WebView with the agree and disagree buttons.
 */
public final class ActivityPrivacyConsentBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button btnAgree;
    @NonNull public final Button btnDisagree;
    @NonNull public final WebView webView;
    private ActivityPrivacyConsentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
            @NonNull Button btnDisagree, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.webView = webView;
    }
    @Override @NonNull public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static ActivityPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }
    @NonNull public static ActivityPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the root's layout params are built for
        // that parent. The root is then added by hand only when the caller asks.
        View root = inflater.inflate(R.layout.activity_privacy_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull public static ActivityPrivacyConsentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAgree;
            // id is set before each lookup, so when a break leaves the block it still holds the id
            // that failed. For example, with btnDisagree absent, webView is never checked.
            Button btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) break missingId;
            id = R.id.btnDisagree;
            Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            // The root must be a LinearLayout; any other type makes this cast throw.
            return new ActivityPrivacyConsentBinding((LinearLayout) rootView, btnAgree, btnDisagree,
                webView);
        }
        // getResourceName turns the int id into its package:id/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
