/*
 * Supplies the banner ViewPager with one BannerFragment per banner. The behavior flag goes
 * unchanged to FragmentPagerAdapter, which uses it to decide which pages get resumed.
 */
package com.prilano.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prilano.services.model.Banner;

import java.util.ArrayList;

public class PagerBannerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Banner> banners;

    public PagerBannerAdapter(FragmentManager fragmentManager, int behavior, ArrayList<Banner> banners) {
        super(fragmentManager, behavior);
        this.banners = banners;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only the title travels to the page, through the arguments that newInstance sets.
        return BannerFragment.newInstance(banners.get(position).getTitle());
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
