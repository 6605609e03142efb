package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevan.app.R;

import java.util.Objects;

/**
 * A view binding which can inflate, bind and provide access to the views of fragment_webpage.xml.
 * <p>
 * To obtain a view binding, use one of the static {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)} methods.
 * <p>
 * The root view is a {@link LinearLayout}.
 */
public final class FragmentWebpageBinding implements ViewBinding {
    /**
     * The layout has no views with ids to bind, so the binding holds only its root.
     */
    @NonNull
    private final LinearLayout rootView;

    private FragmentWebpageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the view hierarchy without a parent.
     */
    @NonNull
    public static FragmentWebpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the view hierarchy in the specified parent.
     *
     * @param parent         The parent whose layout parameters are used, may be null
     * @param attachToParent Whether the inflated hierarchy should be added to the parent
     */
    @NonNull
    public static FragmentWebpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation. With attachToParent true, parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_webpage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind a new view hierarchy to the given view.
     *
     * @param rootView The view to bind the hierarchy to.
     */
    @NonNull
    public static FragmentWebpageBinding bind(@NonNull View rootView) {
        // With no child lookups to fail on, this is the only check: a null root throws
        // NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new FragmentWebpageBinding((LinearLayout) rootView);
    }
}
