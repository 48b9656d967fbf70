/*
 * Shows another user's photo album in a three-column grid. The user id travels in the fragment
 * arguments. onCreateView builds the grid adapter, then replaceData asks UserService for the
 * user's info with photos and swaps the returned list into the adapter, showing the empty text
 * when no photos come back. initViewListener must be set before the view is created to be told,
 * and replaceData can be called again later to reload the same user.
 */
package com.dorrovel.meimi.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.zallero.findmee.personal.model.PhotoModel;

import java.util.ArrayList;

/**
 * The profile's album tab (相册): the user's photos in three columns, read from the profile's
 * photo list; replaceData reads it again (after an upload).
 */
public class OtherPhotoFragment extends Fragment {

    private static final String ARG_USERID = "userid";

    /**
     * Typed as the trends tab's listener interface, so one listener type serves both tabs.
     */
    private OtherTrendsFragment.InitViewListener initViewListener;
    private BaseQuickAdapter<PhotoModel, BaseViewHolder> adapter;
    private View emptyView;

    public static OtherPhotoFragment newInstance(String userid) {
        OtherPhotoFragment fragment = new OtherPhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USERID, userid);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInitViewListener(OtherTrendsFragment.InitViewListener initViewListener) {
        this.initViewListener = initViewListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.other_recycler);
        emptyView = view.findViewById(R.id.other_empty_tv);
        // Each cell loads the photo's url into other_photo_iv through GlideLoadUtil.
        adapter = new BaseQuickAdapter<PhotoModel, BaseViewHolder>(R.layout.item_other_photo) {
            @Override
            protected void convert(BaseViewHolder helper, PhotoModel item) {
                GlideLoadUtil.getInstance().glideLoadNoDefault(getContext(), item.url, (ImageView) helper.getView(R.id.other_photo_iv));
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // replaceData is called before the listener is told, so the request is already under way
        // when onListener runs.
        replaceData();
        if (initViewListener != null) {
            initViewListener.onListener();
        }
        return view;
    }

    public void replaceData() {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        // The userid is read from the arguments on every call, so each reload asks for the same
        // user.
        param.userid = getArguments().getString(ARG_USERID);
        param.getphotoheader = "Y";
        new UserService().getUserinfo(param, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                // Drops the answer if the fragment is no longer added, or if replaceData ran
                // before any view was built and the adapter is still null; in both cases no view
                // is touched.
                if (!isAdded() || adapter == null) {
                    return;
                }
                // A null photo list becomes an empty one, so the empty text shows; three photos,
                // for example, hide it and fill one grid row.
                adapter.replaceData(data.photosList == null ? new ArrayList<PhotoModel>() : data.photosList);
                emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failed request leaves the grid and the empty text as they were.
            @Override
            public void onFail(int error, String message) {
            }
        });
    }
}
