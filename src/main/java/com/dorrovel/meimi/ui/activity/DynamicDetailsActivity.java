/*
 * Shows one post's text and its pictures. Callers start it through startActivity, which packs the
 * picture list and the text into the Intent. initUI reads them back, sets the text and fills a
 * three-column grid in which each cell loads its picture URL with Glide.
 */
package com.dorrovel.meimi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One post in full: its text and all its pictures, opened from a home-feed card's "see all".
 */
public class DynamicDetailsActivity extends BaseActivity {

    private static final String PICS = "pics";
    private static final String CONTENT = "content";

    public static void startActivity(Activity activity, List<String> pics, String content) {
        Intent intent = new Intent(activity, DynamicDetailsActivity.class);
        // A null list becomes an empty one, and any other list is copied into an ArrayList because
        // putStringArrayListExtra accepts only that type. The grid adapter therefore gets a list,
        // not null.
        intent.putStringArrayListExtra(PICS, pics == null ? new ArrayList<String>() : new ArrayList<>(pics));
        intent.putExtra(CONTENT, content);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.debug_dynamic_details;
    }

    @Override
    protected void initUI() {
        ((TextView) findViewById(R.id.title)).setText("动态详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra(CONTENT));
        RecyclerView rvPics = (RecyclerView) findViewById(R.id.rv_pics);
        // With three columns, seven pictures fill two full rows and one cell of a third row.
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        rvPics.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.debug_other_details_item,
                getIntent().getStringArrayListExtra(PICS)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView pic = helper.getView(R.id.riv_pic);
                // Glide is given the image view's own context, and each cell loads the URL string
                // it is bound to.
                Glide.with(pic.getContext()).load(item).into(pic);
            }
        });
    }
}
