/*
 * Builds the profile's data tab from a profile passed in through the fragment arguments.
 * newInstance stores the profile as a Serializable, and onCreateView reads it back and appends one
 * text row per field through addRow, which drops fields that have no value. The rows appear under
 * other_data_layout in the order they are added.
 */
package com.dorrovel.meimi.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.utils.StringUtil;

/**
 * The profile's data tab (资料): one line per filled-in field of the user's profile.
 */
public class OtherDataFragment extends Fragment {

    private static final String ARG_INFO = "info";

    public static OtherDataFragment newInstance(OtherUserInfoReqParam info) {
        OtherDataFragment fragment = new OtherDataFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_data, container, false);
        LinearLayout layout = view.findViewById(R.id.other_data_layout);
        OtherUserInfoReqParam info = (OtherUserInfoReqParam) getArguments().getSerializable(ARG_INFO);
        // A null profile leaves the layout with no rows instead of failing.
        if (info != null) {
            // The ID row shows usernum when it is present and falls back to userid only when
            // usernum is null.
            addRow(layout, "ID", info.usernum == null ? info.userid : info.usernum);
            addRow(layout, "年龄", info.age);
            addRow(layout, "地区", info.area);
            addRow(layout, "职业", info.work);
            addRow(layout, "身高", info.height);
            addRow(layout, "生日", info.birthday);
            addRow(layout, "兴趣", info.interest);
            addRow(layout, "签名", info.memotext);
        }
        return view;
    }

    /**
     * Returns at once for a value StringUtil.isEmpty rejects. Otherwise it adds a TextView made of
     * the label, a full-width colon and the value, e.g. "年龄：25", padded 12 pixels above and below.
     */
    private void addRow(LinearLayout layout, String label, String value) {
        if (StringUtil.isEmpty(value)) {
            return;
        }
        TextView row = new TextView(getContext());
        row.setText(label + "：" + value);
        row.setPadding(0, 12, 0, 12);
        layout.addView(row);
    }
}
