/*
 * Shows a fixed layout with no state or logic. SoulManActivity adds it when the action extra does
 * not ask for the match page.
 */
package com.zallero.findmee.soul.girl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallero.findmee.R;

/**
 * The soul screen's page when no match was found.
 */
public class SoulGirlLabelNoResultFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_soul_label_no_result, container, false);
    }
}
