package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

/*
 * Stand-in for kelin's BannerEntry (com.kelin.banner, served by no registry here): one page of a BannerView,
 * which makes its own view.
 */
public interface BannerEntry {

    View onCreateView(ViewGroup parent);
}
