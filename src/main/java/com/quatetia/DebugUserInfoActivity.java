/*
 * Shows another user's profile. It first fills the header views from the fields passed in the
 * launching intent, then requests the detailed profile and a paged list of that user's posts.
 * Scroll events from RecyclerListener call loadMore, which shares the page counter with loadData.
 * The follow text and the follow icon both toggle the follow field and send a follow or unfollow
 * request, and a successful reply broadcasts the new state on EventBus. The screen also opens a
 * chat, offers a report sheet and closes on back.
 */
package com.quatetia;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mm.framework.actionsheet.ActionSheetDialog;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.ChatIntentManager;
import com.dorrovel.meimi.chat.service.FriendshipService;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.home.ui.widget.RecyclerListener;
import com.dorrovel.meimi.personal.model.TrendsModel;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.GetUnReadListTopUtils;
import com.dorrovel.meimi.utils.ToastUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DebugUserInfoActivity extends MichatBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.debug_right_tv)
    View rightView;
    @BindView(R.id.debug_left_tv)
    TextView leftView;
    @BindView(R.id.user_nick_tv)
    TextView userNickTv;
    @BindView(R.id.user_head_iv)
    ImageView userHeadIv;
    @BindView(R.id.user_age_tv)
    TextView userAgeTv;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.debug_right_iv)
    View rightIv;
    @BindView(R.id.user_sign_tv)
    TextView userSignTv;
    @BindView(R.id.user_info_tv)
    TextView userInfoTv;
    @BindView(R.id.only_follow_iv)
    ImageView onlyFollowIv;
    /**
     * Created in initView and added as the list's scroll listener, which calls loadMore; getData
     * reports back to it when a request ends and switches paging off once a page comes back empty.
     */
    private RecyclerListener recyclerListener;
    /**
     * Next page index to request. loadData resets it to 0 and each successful response advances
     * it, so the first load asks for page 0 and the first scroll-triggered load asks for page 1.
     */
    private int page = 0;
    private UserService userService = new UserService();
    FriendshipService friendshipService=new FriendshipService();
    DebugUserTextListAdapter debugUserTextListAdapter;
    private String userId;
    private String sex;
    /**
     * Follow state kept as a string: "Y" means followed, and any other value, including a missing
     * extra (null), is treated as not followed.
     */
    private String follow;
    /**
     * List index handed over by the launcher, 0 when the extra is absent; it is only sent back
     * inside the follow-change event.
     */
    private int position;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_debug_user_info;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The text action on the right is hidden in favour of the icon, whose click opens
        // showMore.
        rightView.setVisibility(View.GONE);
        rightIv.setVisibility(View.VISIBLE);
        leftView.setText("返回");
        debugUserTextListAdapter = new DebugUserTextListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(debugUserTextListAdapter);
        recyclerListener = new RecyclerListener(new RecyclerListener.ScrollListener() {
            @Override
            public void LoadMore() {
                loadMore();
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 4dp gap above it and a 22dp inset on both sides, converted to
                // pixels for the current screen density.
                outRect.top = DimenUtil.dp2px(DebugUserInfoActivity.this, 4.0F);
                int LRpx = DimenUtil.dp2px(DebugUserInfoActivity.this, 22.0F);
                outRect.left = LRpx;
                outRect.right = LRpx;
            }
        });
        recyclerView.addOnScrollListener(recyclerListener);

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        String userNick = intent.getStringExtra("userNick");
        String userHead = intent.getStringExtra("userHead");
        String age = intent.getStringExtra("age");
        sex = intent.getStringExtra("sex");
        follow = intent.getStringExtra("follow");
        position = intent.getIntExtra("position",0);
        // A sex value of "2" selects the female label, and any other value, including null,
        // selects the male one.
        String userInfo = ("2".equals(sex) ? "女" : "男") + "，" + age + "岁";
        userAgeTv.setText(userInfo);
        // OnClick applies the same three-view styling when the state flips, so the two places must
        // stay in step.
        if ("Y".equals(follow)) {
            followTv.setText("已关注");
            followTv.setBackgroundResource(R.drawable.debug_home_guanzu_false_bg_shape);
            onlyFollowIv.setImageResource(R.mipmap.debug_only_follow_false_icon);
        } else {
            followTv.setText("关注");
            followTv.setBackgroundResource(R.drawable.debug_home_guanzu_bg_shape);
            onlyFollowIv.setImageResource(R.mipmap.debug_only_follow_true_icon);
        }
        userNickTv.setText(userNick);
        GlideLoadUtil.getInstance().glideGirlDefault(this, userHead, userHeadIv);
        // Both requests start here at once, and neither waits for the other.
        getUserInfo();
        loadData();

    }

    /**
     * Requests the profile for userId and builds an HTML sentence from area, sex and work, then
     * shows the signature; onFail is empty, so on failure the views keep whatever they already
     * show.
     */
    private void getUserInfo() {
        OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();
        otherUserInfoReqParam.userid = userId;
        new UserService().getUserinfo(otherUserInfoReqParam, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                String info;
                String area = data.area;
                String work = data.work;
                if (area == null || area.length() == 0) {
                    info = "Ta还没有公开的资料哦~";
                } else {
                    // only the last part of the area (e.g. the city) is shown
                    String[] split = area.split(" ");
                    // For example, "Guangdong Shenzhen" splits into two parts and only "Shenzhen"
                    // is kept.
                    area = split[split.length - 1];
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("来自<font color='#3245FF'><big>");
                    stringBuilder.append(area);
                    stringBuilder.append("</big></font>的<font color='#3245FF'>");
                    // This uses the sex from the response, not the intent extra read in initView.
                    stringBuilder.append(("2".equals(data.sex)) ? "女生" : "男生");
                    stringBuilder.append("</font>，");
                    // The work clause is optional. With area "Shenzhen" and an empty work, the
                    // sentence goes straight from the gender to the closing phrase.
                    if (work != null && work.length() > 0) {
                        stringBuilder.append("从事<font color='#3245FF'>");

                        stringBuilder.append(work);

                        stringBuilder.append("</font>工作，");
                    }
                    stringBuilder.append("也许TA就是你想找的另一半");
                    info = stringBuilder.toString();
                }
                Spanned result;
                // API 24 added the overload that takes flags; older releases only have the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    result = Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    result = Html.fromHtml(info);
                }
                userInfoTv.setText(result);
                String memotext = data.memotext;
                // A null or empty signature is replaced by a fixed placeholder text.
                if(memotext==null || memotext.length()==0){
                    memotext="这个人很懒，连签名也不留下...";
                }
                userSignTv.setText(memotext);
            }

            @Override
            public void onFail(int error, String message) {

            }
        });
    }

    private void loadMore() {
        getData(true);
    }

    private void loadData() {
        page = 0;
        getData(false);
    }

    /**
     * Used for both the first load and paging. isLoadMore decides whether a loading dialog is
     * shown and whether the results are appended to the list or replace it.
     */
    private void getData(final boolean isLoadMore) {
        if (isLoadMore) {
            showLoading("加载中...");
        }
        userService.getTrendsList(userId, page, new ReqCallback<List<TrendsModel>>() {
            @Override
            public void onSuccess(List<TrendsModel> data) {
                dismissLoading();
                // setFinish is called on the success path and on the failure path alike.
                recyclerListener.setFinish();
                if (isLoadMore) {
                    debugUserTextListAdapter.addList(data);
                } else {
                    debugUserTextListAdapter.setList(data);
                }
                // The page advances even when the result is empty, but in that case the next line
                // turns further loading off.
                page++;
                if (data == null || data.size() == 0) {
                    recyclerListener.setLoadEnable(false);
                }
            }

            @Override
            public void onFail(int error, String message) {
                // dismissLoading also runs after the first load, where no dialog was shown. page
                // is not advanced, so the next trigger requests the same page again.
                dismissLoading();
                recyclerListener.setFinish();

            }
        });
    }
    /**
     * The follow text and the small follow icon share one branch, so either of them toggles the
     * same state.
     */
    @OnClick({R.id.debug_right_iv,R.id.debug_left_tv, R.id.follow_tv, R.id.to_chat_iv,R.id.only_follow_iv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.only_follow_iv:
            case R.id.follow_tv:
                // The views, the follow flag and the toast all change at once, before the server
                // replies.
                if ("Y".equals(follow)) {
                    followTv.setText("关注");
                    followTv.setBackgroundResource(R.drawable.debug_home_guanzu_bg_shape);
                    onlyFollowIv.setImageResource(R.mipmap.debug_only_follow_true_icon);
                    follow = "N";
                    cancleFollowUser(userId);
                    ToastUtil.showShortToastCenter("取消关注");
                } else {
                    followTv.setText("已关注");
                    followTv.setBackgroundResource(R.drawable.debug_home_guanzu_false_bg_shape);
                    onlyFollowIv.setImageResource(R.mipmap.debug_only_follow_false_icon);
                    follow = "Y";
                    followUser(userId);
                    ToastUtil.showShortToastCenter("关注成功");
                }
                break;
            case R.id.debug_right_iv:
                showMore();
                break;
            case R.id.debug_left_tv:
                finish();
                break;
            case R.id.to_chat_iv:
                OtherUserInfoReqParam infoReqparam = new OtherUserInfoReqParam();
                infoReqparam.userid = userId;
                GetUnReadListTopUtils.getInstance().getUnReadTop(userId,null);
                ChatIntentManager.navToMiChatActivity(this,infoReqparam);
                break;
        }
    }


    private void showMore() {
        ActionSheetDialog.OnSheetItemClickListener onSheetItemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Only the value 1 opens the report screen; any other value does nothing.
                if (which == 1) {
                    HomeIntentManager.navToAccusationUser(DebugUserInfoActivity.this, userId);
                }
            }
        };
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setCancelText(getResources().getString(R.string.cancel))
                .addSheetItem(getResources().getString(R.string.report), ActionSheetDialog.SheetItemColor.Blue, onSheetItemClickListener)
                .show();
    }

    /**
     * Sends the follow request; only a successful reply posts the change event, and onFail does
     * nothing.
     */
    public void followUser(String userid) {
        friendshipService.followUser(userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String s) {
                postChange();
            }

            @Override
            public void onFail(int error, String message) {

            }
        });
    }
    public void cancleFollowUser(String userid) {
        friendshipService.cancelFollowUser(userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String s) {
                postChange();
            }

            @Override
            public void onFail(int error, String message) {

            }
        });
    }
    /**
     * follow is read when the reply arrives, so if the user toggled again before that, the event
     * carries the newer value.
     */
    private void postChange(){
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setFollow(follow);
        eventBusBean.setUserId(userId);
        eventBusBean.setPosition(position);
        EventBus.getDefault().post(eventBusBean);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press finishes the activity directly and consumes the event, so
        // super.onKeyDown is not reached for it.
        if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction() ==KeyEvent.ACTION_DOWN){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
