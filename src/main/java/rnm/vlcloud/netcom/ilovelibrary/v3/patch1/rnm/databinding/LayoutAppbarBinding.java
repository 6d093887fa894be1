/*
 * Exposes the app bar's hamburger and notification TextViews as fields, found once under a
 * LinearLayout root; ActivityHomeBinding builds it from the included app bar.
 */
package rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm.R;

public final class LayoutAppbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView layoutHamburgerMenu;
    public final TextView layoutNotificationMenu;

    private LayoutAppbarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        layoutHamburgerMenu = rootView.findViewById(R.id.layout_hamburger_menu);
        layoutNotificationMenu = rootView.findViewById(R.id.layout_notification_menu);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null view fails at once, and a root that is not a LinearLayout throws ClassCastException
     * at the cast below.
     */
    public static LayoutAppbarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutAppbarBinding((LinearLayout) rootView);
    }
}
