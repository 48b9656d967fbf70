/*
 * Shows a page of users as avatars scattered over a RandomLayout, plus a detail card for the
 * selected one. onCreateView inflates the layout, takes both DAOs from the shared session, starts
 * the user-list request and binds the annotated views. The response callback adds one child per
 * user, shows the first user and makes a tap on any child show that user instead. Each user shown
 * gets fresh Like and Next handlers: Like stores a FollowBean locally, and Next opens CharActivity
 * with the stored chat content.
 */
package com.dorrovel.meimi.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.FollowBean;
import com.dorrovel.meimi.entity.HomeUserBean;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.sql.CharListBeanDao;
import com.dorrovel.meimi.sql.FollowBeanDao;
import com.dorrovel.meimi.ui.activity.CharActivity;
import com.dorrovel.meimi.utils.GlideLoaderManager;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.StringUtils;
import com.dorrovel.meimi.utils.ToastUtils;
import com.dorrovel.meimi.wight.NiceImageView;
import com.dorrovel.meimi.wight.RandomLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosotionPager extends Fragment {
    @BindView(R.id.iv_headurl)
    ImageView ivHeadurl;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.cardview_two)
    CardView cardviewTwo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_aixi)
    ImageView ivAixi;
    Unbinder unbinder;
    /**
     * Users from the last successful response. The item click listener relies on child index j in
     * the RandomLayout matching element j here.
     */
    private List<HomeUserBean.ListBean> homeUserBeans;
    /**
     * Found by hand rather than through ButterKnife; it must be set before the response callback
     * adds children to it.
     */
    private RandomLayout<Integer> randomLayout;
    private FollowBeanDao followBeanDao;
    /**
     * Chat rows for the user of the last Next click; only read inside that handler.
     */
    private List<CharListBean> listBeans;
    private CharListBeanDao charListBeanDao;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from a container are applied to the
        // root.
        View view = View.inflate(getActivity(), R.layout.debug_positon_fragment, null);
        randomLayout = (RandomLayout) view.findViewById(R.id.RandomLayout);
        charListBeanDao = IndexConfig.getmDaoSession().getCharListBeanDao();
        followBeanDao = IndexConfig.getmDaoSession().getFollowBeanDao();
        // The bound views are touched only from the response callback and the click handlers,
        // never directly in this method.
        getDataFromService();
        initData();
        // The Unbinder is kept so onDestroyView can clear the bound fields and listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Requests page 1 of the user list with 9 users per page, then builds the RandomLayout
     * children and the detail card from the reply. The loading dialog shown first is closed as
     * soon as any reply arrives.
     */
    private void getDataFromService() {
        ProgressDialogUtils.showProgressDialog(getContext(), "加载中");
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("page_size", 9);
        OkHttpUtils okHttpUtils = new OkHttpUtils(getContext());
        okHttpUtils.post("/new_packet/get_user_list.php", params, new ResponseCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void setResponseListener(boolean isSuccess, String result, int errno) {
                ProgressDialogUtils.closeProgressDialog();
                // An empty body stops here with no toast; the dialog is already closed.
                if (result.isEmpty()) return;
                // Only errno 0 is parsed. A body that doesn't parse (-1) is reported; other values
                // just close the dialog.
                switch (errno) {
                    case -1:
                        ToastUtils.showShortToast("加载失败");
                        break;
                    case 0:
                        try {
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // can build BaseResult<HomeUserBean> instead of a raw map.
                            Type type = new TypeToken<BaseResult<HomeUserBean>>() {
                            }.getType();
                            BaseResult<HomeUserBean> homeUserBeanBaseResult = new Gson().fromJson(result, type);
                            homeUserBeans = homeUserBeanBaseResult.getData().getList();
                            // An empty list leaves the RandomLayout empty and sets no click
                            // listener.
                            if (homeUserBeans.size() == 0) {
                                ToastUtils.showShortToast("暂无用户数据");
                                return;
                            }
                            for (int j = 0; j < homeUserBeans.size(); j++) {
                                HomeUserBean.ListBean user =  homeUserBeans.get(j);
                                // The child layout is chosen by position: index 0 gets
                                // debug_matching_child3, indices 1 and 2 get
                                // debug_matching_child2, and the rest get debug_matching_child.
                                // With a full page of 9 users that is 1, 2 and 6 children.
                                if (j < 1) {
                                    View viewChild = getLayoutInflater().inflate(R.layout.debug_matching_child3, null);
                                    initLayout(viewChild, user.getAvatar(), user.getNickname());
                                    // j is passed along with the view, so a click can find the
                                    // user again by index.
                                    randomLayout.addViewAtRandomXY(viewChild, j);

                                } else if (j < 3) {
                                    View viewChild = getLayoutInflater().inflate(R.layout.debug_matching_child2, null);
                                    initLayout(viewChild, user.getAvatar(), user.getNickname());
                                    randomLayout.addViewAtRandomXY(viewChild, j);

                                } else {
                                    View viewChild = getLayoutInflater().inflate(R.layout.debug_matching_child, null);
                                    initLayout(viewChild, user.getAvatar(), user.getNickname());
                                    randomLayout.addViewAtRandomXY(viewChild, j);

                                }
                            }
                            // The first user is shown until a child is tapped.
                            initDetailData(homeUserBeans.get(0));
                            randomLayout.setOnRandomItemClickListener(new RandomLayout.OnRandomItemClickListener<Integer>() {
                                @Override
                                public void onRandomItemClick(View child, Integer integer) {
                                    // Looks the user up in homeUserBeans by the index stored with
                                    // the tapped child.
                                    initDetailData(homeUserBeans.get(integer));
                                }
                            });
                        } catch (Exception e) {
                            ToastUtils.showShortToast("加载失败");
                        }
                        break;
                }
            }
        });

    }

    /**
     * Fills the detail card for one user and rebinds the Like and Next buttons to that user. The
     * button state comes from the local follow table: a row for this uid with the follow flag set
     * shows Next and hides Like, and no such row shows Like. Sex values other than "1" and "2"
     * leave tvSex with whatever text it already held.
     */
    @SuppressLint("SetTextI18n")
    private void initDetailData(HomeUserBean.ListBean listBean) {
        List<FollowBean> follows = followBeanDao.queryBuilder().where(FollowBeanDao.Properties.Uid.eq(listBean.getUserid()), FollowBeanDao.Properties.Isfolloew.eq(true)).list();
        if (follows.size() != 0) {
            if (follows.get(0).getIsfolloew()) {
                tvLike.setVisibility(View.INVISIBLE);
                tvNext.setVisibility(View.VISIBLE);
            } else {
                tvLike.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.INVISIBLE);
                ivAixi.setVisibility(View.INVISIBLE);
            }
        } else {
            tvLike.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.INVISIBLE);
        }
        GlideLoaderManager.loadImage(getContext(), listBean.getAvatar(), ivHeadurl);
        tvName.setText(listBean.getNickname());
        tvDistance.setText("距离你" + listBean.getDistance() + "公里");
        switch (listBean.getSex()) {
            case "1":
                tvSex.setText("男," + listBean.getAge() + "岁");
                break;
            case "2":
                tvSex.setText("女," + listBean.getAge() + "岁");
                break;
        }
        tvAddress.setText(listBean.getStar());
        // Exactly one of tvDesc and space is visible after this block.
        if (StringUtils.isEmpty(listBean.getText())) {
            tvDesc.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setText(listBean.getText());
            tvDesc.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
        }
        // Must run for every user shown; otherwise the buttons would keep acting on the previous
        // user.
        startChat(listBean);
    }

    /**
     * Fills one RandomLayout child. Each of the three child layouts must contain a NiceImageView
     * niv_user_pic and a TextView tv_name, because the lookups are used without null checks.
     */
    private void initLayout(View viewChild, String avatar, String nickname) {
        NiceImageView headImg = (NiceImageView) viewChild.findViewById(R.id.niv_user_pic);
        TextView username = (TextView) viewChild.findViewById(R.id.tv_name);
        username.setText(nickname);
        GlideLoaderManager.loadImage(getContext(), avatar, headImg);
    }

    private void initData() {

    }

    /**
     * Replaces the click listeners of tvLike and tvNext with ones that close over listBean, so
     * they always act on the user last passed in.
     */
    private void startChat(HomeUserBean.ListBean listBean) {
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the followed state at once, matching the visibility initDetailData
                // chooses once the row below exists.
                tvLike.setVisibility(View.INVISIBLE);
                tvNext.setVisibility(View.VISIBLE);
                ivAixi.setVisibility(View.INVISIBLE);
                FollowBean followBean = new FollowBean();
                followBean.setUid(listBean.getUserid());
                followBean.setHeading(listBean.getAvatar());
                followBean.setIsfolloew(true);
                followBean.setName(listBean.getNickname());
                // Stored locally only; this row is what initDetailData finds the next time this
                // user is shown.
                followBeanDao.insertOrReplace(followBean);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first matching chat row is used; with none, content is passed as an
                // empty string.
                listBeans = charListBeanDao.queryBuilder().where(CharListBeanDao.Properties.Userid.eq(listBean.getUserid())).list();
                Intent intent = new Intent(getActivity(), CharActivity.class);
                intent.putExtra("userid", listBean.getUserid());
                intent.putExtra("headimg", listBean.getAvatar());
                intent.putExtra("nickname", listBean.getNickname());
                if (listBeans.size() == 0) {
                    intent.putExtra("content", "");
                } else {
                    intent.putExtra("content", listBeans.get(0).getContent());
                }
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.RandomLayout, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RandomLayout:
                break;
            case R.id.tv_next:
                break;
        }
    }
}
