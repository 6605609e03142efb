package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevan.app.R;

/**
 * A view binding which can inflate, bind and provide access to the views of fragment_norme_van.xml.
 * <p>
 * To obtain a view binding, use one of the static {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)} methods.
 * <p>
 * The root view is a {@link LinearLayout}.
 */
public final class FragmentNormeVanBinding implements ViewBinding {
    /**
     * h1, h2 and h3 are all non-null once constructed, because bind builds the binding only when
     * every lookup succeeds.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout h1;

    @NonNull
    public final RelativeLayout h2;

    @NonNull
    public final RelativeLayout h3;

    private FragmentNormeVanBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout h1,
            @NonNull RelativeLayout h2, @NonNull RelativeLayout h3) {
        this.rootView = rootView;
        this.h1 = h1;
        this.h2 = h2;
        this.h3 = h3;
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
    public static FragmentNormeVanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the view hierarchy in the specified parent.
     *
     * @param parent         The parent whose layout parameters are used, may be null
     * @param attachToParent Whether the inflated hierarchy should be added to the parent
     */
    @NonNull
    public static FragmentNormeVanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always unattached. A true attachToParent requires a non-null parent for the
        // addView call.
        View view = inflater.inflate(R.layout.fragment_norme_van, parent, false);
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
    public static FragmentNormeVanBinding bind(@NonNull View rootView) {
        int id;
        // Checks h1, h2 and h3 in that order. The first one not found ends the block with its id
        // still held in id.
        missingId:
        {
            id = R.id.h1;
            // Each of these must be a RelativeLayout in the layout, or the assignment throws
            // ClassCastException.
            RelativeLayout h1 = rootView.findViewById(id);
            if (h1 == null) {
                break missingId;
            }

            id = R.id.h2;
            RelativeLayout h2 = rootView.findViewById(id);
            if (h2 == null) {
                break missingId;
            }

            id = R.id.h3;
            RelativeLayout h3 = rootView.findViewById(id);
            if (h3 == null) {
                break missingId;
            }

            // The root view must be a LinearLayout for this cast.
            return new FragmentNormeVanBinding((LinearLayout) rootView, h1, h2, h3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by name, e.g. "Missing required view with ID:
        // com.normevan.app:id/h2".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
