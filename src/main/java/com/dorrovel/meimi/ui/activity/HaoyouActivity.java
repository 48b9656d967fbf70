/*
 * Shows the user's friend list: setup posts a request with type "add_friend" to the follow-user
 * endpoint and parses the reply with Gson into FollowList entries. If there are any, it fills the
 * RecyclerView through the inner adapter; otherwise it shows the empty-state card. Each row loads
 * the avatar with Glide and shows the nickname. Tapping an avatar looks up locally stored chat
 * rows for that user id and opens CharActivity with the id, avatar, nickname, the first stored
 * content (or an empty string) and flag "1". The DAO is fetched in initUI and read later by the
 * adapter's click handler, so rows only work once setup has run.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.FollowList;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.sql.CharListBeanDao;
import com.dorrovel.meimi.wight.NiceImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaoyouActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_haoyou_list)
    RecyclerView rvHaoyouList;
    @BindView(R.id.cv_nothing)
    CardView cvNothing;

    /**
     * Replaced on each successful response; the adapter built from it holds this same list
     * instance.
     */
    private ArrayList<FollowList.ListBean> followLists;
    MyHaoYouAdapter myHaoYouAdapter;
    private CharListBeanDao charListBeanDao;
    /**
     * Overwritten on every avatar tap with that user's query result, and only its first row is
     * read.
     */
    private List<CharListBean> listBeans;

    @Override
    protected void initUI() {
        title.setText("好友列表");
        // Stored here so the adapter's click handler can query chat rows without fetching the
        // session again.
        charListBeanDao = IndexConfig.getmDaoSession().getCharListBeanDao();
        getDataFromService();
    }

    /**
     * A title click reaches this method but does nothing; only back finishes the screen.
     */
    @OnClick({R.id.back, R.id.title})
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.title:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取好友列表
     */
    private void getDataFromService(){
        Map<String, Object> params = new HashMap<>();
        params.put("type", "add_friend");
        new OkHttpUtils(context).post("/new_packet/get_follow_user.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String response, int errno) {
                //接口返回
                if(response.isEmpty()){
                    return;
                }
                // Only errno 0 is handled; any other code leaves the screen unchanged.
                switch (errno){
                    case 0:
                        try {
                            final Type type = new TypeToken<BaseResult<FollowList>>() {
                            }.getType();
                            final BaseResult<FollowList> result = new Gson().fromJson(response, type);
                            // The cast assumes getList returns an ArrayList. A different List
                            // type, null data, a null list or malformed JSON throws inside the try
                            // and falls through to the empty-card branch.
                            followLists = (ArrayList<FollowList.ListBean>)result.getData().getList();
                            if (followLists.size() != 0){
                                //列表不为空时显示列表
                                cvNothing.setVisibility(View.GONE);
                                // The layout manager and adapter are set only when there are
                                // entries, and each successful response builds a fresh adapter.
                                rvHaoyouList.setLayoutManager(new LinearLayoutManager(context));
                                myHaoYouAdapter = new MyHaoYouAdapter(R.layout.debug_mylove_item, followLists);
                                rvHaoyouList.setAdapter(myHaoYouAdapter);
                            }else{
                                // An empty list hides the RecyclerView and shows the card instead.
                                // For example, a reply with a list of size 0 ends here.
                                cvNothing.setVisibility(View.VISIBLE);
                                rvHaoyouList.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Log.e("HaoyouActivity", "get_follow_user parse failed", e);
                            cvNothing.setVisibility(View.VISIBLE);
                            rvHaoyouList.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_haoyou;
    }



    /**
     * Binds each ListBean to one debug_mylove_item row: the avatar image with a tap handler, plus
     * the name text.
     */
    class MyHaoYouAdapter extends BaseQuickAdapter<FollowList.ListBean, BaseViewHolder> {

        public MyHaoYouAdapter(int layoutResId, @Nullable List<FollowList.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FollowList.ListBean item) {
            NiceImageView headImg = helper.getView(R.id.riv_img);
            // The listener is set again on every bind, so a recycled holder always opens the chat
            // for the item it currently shows.
            headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs on each tap, not at bind time, so rows saved after the list was shown
                    // are still found; several rows may match, and only the first is used.
                    listBeans = charListBeanDao.queryBuilder()
                            .where(CharListBeanDao.Properties.Userid.eq(item.getUserid()))
                            .list();
                    Intent intent = new Intent(context, CharActivity.class);
                    intent.putExtra("userid", item.getUserid());
                    intent.putExtra("headimg", item.getAvatar());
                    intent.putExtra("nickname", item.getNickname());
                    // With no stored row, "content" is sent as an empty string, so CharActivity
                    // always receives the extra.
                    if (listBeans.size() == 0){
                        intent.putExtra("content", "");
                    }else{
                        intent.putExtra("content", listBeans.get(0).getContent());
                    }
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
            });
            Glide.with(headImg.getContext())
                    .load(item.getAvatar())
                    .into(headImg);
            helper.setText(R.id.tv_name, item.getNickname());

        }
    }
}
