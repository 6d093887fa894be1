/*
 * Builds one banner page as a bare TextView. newInstance stores the title in the fragment's
 * arguments Bundle, and onCreateView reads it back from there, so a page that the fragment manager
 * recreates from its saved arguments keeps its title.
 */
package com.prilano.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ilovelibrary.v3.patch1.rnm.R;

// One page of the banner pager: the banner's title.
public class BannerFragment extends Fragment {

    public static BannerFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_TITLE", title);
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView txtTitle = new TextView(getContext());
        txtTitle.setText(getArguments().getString("KEY_BUNDLE_TITLE"));
        txtTitle.setGravity(Gravity.CENTER);
        // 20 is in sp, the unit that setTextSize(float) uses.
        txtTitle.setTextSize(20);
        txtTitle.setTextColor(Color.WHITE);
        txtTitle.setBackgroundResource(R.color.colorMain);
        return txtTitle;
    }
}
