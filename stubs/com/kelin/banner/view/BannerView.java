package com.kelin.banner.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.kelin.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for kelin's BannerView (com.kelin.banner, served by no registry here): a ViewPager whose pages are
 * the views its entries make.
 */
public class BannerView extends ViewPager {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(List<? extends BannerEntry> entries) {
        final List<BannerEntry> items = new ArrayList<BannerEntry>(entries);
        // Pages here neither turn by themselves nor wrap around from the last page back to the
        // first, unlike the library's banner, which plays through and loops its entries.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = items.get(position).onCreateView(container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
