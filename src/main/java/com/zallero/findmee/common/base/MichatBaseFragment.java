package com.zallero.findmee.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.framework.base.BaseFragment;

import butterknife.ButterKnife;

/**
 * Base of the other-version fragments: the widget library's fragment with its ButterKnife
 * binding, and lazyFetchData, run once when the fragment is first shown to the user.
 */
public abstract class MichatBaseFragment extends BaseFragment {

    private boolean fetched;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    protected void lazyFetchData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            fetchIfShown();
        }
    }

    private void fetchIfShown() {
        if (!fetched && getUserVisibleHint()) {
            fetched = true;
            lazyFetchData();
        }
    }

    public String getResourceString(int id) {
        return getResources().getString(id);
    }
}
