/*
 * Lists another user's trends page by page. onCreateView builds the list and hooks a
 * RecyclerListener whose load-more call fetches the next page. It then resets page to 0 and loads
 * the first page. Each successful answer advances page, so the requests go 0, 1, 2 and so on. The
 * listener and the page counter are shared by the first load and all later pages, and a page that
 * comes back empty stops further loading.
 */
package com.dorrovel.meimi.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.ui.widget.RecyclerListener;
import com.dorrovel.meimi.personal.model.TrendsModel;
import com.dorrovel.meimi.personal.service.UserService;
import com.quatetia.DebugUserTextListAdapter;

import java.util.List;

/**
 * The profile's trends tab (动态): the user's trends, a page more each time the list end shows.
 */
public class OtherTrendsFragment extends Fragment {

    /** Told once the tab's view is built. */
    public interface InitViewListener {
        void onListener();
    }

    private static final String ARG_USERID = "userid";

    private InitViewListener initViewListener;
    private DebugUserTextListAdapter adapter;
    private RecyclerListener recyclerListener;
    private View emptyView;
    /**
     * The next page to ask for. It restarts at 0 with each new view and grows only on success.
     */
    private int page;

    public static OtherTrendsFragment newInstance(String userid) {
        OtherTrendsFragment fragment = new OtherTrendsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USERID, userid);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInitViewListener(InitViewListener initViewListener) {
        this.initViewListener = initViewListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.other_recycler);
        emptyView = view.findViewById(R.id.other_empty_tv);
        adapter = new DebugUserTextListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerListener = new RecyclerListener(() -> load(false));
        recyclerView.addOnScrollListener(recyclerListener);
        page = 0;
        // The first page replaces the adapter's list; later pages from the scroll listener are
        // appended.
        load(true);
        if (initViewListener != null) {
            initViewListener.onListener();
        }
        return view;
    }

    private void load(final boolean first) {
        new UserService().getTrendsList(getArguments().getString(ARG_USERID), page, new ReqCallback<List<TrendsModel>>() {
            @Override
            public void onSuccess(List<TrendsModel> data) {
                if (!isAdded()) {
                    return;
                }
                // Clears the listener's loading flag, so the next time the list end shows it may
                // ask again.
                recyclerListener.setFinish();
                if (first) {
                    adapter.setList(data);
                } else {
                    adapter.addList(data);
                }
                page++;
                // A null or empty page marks the end: loading is turned off for this view, even
                // though page was still advanced.
                if (data == null || data.isEmpty()) {
                    recyclerListener.setLoadEnable(false);
                }
                // The empty text follows the whole adapter, so an empty later page keeps the
                // earlier rows shown and the text hidden.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int error, String message) {
                // On failure only the loading flag is cleared and page stays the same, so the next
                // scroll to the end asks for the same page again.
                if (isAdded()) {
                    recyclerListener.setFinish();
                }
            }
        });
    }
}
