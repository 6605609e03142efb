package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevan.app.R;

/**
 * A view binding which can inflate, bind and provide access to the views of fragment_connect.xml.
 * <p>
 * To obtain a view binding, use one of the static {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)} methods.
 * <p>
 * The root view is a {@link RelativeLayout}.
 */
public final class FragmentConnectBinding implements ViewBinding {
    /**
     * All four image views are non-null, because the private constructor is reached only after
     * each lookup succeeds.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cFIv;

    @NonNull
    public final ImageView cIIv;

    @NonNull
    public final ImageView cTIv;

    @NonNull
    public final ImageView cYIv;

    private FragmentConnectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cFIv,
            @NonNull ImageView cIIv, @NonNull ImageView cTIv, @NonNull ImageView cYIv) {
        this.rootView = rootView;
        this.cFIv = cFIv;
        this.cIIv = cIIv;
        this.cTIv = cTIv;
        this.cYIv = cYIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of the view hierarchy without a parent.
     */
    @NonNull
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the view hierarchy in the specified parent.
     *
     * @param parent         The parent whose layout parameters are used, may be null
     * @param attachToParent Whether the inflated hierarchy should be added to the parent
     */
    @NonNull
    public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. Parent must be non-null when attachToParent is true, since
        // addView is then called on it.
        View view = inflater.inflate(R.layout.fragment_connect, parent, false);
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
    public static FragmentConnectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cFIv, cIIv, cTIv, cYIv and stop at the first null. If several
        // are missing, only the earliest is named in the exception.
        missingId:
        {
            id = R.id.cFIv;
            ImageView cFIv = rootView.findViewById(id);
            if (cFIv == null) {
                break missingId;
            }

            id = R.id.cIIv;
            ImageView cIIv = rootView.findViewById(id);
            if (cIIv == null) {
                break missingId;
            }

            id = R.id.cTIv;
            ImageView cTIv = rootView.findViewById(id);
            if (cTIv == null) {
                break missingId;
            }

            id = R.id.cYIv;
            ImageView cYIv = rootView.findViewById(id);
            if (cYIv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new FragmentConnectBinding((RelativeLayout) rootView, cFIv, cIIv, cTIv, cYIv);
        }
        // Resource name of the missing id, e.g. "com.normevan.app:id/cTIv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
