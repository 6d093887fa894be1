/*
 * Wraps the view inflated from R.layout.test as a ViewBinding. Both inflate overloads pass the
 * inflated view to bind, which casts it to LinearLayout and keeps it for getRoot.
 */
package rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import rnm.vlcloud.netcom.ilovelibrary.v3.patch1.rnm.R;

/**
 * 布局操作工具
 */
public final class TestBinding implements ViewBinding {
    private final LinearLayout rootView;

    private TestBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TestBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.test, null, false);
        return bind(root);
    }

    public static TestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root as the parent gives the view its layout params. Attachment stays false
        // here, and the view is added by hand only when attachToRoot is set.
        View rootView = inflater.inflate(R.layout.test, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static TestBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root view that is not a LinearLayout fails this cast with ClassCastException.
        return new TestBinding((LinearLayout) rootView);
    }
}
