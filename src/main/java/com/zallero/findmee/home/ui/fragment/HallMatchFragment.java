/*
 * Shows the match page of the hall, laid out by the user's sex from UserSession. For men, meaning
 * any value other than "2", including empty, it shows a swipeable card stack of candidate users
 * fetched from HallService. It fetches again when the stack is swiped empty, and shows a retryable
 * empty view when no users come back. For women it shows audio, video and match check boxes whose
 * states start and stop a match on the service. Price updates arrive through EventBus between
 * onCreate and onDestroy, so events can land while the views are unbound.
 */
package com.zallero.findmee.home.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallero.findmee.R;
import com.dorrovel.meimi.common.base.WebVIewSetting;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.home.adapter.CardPanelAdapter;
import com.zallero.findmee.home.entity.MatchUserInfo;
import com.zallero.findmee.home.event.RefreshMatchPriceEvent;
import com.zallero.findmee.home.service.HallService;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.mm.framework.base.BaseFragment;
import com.mm.framework.cardswipelayout.CardItemTouchHelperCallback;
import com.mm.framework.cardswipelayout.CardLayoutManager;
import com.mm.framework.cardswipelayout.OnSwipeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallMatchFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    public static final String BUNDLE_TITLE = "title";
    Unbinder unbinder;
    TextView title;
    RecyclerView rvCardpanel;
    LinearLayout llLadyLayout;
    LinearLayout llManLayout;
    CheckBox rbVideo;
    CheckBox rbSound;
    CheckBox rbMatch;
    LinearLayout llBottomLayout;
    TextView tvMatchhint;
    WebView webview;
    RelativeLayout llEmpty;
    TextView tvEmpty;
    ImageView ivEmpty;
    TextView tvSoundPrice;
    TextView tvVideoPrice;
    private String default_Title="Chemistry";
    private String sex="";
    /**
     * Shared in place by the adapter and the swipe callback; it must be refilled with clear and
     * addAll rather than replaced, or they would stop seeing the same data.
     */
    private List<MatchUserInfo> dataList =new ArrayList<>();
    private CardPanelAdapter cardPanelAdapter;
    private SysParamBean.MenuBean menuBean =new SysParamBean.MenuBean();
   HallService hallService=new HallService();
    /**
     * Media choices sent when a woman starts a match; they start true to agree with the boxes
     * checked in initLadyView.
     */
    private boolean canVideo=true;
    private boolean canSound=true;
    /**
     * Sent with every card fetch; nothing in this class changes them from true.
     */
    private boolean manCanVideo=true;
    private boolean manCanSound=true;
    private boolean manLocation=true;
    /**
     * Stores the menu entry under BUNDLE_TITLE for initView to read back.
     */
    public static HallMatchFragment newInstance(SysParamBean.MenuBean menuBean) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TITLE,menuBean);
        HallMatchFragment fragment = new HallMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_hall_match;
    }

    @Override
    protected void initView() {
        sex=UserSession.getUserSex();
        Bundle bundle = getArguments();
        menuBean=bundle.getParcelable(BUNDLE_TITLE);
        if(menuBean!=null){
            // adheight is parsed as a whole number of dp, so "60" gives a web view 60dp tall
            // converted to pixels; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , DimenUtil.dp2px(getActivity(),Integer.valueOf(menuBean.adheight)));
            webview.setLayoutParams(params1);
            new WebVIewSetting(webview).setWebviewSetting();
        }

        // Only "2" selects the lady layout; an empty sex is tested before equals and also gets the
        // man layout.
        if(StringUtil.isEmpty(sex)||!sex.equals("2")){
            //男性
            llManLayout.setVisibility(View.VISIBLE);
            llLadyLayout.setVisibility(View.GONE);
            initManView();
        }else{
            //女性
            llManLayout.setVisibility(View.GONE);
            llLadyLayout.setVisibility(View.VISIBLE);
            initLadyView();
        }
    }

    private void initLadyView() {
        // The boxes are set before the listeners are attached, so these initial states do not run
        // onCheckedChanged or call the service.
        rbVideo.setChecked(true);
        rbSound.setChecked(true);
        rbMatch.setChecked(false);
        tvSoundPrice.setText("Audio Chat"+UserSession.getSoundPrice()+UserSession.getPriceDesc());
        tvVideoPrice.setText("Video Chat"+UserSession.getVideoPrice()+UserSession.getPriceDesc());
        rbVideo.setOnCheckedChangeListener(this);
        rbSound.setOnCheckedChangeListener(this);
        rbMatch.setOnCheckedChangeListener(this);

    }

    private void initManView() {

        rvCardpanel.setItemAnimator(new DefaultItemAnimator());
        cardPanelAdapter = new CardPanelAdapter(getContext(), dataList,getChildFragmentManager());
        rvCardpanel.setAdapter(cardPanelAdapter);
        // The callback gets the same list instance as the adapter, so both work on one set of
        // cards.
        CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback(rvCardpanel.getAdapter(),dataList );
        cardCallback.setOnSwipedListener(new OnSwipeListener<MatchUserInfo>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                CardPanelAdapter.MyViewHolder myHolder = (CardPanelAdapter.MyViewHolder) viewHolder;
                // Fades the card by up to a fifth: a ratio of 0.5 gives alpha 0.9 and a full swipe
                // of 1 gives 0.8, while the like or dislike icon takes the ratio itself as its
                // alpha.
                viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
                if (direction == ItemTouchHelper.LEFT) {
                    //左滑，不喜欢图标的透明度随滑动距离变化
                    myHolder.ivDislike.setAlpha(Math.abs(ratio));
                } else if (direction == ItemTouchHelper.RIGHT) {
                    //右滑，喜欢图标的透明度随滑动距离变化
                    myHolder.ivLike.setAlpha(Math.abs(ratio));
                } else {
                    //上下滑的时候不显示图标
                    myHolder.ivDislike.setAlpha(0f);
                    myHolder.ivLike.setAlpha(0f);

                }
            }

            //滑出后恢复卡片透明度并隐藏图标
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, MatchUserInfo t , int direction) {
                CardPanelAdapter.MyViewHolder myHolder = (CardPanelAdapter.MyViewHolder) viewHolder;
                // Resetting alpha matters because RecyclerView may reuse this holder for another
                // card.
                viewHolder.itemView.setAlpha(1f);
                myHolder.ivDislike.setAlpha(0f);
                myHolder.ivLike.setAlpha(0f);


            }

            @Override
            public void onSwipedClear() {
               // Runs when the swipe callback reports the stack cleared, and fetches a fresh
               // batch.
               loadMatchUserList();

            }

        });
        // The same ItemTouchHelper is given to the card layout manager and then attached to the
        // recycler view, so the layout and the swipe gestures share one helper.
        final ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        final CardLayoutManager cardLayoutManager = new CardLayoutManager(rvCardpanel, touchHelper);
        rvCardpanel.setLayoutManager(cardLayoutManager);
        touchHelper.attachToRecyclerView(rvCardpanel);
    }

    @Override
    protected void initData() {
        // Only the man layout loads cards; the lady layout waits for the user to toggle a match.
        if(StringUtil.isEmpty(sex)||!sex.equals("2")) {
            loadMatchUserList();
        }
    }

    private void loadMatchUserList() {
        // Neither flag is reassigned anywhere, so every request passes true for both.
        hallService.getMatchUserList(manCanSound,manCanVideo, new ReqCallback<List<MatchUserInfo>>() {
            @Override
            public void onSuccess(List<MatchUserInfo> datas) {
                // The reply may arrive after onDestroyView has unbound and nulled the views, so
                // the callback stops if the recycler view is gone.
                if(rvCardpanel==null){
                    return;
                }

                // A null or empty list and a failed request both end in the empty view.
                if(datas==null||datas.size()==0){
                    showEmptyView();
                }else{
                    // A retry after the empty view shows the cards again.
                    llEmpty.setVisibility(View.GONE);
                    llBottomLayout.setVisibility(View.VISIBLE);
                    rvCardpanel.setVisibility(View.VISIBLE);
                    dataList.clear();
                    dataList.addAll(datas);
                    cardPanelAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errCode, String message) {
                if(rvCardpanel==null){
                    return;
                }
                showEmptyView();
            }
        });

    }
    /**
     * Replaces the cards and bottom bar with a message and an image; tapping the image retries the
     * fetch, and calling this again only replaces that click listener.
     */
    private  void showEmptyView(){
        llEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("Haven't found the person you need, try it later");
        ivEmpty.setImageResource(R.mipmap.recycleview_matchenpty);
        llBottomLayout.setVisibility(View.GONE);
        rvCardpanel.setVisibility(View.GONE);

        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMatchUserList();
            }
        });
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // For the match box, a check starts matching only if audio or video is allowed: with
        // canSound false and canVideo true it starts a video-only match, and with both false the
        // box is unchecked again and a toast asks for a choice.
        switch (buttonView.getId()) {
            case R.id.rb_match:
                    if(isChecked){
                       //如果audio和video都false，
                        if(canSound||canVideo){
                            rbMatch.setChecked(true);
                            hallService.startMatch(canSound,canVideo, new ReqCallback<String>() {
                                @Override
                                public void onSuccess(String message) {
                                    ToastUtil.showShortToastCenter(getActivity(),message);
                                }

                                @Override
                                public void onFail(int errCode, String message) {
                                    ToastUtil.showShortToastCenter(getActivity(),message);

                                }
                            });
                            tvMatchhint.setText("Please wait, it is looking for matches.");
                            // The audio and video boxes are locked while matching, so the choices
                            // sent to startMatch cannot change until the match is stopped.
                            rbSound.setClickable(false);
                            rbVideo.setClickable(false);
                        }else{
                            rbMatch.setChecked(false);
                            ToastUtil.showShortToastCenter(getActivity(),"selec video chat or audio chat");
                        }

                    }else{
                        // Unchecking stops the match on the service and unlocks the two boxes.
                        rbMatch.setChecked(false);
                        hallService.stopMatch(new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String message) {
                                ToastUtil.showShortToastCenter(getActivity(),message);

                            }

                            @Override
                            public void onFail(int errCode, String message) {
                                ToastUtil.showShortToastCenter(getActivity(),message);
                            }
                        });
                        tvMatchhint.setText("Enable the Chemistry Chat Enable 'God'will', it is easier for men to find you.");
                        rbSound.setClickable(true);
                        rbVideo.setClickable(true);
                    }
                break;
            case R.id.rb_sound:
                // For a CompoundButton, setChecked with the state the box already has changes
                // nothing, so only the flag update has an effect here.
                if(isChecked){
                    rbSound.setChecked(true);
                    canSound=true;
                }else{
                    rbSound.setChecked(false);
                    canSound=false;
                }
                break;
            case R.id.rb_video:
                if(isChecked){
                    rbVideo.setChecked(true);
                    canVideo=true;
                }else{
                    rbVideo.setChecked(false);
                    canVideo=false;
                }
                break;

        }
    }

    /**
     * Runs on the main thread because it writes to text views; the null check covers events posted
     * while the fragment is registered but its views are unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void setSelectDatas(RefreshMatchPriceEvent  event) {
        if(tvSoundPrice==null||tvVideoPrice==null){
            return;
        }
        tvSoundPrice.setText("Audio chat"+event.getSoundPrice()+event.getPriceDesc());
        tvVideoPrice.setText("Video chat"+event.getVideoPrice()+event.getPriceDesc());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view keeps this subscriber active across
        // view re-creation until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the root view the base class returns; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
