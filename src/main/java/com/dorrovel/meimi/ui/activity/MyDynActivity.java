/*
 * Fetches the signed-in user's own posts from the server and shows them as a vertical list, each
 * row with a nested list of its images. initUI reads the stored user id and creates the shared
 * preview dialog before it calls getDataFromService, so both are ready when the response builds
 * the adapter. MyAdapter fills each row from the post plus the stored avatar and name, then picks
 * MySecondAdapter or BigAdapter for that row's images by how many there are. Both image adapters
 * open the same dialog field to preview a tapped picture.
 */
package com.dorrovel.meimi.ui.activity;

import android.app.Dialog;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.MyDynamicBean;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDynActivity extends BaseActivity {

    /**
     * One dialog is reused for every image preview; each tap swaps in fresh content rather than
     * building a new window.
     */
    Dialog dialog;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_secondview)
    RecyclerView rvSecondview;
    private MyAdapter myAdapter;
    private String user_uuid;
    /**
     * Replaced on each successful response and handed straight to the adapter, so both refer to
     * the same list.
     */
    public List<MyDynamicBean.ListBean> myDynamicBeanList;

    @Override
    protected int initLayout() {
        return R.layout.debug_mydetails;
    }

    @Override
    protected void initUI() {
        title.setText("我的动态");

        // An empty default still sends the request, with an empty user_id.
        user_uuid = (String) SharedPreferencesUtil.getData("user_uuid", "");
        dialog = new Dialog(this);
        getDataFromService();
    }

    private void getDataFromService() {
        Map<String, Object> params = new HashMap<>();

        // Only the first page of up to 20 posts is requested; no later page is ever fetched.
        params.put("page", 0);
        params.put("page_size", "20");
        params.put("user_id", user_uuid);
        params.put("type", "new");

        httpUtils.post("/new_packet/get_dynamic_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String resp, int errno) {

                // An empty body stops here, before Gson would have nothing to parse.
                if (resp.isEmpty()) {
                    return;
                }
                // Only errno 0 is handled. Any other code is ignored.
                switch (errno) {
                    case 0:
                        try {

                            // The anonymous subclass keeps the nested generic type at runtime, so
                            // Gson can build BaseResult<MyDynamicBean> rather than raw maps.
                            Type type = new TypeToken<BaseResult<MyDynamicBean>>() {
                            }.getType();
                            BaseResult<MyDynamicBean> result = new Gson().fromJson(resp, type);

                            MyDynamicBean data = result.getData();

                            myDynamicBeanList = data.getList();

                            // Layout manager and adapter are set inside the callback, so the list
                            // stays empty until a response arrives and is rebuilt if one arrives
                            // again.
                            myAdapter = new MyAdapter(R.layout.debug_pyq_item, myDynamicBeanList);
                            rvSecondview.setLayoutManager(new LinearLayoutManager(context));
                            rvSecondview.setAdapter(myAdapter);

                        } catch (Exception e) {
                            // Any parse or binding failure, such as a body that does not match the
                            // bean, is logged and leaves the list as it was.
                            Log.e("MyDynActivity", "Failed to read dynamic list", e);
                        }
                        break;
                }
            }
        });
    }

    /**
     * The title is wired to this handler too, but only the back button has a case, so tapping the
     * title does nothing.
     */
    @OnClick({R.id.back, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<MyDynamicBean.ListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<MyDynamicBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyDynamicBean.ListBean item) {
            // Avatar and name come from stored preferences, not from the post, so every row shows
            // the same stored avatar and name.
            String headUrl = String.valueOf(SharedPreferencesUtil.getData("headimg", "https://img2.cdn.example/default_head/head.png"));
            ImageView headPic = helper.getView(R.id.iv_head);
            Glide.with(getApplicationContext()).load(headUrl).into(headPic);

            String name = String.valueOf(SharedPreferencesUtil.getData("Name", ""));
            helper.setText(R.id.tv_name, name);//名字
            helper.setText(R.id.tv_time, item.getCreated_at());//时间
            helper.setText(R.id.tv_content, item.getContent());//内容

            RecyclerView rv = helper.getView(R.id.rv_pyq_pic);
            // More than one image gives a 3-column grid; for example 4 images fill one row of 3
            // and a second of 1. One image, or none, uses a single column through BigAdapter.
            if (item.getSource_list().size() > 1) {
                rv.setLayoutManager(new GridLayoutManager(MyDynActivity.this.context, 3));
                rv.setAdapter(new MySecondAdapter(R.layout.debug_other_details_item, item.getSource_list()));
            } else {
                rv.setLayoutManager(new LinearLayoutManager(MyDynActivity.this.context));
                rv.setAdapter(new BigAdapter(R.layout.debug_fragment_bigpicture, item.getSource_list()));
            }
        }
    }

    public class MySecondAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MySecondAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            ImageView picIv = helper.getView(R.id.riv_pic);
            Glide.with(getApplicationContext()).load(item).into(picIv);

            // 预览
            picIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the content view each time replaces the previous preview before the
                    // new image loads into it.
                    dialog.setContentView(R.layout.debug_dialog);
                    ImageView imageView = dialog.findViewById(R.id.iv_pic);
                    Glide.with(getApplicationContext()).load(item).into(imageView);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                }
            });
        }
    }

    class BigAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BigAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            ImageView picIv = helper.getView(R.id.riv_pic);
            Glide.with(getApplicationContext()).load(item).into(picIv);

            // 预览
            picIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same preview path as MySecondAdapter, sharing the activity's one dialog.
                    dialog.setContentView(R.layout.debug_dialog);
                    ImageView imageView = dialog.findViewById(R.id.iv_pic);
                    Glide.with(getApplicationContext()).load(item).into(imageView);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                }
            });
        }
    }
}
