package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.normevan.app.R;

/**
 * A view binding which can inflate, bind and provide access to the views of fragment_website.xml.
 * <p>
 * To obtain a view binding, use one of the static {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)} methods.
 * <p>
 * The root view is a {@link RelativeLayout}.
 */
public final class FragmentWebsiteBinding implements ViewBinding {
    /**
     * All four views are non-null once a binding exists, because bind throws rather than construct
     * one with a missing view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView loadingView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TextView tView;

    @NonNull
    public final WebView webView;

    private FragmentWebsiteBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingView,
            @NonNull SwipeRefreshLayout refresh, @NonNull TextView tView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.refresh = refresh;
        this.tView = tView;
        this.webView = webView;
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
    public static FragmentWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of the view hierarchy in the specified parent.
     *
     * @param parent         The parent whose layout parameters are used, may be null
     * @param attachToParent Whether the inflated hierarchy should be added to the parent
     */
    @NonNull
    public static FragmentWebsiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true, parent must be non-null, as addView is
        // called on it.
        View view = inflater.inflate(R.layout.fragment_website, parent, false);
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
    public static FragmentWebsiteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go loadingView, refresh, tView, webView and stop at the first null, so only the
        // earliest missing id is reported.
        missingId:
        {
            id = R.id.loadingView;
            TextView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.refresh;
            // refresh must be declared as a SwipeRefreshLayout or subclass in the layout. Another
            // view type under this id throws ClassCastException.
            SwipeRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.tView;
            TextView tView = rootView.findViewById(id);
            if (tView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new FragmentWebsiteBinding((RelativeLayout) rootView, loadingView, refresh, tView,
                    webView);
        }
        // For example, a missing webView gives "com.normevan.app:id/webView" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
