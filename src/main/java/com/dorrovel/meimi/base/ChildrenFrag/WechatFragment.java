/*
 * Shows a paged feed of posts from the server, twenty per page. onCreateView sets up the adapter
 * and requests page 1, and each load-more request fetches the next page after a two-second delay
 * and appends it. Each row shows the post text, its images as one large picture or a grid of up to
 * nine, and a like control whose state is kept in a local table keyed by post id. Tapping an
 * avatar opens the chat screen, and tapping any picture shows it enlarged in one shared Dialog.
 */
package com.dorrovel.meimi.base.ChildrenFrag;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dorrovel.meimi.entity.DianzhanBean;
import com.dorrovel.meimi.entity.OtherBean;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.sql.CharListBeanDao;
import com.dorrovel.meimi.sql.DianzhanBeanDao;
import com.dorrovel.meimi.ui.activity.CharActivity;
import com.dorrovel.meimi.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 动态列表，支持点赞、查看大图和跳转聊天。
 * </pre>
 */
public class WechatFragment extends Fragment {

    /**
     * One Dialog is reused by both image adapters; each click replaces its content view before
     * showing it.
     */
    Dialog dialog;
    private RecyclerView rvWechar;
    /**
     * Starts null when handed to the adapter; it becomes the first page's list on success, or an
     * empty list when parsing fails.
     */
    private ArrayList<OtherBean.ListBean> otherBeans;
    private WecharAdapter wecharAdapter;
    private DianzhanBeanDao dianzhanBeanDao;
    /**
     * Holds the like record written by the most recent heart tap; a new one is made on every tap.
     */
    private DianzhanBean dianzhanBean;
    /**
     * Next page for load-more to request. getDataFromService fetches page 1, so paging starts at
     * 2, and the number advances only after a non-empty page is appended.
     */
    private int page = 2;
    private CharListBeanDao charListBeanDao;
    /**
     * Result of the latest avatar-tap lookup, used only within that click.
     */
    private List<CharListBean> listBeans;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.debug_dialogue_fragment, null);
        rvWechar = (RecyclerView) view.findViewById(R.id.rv_wechar);
        dianzhanBeanDao = IndexConfig.getmDaoSession().getDianzhanBeanDao();
        // Created before any data is loaded; rows appear once getDataFromService adds the first
        // page.
        wecharAdapter = new WecharAdapter(R.layout.debug_pyq_item, otherBeans);
        rvWechar.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWechar.setAdapter(wecharAdapter);

        // The RecyclerView is passed along with the listener so that load-more is tied to this
        // list.
        wecharAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request starts two seconds after the adapter asks for it.
                rvWechar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoadDataList();
                    }
                }, 2000);
            }
        }, rvWechar);
        // Created once per view and shared by every image click in BigAdapter and MySecondAdapter.
        dialog = new Dialog(getActivity());
        charListBeanDao = IndexConfig.getmDaoSession().getCharListBeanDao();
        // Fetches page 1; pages from 2 onward come from onLoadDataList.
        getDataFromService();
        return view;
    }

    private void getDataFromService() {
        Map<String, Object> map = new HashMap<>();
        map.put("page",1);
        map.put("page_size",20);
        new OkHttpUtils(getActivity()).post("/new_packet/get_dynamic_list.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String result, int errno) {
                // An empty body is dropped without touching the list; isSuccess is not consulted,
                // only errno 0 is parsed.
                if (result.isEmpty()){
                    return;
                }
                switch (errno){
                    case 0:
                        // A parse failure logs a message and starts an empty list, with no retry.
                        try {
                            // The TypeToken keeps the generic BaseResult<OtherBean> type, so Gson
                            // fills the nested list of posts.
                            Type type1 = new TypeToken<BaseResult<OtherBean>>() {
                            }.getType();
                            BaseResult<OtherBean> baseResult = new Gson().fromJson(result, type1);
                            otherBeans = (ArrayList<OtherBean.ListBean>) baseResult.getData().getList();
                            // addData appends the first page to whatever the adapter already
                            // holds.
                            wecharAdapter.addData(otherBeans);
                            wecharAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            otherBeans = new ArrayList<>();
                            LogUtils.e("数据解析异常");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Unlike the first-page fetch, this neither checks errno nor returns early on an empty body.
     * Gson yields null for an empty body, so getData throws and load-more is marked failed, the
     * same as any other parse failure.
     */
    private void onLoadDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("page_size",20);
        new OkHttpUtils(getActivity()).post("/new_packet/get_dynamic_list.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String result, int errno) {
                try {
                    Type type1 = new TypeToken<BaseResult<OtherBean>>(){}.getType();
                    BaseResult<OtherBean> baseResult = new Gson().fromJson(result, type1);
                    ArrayList<OtherBean.ListBean> getList = (ArrayList<OtherBean.ListBean>) baseResult.getData().getList();
                    // An empty page ends paging: the adapter shows its end state, and page stays
                    // unchanged.
                    if (getList.isEmpty()){
                        wecharAdapter.loadMoreEnd();
                        return;
                    }
                    otherBeans.addAll(getList);
                    wecharAdapter.notifyDataSetChanged();
                    wecharAdapter.getData().addAll(getList);
                    // Completing the load and re-enabling load-more lets the adapter ask for the
                    // next page on the next scroll to the end.
                    wecharAdapter.loadMoreComplete();
                    wecharAdapter.setEnableLoadMore(true);
                    // Example: once page 2 arrives with 20 posts, page becomes 3 for the next
                    // request.
                    page++;
                }catch (Exception e){
                    wecharAdapter.loadMoreFail();
                    LogUtils.e("数据解析异常");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Renders the single-picture case, one image per entry in a linear list; tapping the image
     * opens the enlarged view.
     */
    class BigAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public BigAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            ImageView rivPic = helper.getView(R.id.riv_pic);
            Glide.with(rivPic.getContext()).load(item).into(rivPic);

            //点击图片，在弹窗中看大图。
            rivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.setContentView(R.layout.debug_dialog);//设置dialog布局
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_pic);//获取dialog布局中的控件
                    Glide.with(imageView.getContext()).load(item).into(imageView);
                    dialog.show();
                    // Sets the dialog window's background to the transparent color after it is
                    // shown.
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                }
            });
        }
    }

    /**
     * Renders the multi-picture case in the three-column grid; its click behavior matches
     * BigAdapter.
     */
    public class MySecondAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MySecondAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            ImageView rivPic = helper.getView(R.id.riv_pic);
            Glide.with(rivPic.getContext()).load(item).into(rivPic);

            //点击图片，在弹窗中看大图。
            rivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.setContentView(R.layout.debug_dialog);//设置dialog布局
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_pic);//获取dialog布局中的控件
                    Glide.with(imageView.getContext()).load(item).into(imageView);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

                }
            });
        }
    }

    /**
     * Binds one post per row; the like lookup and a new image adapter are created on every bind,
     * so a recycled row takes on the state of its current item.
     */
    class WecharAdapter extends BaseQuickAdapter<OtherBean.ListBean,BaseViewHolder>{

        public WecharAdapter(int layoutResId, @Nullable List<OtherBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final OtherBean.ListBean item) {
            helper.setText(R.id.tv_name,item.getNickname());
            helper.setText(R.id.tv_content,item.getContent());
            helper.setText(R.id.tv_time,item.getCreated_at());
            final TextView tv_dianzan = (TextView) helper.getView(R.id.tv_dianzan);
            final ImageView iv_xinaixin = (ImageView) helper.getView(R.id.iv_xinaixin);

            // Like state is looked up by the post's id.
            List<DianzhanBean> list = dianzhanBeanDao.queryBuilder().where(DianzhanBeanDao.Properties.Uid.eq(item.getId()), DianzhanBeanDao.Properties.Iszan.eq(true)).list();
            // If a like record exists, the heart is hidden and the saved count is shown; with no
            // record, only the heart is visible. The count is stored as a String and shown as
            // text.
            if (list.size() != 0){
                tv_dianzan.setVisibility(View.VISIBLE);
                iv_xinaixin.setVisibility(View.INVISIBLE);
                tv_dianzan.setText(list.get(0).getNum());

            }else {
                tv_dianzan.setVisibility(View.INVISIBLE);
                iv_xinaixin.setVisibility(View.VISIBLE);
            }
            // Tapping the heart shows the server count plus one and saves it as liked, so later
            // binds show the post as liked. For example, with parse_num 5, "6" is both displayed
            // and stored.
            iv_xinaixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_dianzan.setVisibility(View.VISIBLE);
                    iv_xinaixin.setVisibility(View.INVISIBLE);
                    tv_dianzan.setText(String.valueOf(item.getParse_num() + 1));
                    dianzhanBean = new DianzhanBean();
                    dianzhanBean.setUid(item.getId());
                    dianzhanBean.setNum(String.valueOf(item.getParse_num() + 1));
                    dianzhanBean.setIszan(true);
                    dianzhanBeanDao.insertOrReplace(dianzhanBean);
                }
            });
            //点击头像跳转到聊天
            final ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up stored conversations with this post's author; the first match's
                    // content becomes the chat preview, or an empty string when there is no match.
                    listBeans = charListBeanDao.queryBuilder().where(CharListBeanDao.Properties.Userid.eq(item.getUserid())).list();
                    Intent intent = new Intent(getActivity(),CharActivity.class);
                    intent.putExtra("userid",item.getUserid());
                    intent.putExtra("headimg",item.getAvatar());
                    intent.putExtra("nickname",item.getNickname());
                    if (listBeans.size() == 0){
                        intent.putExtra("content","");
                    }else {
                        intent.putExtra("content",listBeans.get(0).getContent());

                    }
                    intent.putExtra("flag","1");
                    startActivity(intent);
                }
            });

            Glide.with(ivHead.getContext()).load(item.getAvatar()).into(ivHead);


            RecyclerView rvPyqPic = (RecyclerView) helper.getView(R.id.rv_pyq_pic);
            // Posts with more than one image use the grid, trimmed to nine: 12 images show the
            // first 9 in three rows of three. Posts with zero or one image use BigAdapter.
            if (item.getSource_list().size() > 1) {
                //如果大于9张。只取前面9张
                List<String> strings;
                if (item.getSource_list().size() > 9){
                    strings = item.getSource_list().subList(0,9);
                }else {
                    strings = item.getSource_list();
                }

                //多图
                rvPyqPic.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                rvPyqPic.setAdapter(new MySecondAdapter(R.layout.debug_other_details_item, strings));
            } else {
                //大图，单张。
                rvPyqPic.setLayoutManager(new LinearLayoutManager(getActivity()));
                // With an empty source list, the inner list simply has no rows.
                rvPyqPic.setAdapter(new BigAdapter(R.layout.debug_fragment_bigpicture, item.getSource_list()));
            }
        }
    }

}
