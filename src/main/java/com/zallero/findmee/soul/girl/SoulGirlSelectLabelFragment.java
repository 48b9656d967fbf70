/*
 * Inflates the label-selection page and binds its views through ButterKnife. click posts a
 * PageEvent carrying the result fragment's tag on the default EventBus, so whichever subscriber
 * receives it switches the page. The binding made in onCreateView is released in onDestroyView.
 */
package com.zallero.findmee.soul.girl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stx.xhb.xbanner.XBanner;
import com.zallero.findmee.R;
import com.zallero.findmee.soul.PageEvent;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The soul screen's first page: the label banner; choosing a label goes on to the results page.
 */
public class SoulGirlSelectLabelFragment extends Fragment {

    XBanner banner;
    TextView select_tv;
    private Unbinder unbinder;

    public SoulGirlSelectLabelFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soul_girl_select_label, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void click(View view) {
        // The fragment does not swap pages itself. If no subscriber is registered on the default
        // bus, nothing happens.
        EventBus.getDefault().post(new PageEvent(SoulGirlLabelResultFragment.TAG));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so they do not hold the destroyed view hierarchy
        // while the fragment instance lives on.
        unbinder.unbind();
    }
}
