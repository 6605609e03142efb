package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.normevan.app.R;

/**
 * A view binding which can inflate, bind and provide access to the views of activity_main.xml.
 * <p>
 * To obtain a view binding, use one of the static {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)} methods.
 * <p>
 * The root view is a {@link LinearLayout}.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Every field is non-null, because bind throws instead of building a binding when a required
     * view is absent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout mainTab;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout mainTab,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.mainTab = mainTab;
        this.viewPager = viewPager;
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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the view hierarchy in the specified parent.
     *
     * @param parent         The parent whose layout parameters are used, may be null
     * @param attachToParent Whether the inflated hierarchy should be added to the parent
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. When attachToParent is true the view is added below, and
        // parent must then be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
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
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the null check, so breaking out leaves the id of the
        // first missing view for the error.
        missingId:
        {
            id = R.id.mainTab;
            TabLayout mainTab = rootView.findViewById(id);
            if (mainTab == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ActivityMainBinding((LinearLayout) rootView, mainTab, viewPager);
        }
        // Gives the full resource name, e.g. "com.normevan.app:id/mainTab".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
