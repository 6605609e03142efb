package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.normevan.app.R;

/**
 * A view binding which can inflate, bind and provide access to the views of activity_splash.xml.
 * <p>
 * To obtain a view binding, use one of the static {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)} methods.
 * <p>
 * The root view is a {@link ConstraintLayout}.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * textView is non-null once a binding exists, because bind is the only way to build one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView textView;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the view hierarchy without a parent.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the view hierarchy in the specified parent.
     *
     * @param parent         The parent whose layout parameters are used, may be null
     * @param attachToParent Whether the inflated hierarchy should be added to the parent
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. With attachToParent true, parent must be non-null for
        // addView to work.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind a new view hierarchy to the given view.
     *
     * @param rootView The view to bind the hierarchy to.
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // There is only one required view, so the id held in id on break is always
            // R.id.textView.
            id = R.id.textView;
            // The view found is typed as ImageView. If the layout declares another kind of view
            // under this id, the assignment throws ClassCastException.
            ImageView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivitySplashBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
