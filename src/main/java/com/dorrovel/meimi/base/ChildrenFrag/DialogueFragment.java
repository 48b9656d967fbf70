/*
 * Shows the locally stored chat list, newest conversation first, under a fixed header row that
 * opens the customer-service screen. Each call to initData reads every saved conversation and all
 * stored service messages from the database and builds a new adapter for the list. The header
 * shows the last stored service message, or a fixed welcome line when none is stored. Tapping a
 * conversation row opens the chat screen with that contact's id, avatar, nickname and last
 * message. ButterKnife must bind the view fields before initData runs, because initData sets the
 * adapter on the bound RecyclerView.
 */
package com.dorrovel.meimi.base.ChildrenFrag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.entity.KefuBean;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.sql.CharListBeanDao;
import com.dorrovel.meimi.sql.KefuBeanDao;
import com.dorrovel.meimi.ui.activity.CharActivity;
import com.dorrovel.meimi.ui.activity.ServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 聊天消息
 * </pre>
 */
public class DialogueFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView; initData depends on it, so binding has to happen
     * before the first initData call.
     */
    @BindView(R.id.rv_wechar)
    RecyclerView rvDialogue;

    private MyDialogueAdapter myDialogueAdapter;
    /**
     * The query result is handed to the adapter as its data list, so rows appear in the order the
     * query returns.
     */
    private ArrayList<CharListBean> dialogueBeans;
    private CharListBeanDao charListBeanDao;
    private CharListBean charListBean;
    private KefuBeanDao kefuBeanDao;
    private List<KefuBean> kefuBeanList;

    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.debug_dialogue_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Runs here and again in every onResume, each time building a new adapter and header from
        // the database.
        initData();
        return view;
    }

    private void initData(){
        charListBeanDao = IndexConfig.getmDaoSession().getCharListBeanDao();
        kefuBeanDao = IndexConfig.getmDaoSession().getKefuBeanDao();
        kefuBeanList = kefuBeanDao.queryBuilder().list();

        // Sorted by Time descending, so the most recent conversation is the first row under the
        // header.
        dialogueBeans = (ArrayList<CharListBean>) charListBeanDao.queryBuilder().orderDesc(CharListBeanDao.Properties.Time).list();

        myDialogueAdapter = new MyDialogueAdapter(R.layout.debug_dialogue_item, dialogueBeans);

        //客服
        View inflate = View.inflate(getActivity(), R.layout.debug_dialogue_item, null);
        ((ImageView) inflate.findViewById(R.id.iv_head)).setImageResource(R.mipmap.app_logo);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        // When service messages exist, the last one in query order is shown; for example, with
        // three stored rows, the row at index 2 is used.
        if (kefuBeanList.size() != 0) {
            tvContent.setText(kefuBeanList.get(kefuBeanList.size() -1).getContent());

        } else {
            tvContent.setText("头像已经通过审核，快来认识朋友吧。");
        }

        LinearLayout llItem = (LinearLayout) inflate.findViewById(R.id.ll_item);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到一个客服中心
                Intent intent = new Intent(getContext(),ServiceActivity.class);
                startActivity(intent);
            }
        });

        // The header belongs to the adapter, not to dialogueBeans, so the data list holds only
        // conversations.
        myDialogueAdapter.addHeaderView(inflate);
        rvDialogue.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDialogue.setAdapter(myDialogueAdapter);
    }


    /**
     * Binds one stored conversation per row: the avatar loads through Glide, the name and last
     * message are set as text, and a row click opens the chat.
     */
    class MyDialogueAdapter extends BaseQuickAdapter<CharListBean,BaseViewHolder>{
        public MyDialogueAdapter(int layoutResId, @Nullable List<CharListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CharListBean item) {
            ImageView ivHead = helper.getView(R.id.iv_head);
            Glide.with(ivHead.getContext()).load(item.getHeadurl()).into(ivHead);

            helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(),CharActivity.class);
                    intent.putExtra("userid",item.getUserid());
                    intent.putExtra("headimg",item.getHeadurl());
                    intent.putExtra("nickname",item.getNickname());
                    intent.putExtra("content",item.getContent());
                    // WechatFragment passes the same flag "1" when it opens the chat screen.
                    intent.putExtra("flag","1");
                    startActivity(intent);
                }
            });
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_content, item.getContent());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so rvDialogue must not be used
        // after this point.
        unbinder.unbind();
    }

    //每次切换回来都重新加载列表
    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter and header replace the ones set earlier, so the list matches the
        // database again after returning from a chat.
        initData();
    }
}
