/*
 * Fetches a list of user cards from the server and shows them in recyclerView, appending later
 * pages as the user scrolls, and reloads the list when a MessageWrap filter event arrives through
 * EventBus. getDataFromService handles each first page: it builds a new MyHomeAdapter over
 * homeUserBeans and resets page. onLoadDataList appends further pages to that same list. Both
 * paths compare the current myAdapter with the one they started from, so replies that arrive after
 * a reload are dropped. Each card holds a nested SecondAdapter list of posts, and each post holds
 * a horizontal PicAdapter of images. Tapping a card opens chat, stores a local follow record and
 * posts it to the server, or opens post details.
 */
package com.dorrovel.meimi.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.FollowBean;
import com.dorrovel.meimi.entity.HomeUserBean;
import com.dorrovel.meimi.entity.MessageWrap;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.sql.CharListBeanDao;
import com.dorrovel.meimi.sql.FollowBeanDao;
import com.dorrovel.meimi.ui.activity.CharActivity;
import com.dorrovel.meimi.ui.activity.DialogTransparentActivity;
import com.dorrovel.meimi.ui.activity.DynamicDetailsActivity;
import com.dorrovel.meimi.utils.LogUtils;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home feed fragment. It loads a user list from the server into recyclerView and pages in more
 * results on scroll. Each card opens the chat, follow and post-detail actions. A MessageWrap
 * filter (男, 女 or "") reloads the list.
 */
public class HomePager extends Fragment {

    @BindView(R.id.iv_lianai)
    ImageView ivLianai;
    @BindView(R.id.tv_lianai)
    TextView tvLianai;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_select)
    ImageView tvSelect;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Chat records from the shared DAO session, assigned in initData. Avatar taps query this
     * handle, and it is set before any card exists.
     */
    private CharListBeanDao charListBeanDao;
    /**
     * Follow records from the same session. The follow button checks and writes through it.
     */
    private FollowBeanDao followBeanDao;
    /**
     * Result of the most recent chat-record lookup for a tapped avatar. It is overwritten on every
     * tap.
     */
    private List<CharListBean> listBeans;
    /**
     * Backing list of myAdapter. Load-more adds rows to this list in place and then notifies the
     * adapter, so it must stay the very list the adapter was built with.
     */
    private ArrayList<HomeUserBean.ListBean> homeUserBeans;
    /**
     * Next page number for load-more. The first request always asks for page 0, and this counter
     * advances only after a page parses; each reload starts it again at 2.
     */
    private int page = 2;
    /**
     * Current card adapter. Besides rendering, it serves as a token: delayed and network callbacks
     * compare it by identity to tell whether a reload has replaced it since they were scheduled.
     */
    private MyHomeAdapter myAdapter;
    /**
     * Holds whichever PicAdapter was created last. Every bound post row replaces it.
     */
    private PicAdapter picAdapter;
    /**
     * Holds the nested post list of the card bound most recently.
     */
    private RecyclerView rv_item;
    /**
     * Holds the post adapter of the card bound most recently.
     */
    private SecondAdapter secondAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the root's layout params come from the container only once
        // it is attached.
        View inflate = View.inflate(getActivity(), R.layout.debug_home_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        // EventBus rejects a second registration of the same subscriber, and onCreateView can run
        // again for the same fragment instance, so the guard skips re-registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first load is unfiltered, which sends an empty type.
        initData("");
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters once per fragment lifetime, matching the guarded register above.
        EventBus.getDefault().unregister(this);
    }

    //选中的标签
    @Subscribe
    public void typed(MessageWrap message) {
        // "男" reloads with "boy", "女" with "girl", and "" reloads unfiltered; other messages are
        // not filters.
        // message.message must not be null, or equals throws.
        if (message.message.equals("男")) {
            initData("boy");
        } else if (message.message.equals("女")) {
            initData("girl");
        } else if (message.message.isEmpty()) {
            initData("");
        }
    }

    /**
     * Shows the loading dialog that the first-page reply closes, then fetches fresh DAO handles
     * before starting the request.
     */
    public void initData(String type) {
        ProgressDialogUtils.showProgressDialog(getActivity(), "数据加载中...");
        charListBeanDao = IndexConfig.getmDaoSession().getCharListBeanDao();
        followBeanDao = IndexConfig.getmDaoSession().getFollowBeanDao();
        getDataFromService(type);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only tv_select does anything: it opens DialogTransparentActivity. iv_lianai has no action.
     */
    @OnClick({R.id.iv_lianai, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lianai:
                break;
            case R.id.tv_select:
                startActivity(new Intent(getActivity(), DialogTransparentActivity.class));
                break;
        }
    }

    /*
     *
     * 获取首页数据
     * */
    private void getDataFromService(String type) {
        // The first page always sends page 0 and tag_id 2, plus the filter type.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", 0);
        params.put("tag_id", 2);
        OkHttpUtils http = new OkHttpUtils(getActivity());
        http.post("/new_packet/get_user_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean ok, String result, int errno) {
                // Closes the dialog before any other check, so it also closes on an empty reply or
                // a nonzero errno.
                ProgressDialogUtils.closeProgressDialog();
                // result must not be null here, or isEmpty throws.
                if (result.isEmpty()) {
                    return;
                }
                // Only errno 0 is handled; other values are ignored.
                switch (errno) {
                    case 0:
                        try {
                            // The anonymous TypeToken subclass keeps the generic
                            // BaseResult<HomeUserBean> type so that Gson can fill in the nested
                            // list.
                            Type type1 = new TypeToken<BaseResult<HomeUserBean>>() {
                            }.getType();
                            BaseResult<HomeUserBean> bean = new Gson().fromJson(result, type1);
                            HomeUserBean homeUserBean = bean.getData();
                            // Gson fills List fields with an ArrayList, so the cast holds. A
                            // missing data object throws instead, the catch swallows it, and the
                            // old list stays on screen.
                            homeUserBeans = (ArrayList<HomeUserBean.ListBean>) homeUserBean.getList();
                            // A new adapter is built on every reload, which makes any pending
                            // load-more callback from the old adapter stale.
                            myAdapter = new MyHomeAdapter(R.layout.debug_home_head, homeUserBeans);
                            // The next load-more request after a reload asks for page 2.
                            page = 2;
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(myAdapter);
                            //删除
                            myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The only child click registered on cards is iv_cancel, so
                                    // this removes the tapped card from homeUserBeans and from the
                                    // list.
                                    adapter.remove(position);
                                }
                            });
                            //加载更多
                            myAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    // Waits 2 seconds before fetching the next page, using the
                                    // type of the request that built this adapter, unless a reload
                                    // has replaced it meanwhile.
                                    final MyHomeAdapter requested = myAdapter;
                                    // Posting on recyclerView runs the check and the request on
                                    // the main thread, where myAdapter is reassigned.
                                    recyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: a reload during the 2-second wait replaces
                                            // myAdapter, the identities differ, and no stale page
                                            // is fetched.
                                            if (requested == myAdapter) {
                                                onLoadDataList(type);
                                            }
                                        }
                                    }, 2 * 1000);
                                }
                            }, recyclerView);
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        });
    }

    /** 加载数据
     * @param type*/
    private void onLoadDataList(String type) {
        // Later pages send the current page counter and a page_size of 20.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("page_size", 20);
        // Captured before the request so that the reply can detect a reload that happened while it
        // was in flight.
        final MyHomeAdapter requestAdapter = myAdapter;
        OkHttpUtils http = new OkHttpUtils(getContext());
        http.post("/new_packet/get_user_list.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean ok, String result, int errno) {
                // A reply for an adapter that has since been replaced by a reload is ignored.
                if (requestAdapter != myAdapter) {
                    return;
                }
                try {
                    Type type1 = new TypeToken<BaseResult<HomeUserBean>>() {
                    }.getType();
                    BaseResult<HomeUserBean> bean = new Gson().fromJson(result, type1);
                    HomeUserBean homeUserBean = bean.getData();
                    ArrayList<HomeUserBean.ListBean> homeUserBeen = (ArrayList<HomeUserBean.ListBean>)
                            homeUserBean.getList();
                    // An empty page ends load-more and leaves page unchanged.
                    if (homeUserBeen.isEmpty()) {
                        myAdapter.loadMoreEnd();
                        return;
                    }
                    //把数据添加到原来的集合里面
                    homeUserBeans.addAll(homeUserBeen);
                    //然后通知刷新
                    myAdapter.notifyDataSetChanged();

                    //刷新
                    myAdapter.loadMoreComplete();
                    //代表还有下一页
                    myAdapter.setEnableLoadMore(true);
                    // Advances only after a non-empty page is added. Example: if pages 2 and 3
                    // both arrive, page becomes 4.
                    page++;
                } catch (Exception e) {
                    // Any exception while parsing, including missing data, marks load-more as
                    // failed and leaves page unchanged, so a retry asks for the same page.
                    myAdapter.loadMoreFail();
                    LogUtils.e("数据解析异常");
                }

            }
        });
    }

    /*
     *
     * 关注用户
     * */
    public void guanzhu(String uid) {
        // Posts an add_friend request with con 1 for the given user id.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "add_friend");
        params.put("con", 1);
        params.put("id", uid);
        OkHttpUtils http = new OkHttpUtils(getActivity());
        http.post("/new_packet/constellation_frined.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean ok, String result, int errno) {
                ProgressDialogUtils.closeProgressDialog();
                if (result.isEmpty()) {
                    return;
                }
                switch (errno) {
                    case 0:
                        // A successful reply is only logged. The local follow record was written
                        // before this request was sent and stays whatever the server answers.
                        try {
                            LogUtils.e("关注啦");
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        });
    }

    /**
     * Loads each image URL string into iv_pic with Glide, laid out in a horizontal row by
     * SecondAdapter.
     */
    public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
            Glide.with(imageView.getContext()).load(item).into(imageView);
        }
    }



    /**
     * Renders one post per row: a background color, its text, and a nested horizontal image list.
     */
    public class SecondAdapter extends BaseQuickAdapter<HomeUserBean.ListBean.DynamicListBean, BaseViewHolder> {

        public SecondAdapter(int layoutResId, @Nullable List<HomeUserBean.ListBean.DynamicListBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, HomeUserBean.ListBean.DynamicListBean item) {
            String[] colors = {"#CCC3F8", "#6B749D", "#74987C", "#F8AC4F"};
            LinearLayout viewById = (LinearLayout) helper.getView(R.id.ll_item);
            Random random = new Random();
            // Picks one of the four colors at random each time a row is bound.
            viewById.setBackgroundColor(Color.parseColor(colors[random.nextInt(4)]));

            helper.setText(R.id.tv_label, item.getContent());
            RecyclerView viewById2 = (RecyclerView) helper.getView(R.id.rv_photo);
            LinearLayoutManager manager = new LinearLayoutManager(viewById2.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewById2.setLayoutManager(manager);
            // Builds a new image adapter over this post's source_list on every bind.
            picAdapter = new PicAdapter(R.layout.debug_home_style, item.getSource_list());
            viewById2.setAdapter(picAdapter);

            // Registers tv_see_all as a child click. The listener that MyHomeAdapter attaches
            // handles it.
            helper.addOnClickListener(R.id.tv_see_all);
        }
    }

    /**
     * Renders one user card per item and wires its avatar, follow, cancel and post-detail actions.
     */
    public class MyHomeAdapter extends BaseQuickAdapter<HomeUserBean.ListBean, BaseViewHolder> {

        public MyHomeAdapter(int layoutResId, @Nullable List<HomeUserBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HomeUserBean.ListBean item) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_heading);
            Glide.with(imageView.getContext()).load(item.getAvatar()).into(imageView);
            // Example: distance 3 gives "距离你3公里".
            helper.setText(R.id.tv_distance, "距离你" + item.getDistance() + "公里");
            helper.setOnClickListener(R.id.iv_heading, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up stored chat records for this user. The first record's content is
                    // passed as "content", or an empty string when there is none.
                    listBeans = charListBeanDao.queryBuilder().where(CharListBeanDao.Properties.Userid.eq(item.getUserid())).list();
                    Intent intent = new Intent(getActivity(), CharActivity.class);
                    intent.putExtra("userid", item.getUserid());
                    intent.putExtra("headimg", item.getAvatar());
                    intent.putExtra("nickname", item.getNickname());
                    if (listBeans.size() == 0) {
                        intent.putExtra("content", "");
                    } else {
                        intent.putExtra("content", listBeans.get(0).getContent());
                    }
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
            });
            helper.setOnClickListener(R.id.iv_follow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts only records for this uid with Isfolloew true as existing follows. If
                    // there are none, a record is saved locally and then posted with guanzhu.
                    List<FollowBean> list = followBeanDao.queryBuilder().where(FollowBeanDao.Properties.Uid.eq(item.getUserid()), FollowBeanDao.Properties.Isfolloew.eq(true)).list();
                    if (list.size() != 0) {
                        ToastUtils.showShortToast("你已经添加喜欢，无须重复添加哦～");
                    } else {
                        FollowBean followBean = new FollowBean();
                        followBean.setUid(item.getUserid());
                        followBean.setHeading(item.getAvatar());
                        followBean.setIsfolloew(true);
                        followBean.setName(item.getNickname());
                        followBeanDao.insertOrReplace(followBean);
                        ToastUtils.showShortToast("已添加到喜欢");
                        guanzhu(item.getUserid());
                    }
                }
            });
            helper.setText(R.id.tv_name, item.getNickname());
            // Example: height 170 gives "170cm".
            helper.setText(R.id.tv_tall, item.getHeight() + "cm");
            helper.setText(R.id.tv_constellation, item.getStar());
            helper.setText(R.id.tv_hometown, "家乡·" + item.getCity());
            // Shows up to three everyday_list entries; a missing entry leaves its hobby blank.
            helper.setText(R.id.tv_hobby_one, item.getEveryday_list().size() > 0 ? item.getEveryday_list().get(0).getEveryday() : "");
            helper.setText(R.id.tv_hobby_two, item.getEveryday_list().size() > 1 ? item.getEveryday_list().get(1).getEveryday() : "");
            helper.setText(R.id.tv_hobby_three, item.getEveryday_list().size() > 2 ? item.getEveryday_list().get(2).getEveryday() : "");

            // Makes iv_cancel a child click, which the listener in getDataFromService turns into
            // removing the card.
            helper.addOnClickListener(R.id.iv_cancel);
            rv_item = (RecyclerView) helper.getView(R.id.rv_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_item.setLayoutManager(layoutManager);
            // getDynamic_list() backs this adapter, so positions in its child clicks index that
            // same list.
            secondAdapter = new SecondAdapter(R.layout.debug_home_item,item.getDynamic_list());
            rv_item.setAdapter(secondAdapter);
            secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_see_all) {
                        // position comes from secondAdapter, whose data is item.getDynamic_list(),
                        // so it selects the post that was tapped.
                        HomeUserBean.ListBean.DynamicListBean bean = item.getDynamic_list().get(position);
                        DynamicDetailsActivity.startActivity(getActivity(), bean.getSource_list(), bean.getContent());
                    }
                }
            });
        }
    }
}
