/*
 * Shows a full-window screen that lists a batch of users in a three-column grid and sends one
 * greeting to all of them at once. The first batch and the default greeting come from a
 * RandSendUserBean passed in the intent; the next button fetches a fresh batch through
 * FriendshipService, and setNextData keeps the grid and the sayhellowId list of target ids in
 * step. Suggested greetings from the bean fill a list whose items replace the typed text. Sending
 * waits a second, posts a request through FriendshipService, and on success hands the ids and text
 * to QuickSendServer before closing; on failure it shows the error and also closes.
 */
package com.zallero.findmee.home.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.base.BaseResultBean;
import com.zallero.findmee.base.LoadDialog;
import com.dorrovel.meimi.chat.service.FriendshipService;
import com.zallero.findmee.chat.service.QuickSendServer;
import com.zallero.findmee.common.activity.WebActivity;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.zallero.findmee.common.share.ThreadManager;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.zallero.findmee.home.adapter.RecomSpinnerAdapter;
import com.zallero.findmee.home.entity.RandSendUserBean;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.utils.LifeCycleUtil;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RandSendUserActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private RandSendUserViewHolder mAdapter;
    private TextView mEditText;
    private TextView mSendBtn;

    /**
     * Intent extra key under which callers pass the RandSendUserBean that initView reads.
     */
    public static String RANDSENDUSERLIST = "randsenduserlist";
    private RandSendUserBean randSendUserBean;
    private TextView mMoreBtn;
    private RecyclerView recommendSpinner;
    private List<String> recommendList;
    private View recommendWrap;
    private RecomSpinnerAdapter recomSpinnerAdapter;
    private ImageView mCloseImage;
    private TextView mNextText;
    private FriendshipService friendshipService;
    private View wrap;
    private RelativeLayout customBtn;
    /**
     * User ids of the users now shown in the grid, in grid order; setNextData rebuilds it, and it
     * is the list that gets greeted.
     */
    private ArrayList<String> sayhellowId = new ArrayList<>();
    private View recommend_send_layout;
    private ImageView recommend_send_image;
    /**
     * Set true in onCreate and cleared by the first send tap, so later taps on the send image do
     * nothing while a send is under way; both send callbacks finish the activity.
     */
    private volatile boolean flag = true;


    protected void onCreate(Bundle savedInstanceState) {
        // On API 26 the platform rejects a fixed orientation for a translucent or floating
        // activity, so for that release only the orientation stored in the activity info is reset
        // before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            if (result) {
                // This call reaches the override below, which ignores it under the same condition,
                // so the reflective reset in fixOrientation is what takes effect.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_randsenduser);
        // Forces the window to fill the screen in both directions; a failure is only logged and
        // the window keeps the size set by its theme.
        try {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        flag=true;
        initView();
    }


    /**
     * On API 26 with a translucent or floating theme every orientation request is dropped, whether
     * it comes from this class or elsewhere; in all other cases it passes through unchanged.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    private boolean isTranslucentOrFloating() {//判断是否为透明或浮动主题
        boolean isTranslucentOrFloating = false;
        try {

            // Reads the hidden Window styleable array and calls the hidden
            // ActivityInfo.isTranslucentOrFloating through reflection; if any step throws, the
            // exception is logged and the method reports false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();

            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            // Writes the unspecified orientation straight into the Activity's private
            // mActivityInfo; true is returned only when that write succeeded.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    protected void initView() {

        // Null when the caller passes no bean: the grid then stays empty and sayhellowId stays
        // empty until next is tapped.
        randSendUserBean = getIntent().getParcelableExtra(RANDSENDUSERLIST);
        mCloseImage = (ImageView) findViewById(R.id.recommend_close);
        mRecyclerView = (RecyclerView) findViewById(R.id.recommend_recycler);
        mSendBtn = (TextView) findViewById(R.id.recommend_send);
        recommend_send_image = (ImageView) findViewById(R.id.recommend_send_image);
        recommend_send_layout = (View) findViewById(R.id.recommend_send_layout);
        mEditText = (TextView) findViewById(R.id.et_sayhellow);
        mMoreBtn = (TextView) findViewById(R.id.recommend_more);
        mNextText = (TextView) findViewById(R.id.recommend_next);
        recommendSpinner = (RecyclerView) findViewById(R.id.recommend_spinner);
        recommendWrap = findViewById(R.id.recommend_wrap);
        customBtn = (RelativeLayout) findViewById(R.id.recommend_custom_layout);
        customBtn.setOnClickListener(this);
        wrap = (View) findViewById(R.id.wrap);
        wrap.setOnClickListener(this);
        mMoreBtn.setOnClickListener(this);
        // An empty greeting only shows a prompt toast; otherwise the first tap clears flag and
        // sends the current text to the ids in sayhellowId.
        recommend_send_image.setOnClickListener(view -> {
            Log.d("233333333333333", "onClick: ");
            if(StringUtil.isEmpty(mEditText.getText().toString())){
                ToastUtil.showToast(this,getResources().getString(R.string.type_greetings),Toast.LENGTH_SHORT).show();
            }else{
            if(flag){
                flag=false;
                sendManyMessage(sayhellowId, mEditText.getText().toString());
            }
        }});
        // Shrinks the send layout to 80% on press and restores it on release; returning false
        // leaves the event unconsumed so the click listener above still fires.
        recommend_send_image.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                showScaleAnimation(recommend_send_layout, 0.8f);
            } else if (action == MotionEvent.ACTION_UP) {
                showScaleAnimation(recommend_send_layout, 1.0f);
            }
            return false;
        });
        mNextText.setOnClickListener(this);
        mCloseImage.setOnClickListener(this);
        // The same SELF_SEX test picks between two label texts here and between two Glide loaders
        // in convert.
        if (AppConstants.SELF_SEX.equals("2")) {
            mSendBtn.setText("给所有帅哥打招呼");
        } else {
            mSendBtn.setText("给所有美女打招呼");
        }
        // mAdapter is made even without a bean in the intent: "next" fills it (setNextData needs it).
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RandSendUserViewHolder();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the tapped user, looked up by position in the adapter's
                // current data.
                HomeIntentManager.navToOtherUserInfoActivity(RandSendUserActivity.this, mAdapter.getItem(position).getUserid());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        if (randSendUserBean != null) {
            setNextData(randSendUserBean);
            mEditText.setText(randSendUserBean.getWillmsg());
        }
        setRecommendSpinner();

    }

    /**
     * Two animators run together on scaleX and scaleY for 200 ms, each starting from the view's
     * current scale, so a release during the shrink animates back from wherever it stopped.
     */
    private void showScaleAnimation(View view, float scale) {
        ObjectAnimator.ofFloat(view, "scaleX", scale)
                .setDuration(200)
                .start();
        ObjectAnimator.ofFloat(view, "scaleY", scale)
                .setDuration(200)
                .start();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by id for the five views that register this activity as listener; the send
        // image uses its own lambda instead.
        switch (v.getId()) {
            case R.id.recommend_close:
                finish();
                break;
            case R.id.recommend_more:
                if (recommendWrap.getVisibility() == View.VISIBLE) {
                    recommendWrap.setVisibility(View.GONE);
                } else {
                    recommendWrap.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.recommend_custom_layout:
                Intent goGuardianWeb = new Intent(this, WebActivity.class);
                Bundle bundleGuardianWeb = new Bundle();
                bundleGuardianWeb.putString("URI", HttpApi.CUSTOM_URL);
                // Opens HttpApi.CUSTOM_URL in WebActivity with an empty title.
                bundleGuardianWeb.putString("title", "");
                goGuardianWeb.putExtras(bundleGuardianWeb);
                startActivity(goGuardianWeb);
                break;
            case R.id.recommend_next:
                recommendNext();
                break;
            // Tapping the wrap view only hides the suggestion panel, unlike the more button, which
            // toggles it.
            case R.id.wrap:
                recommendWrap.setVisibility(View.GONE);
                break;
        }
    }

    private void recommendNext() {
        // The progress dialog is closed in both callbacks; on failure the current batch and its
        // ids stay as they were.
        ProgressDialogUtils.showProgressDialog2(this, getResources().getString(R.string.loading));
        // Created on the first next tap and reused for later ones.
        if (friendshipService == null) {
            friendshipService = new FriendshipService();
        }
        friendshipService.getRandSendUserList(new ReqCallback<RandSendUserBean>() {
            @Override
            public void onSuccess(RandSendUserBean result) {
                setNextData(result);
                ProgressDialogUtils.closeProgressDialog();
            }

            @Override
            public void onFail(int errorCode, String errorMesg) {
                ProgressDialogUtils.closeProgressDialog();
            }
        });
    }

    private void setRecommendSpinner() {
        // Suggestions are appended, not replaced; as this runs once from initView, the list holds
        // the intent bean's willmsg_list, or nothing when the bean or its list is null.
        if (recommendList == null) recommendList = new ArrayList<>();
        if (randSendUserBean != null && randSendUserBean.getWillmsg_list() != null) {
            for (int i = 0; i < randSendUserBean.getWillmsg_list().size(); i++) {
                recommendList.add(randSendUserBean.getWillmsg_list().get(i));
            }
        }
        // Posted so it runs after layout, when the grid has a measured height; the suggestion
        // panel is then given that same height.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                int recyclerHeight = mRecyclerView.getHeight();
                ViewGroup.LayoutParams layoutParams = recommendWrap.getLayoutParams();
                layoutParams.height = recyclerHeight;
                recommendWrap.setLayoutParams(layoutParams);
            }
        });
        recomSpinnerAdapter = new RecomSpinnerAdapter(recommendList);
        recommendSpinner.setAdapter(recomSpinnerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendSpinner.setLayoutManager(layoutManager);
        recomSpinnerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a suggestion copies it into the greeting box, replacing any typed text.
                String text = recommendList.get(position);
                mEditText.setText(text);
            }
        });
    }

    private void setNextData(RandSendUserBean randSendUserBean) {
        // The id list is cleared before refilling so ids from an earlier batch are never greeted;
        // a batch of 6 users leaves exactly 6 ids in grid order, and a null data list leaves none.
        mAdapter.setNewData(randSendUserBean.getData());
        sayhellowId.clear();
        if (randSendUserBean.getData() != null) {
            for (int i = 0; i < randSendUserBean.getData().size(); i++) {
                sayhellowId.add(randSendUserBean.getData().get(i).getUserid());
            }
        }
    }

    /**
     * Non-static so convert can use the enclosing activity as its context.
     */
    public class RandSendUserViewHolder extends BaseQuickAdapter<RandSendUserBean.DataBean, BaseViewHolder> {

        public RandSendUserViewHolder() {
            super(R.layout.item_randsenduser);
        }

        @Override
        protected void convert(BaseViewHolder helper, RandSendUserBean.DataBean item) {
            // Each square cell is a third of the screen width after 98dp of side spacing; for
            // example a 1080px-wide screen at density 3 gives (1080 - 294) / 3 = 262px.
            int width = (DimenUtil.getScreenWidth(RandSendUserActivity.this) - DimenUtil.dp2px(RandSendUserActivity.this, 34 * 2 + 15 * 2)) / 3;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
            // Adds 4dp above and below each cell.
            layoutParams.bottomMargin = layoutParams.topMargin = DimenUtil.dp2px(RandSendUserActivity.this, 4);
            layoutParams.gravity = Gravity.CENTER;
            helper.getView(R.id.item_recommend_layout).setLayoutParams(layoutParams);
            // With an empty avatar URL no load is made, and any earlier load into the image view is cleared.
            if (!StringUtil.isEmpty(item.getSmallheadpho())) {
                if (AppConstants.SELF_SEX.equals("2"))
                    GlideLoadUtil.getInstance().glideManDefaultActivity(RandSendUserActivity.this, item.getSmallheadpho(), (ImageView) helper.getView(R.id.riv_headpho));
                else
                    GlideLoadUtil.getInstance().glideGirlDefaultActivity(RandSendUserActivity.this, item.getSmallheadpho(), (ImageView) helper.getView(R.id.riv_headpho));
            } else {
                Glide.with(RandSendUserActivity.this).clear((ImageView) helper.getView(R.id.riv_headpho));
            }
        }
    }


    /**
     * Shows the loading dialog at once, then after 1000 ms checks that the activity is not
     * finishing before posting the request; if it is finishing by then, nothing is sent.
     */
    private void sendManyMessage(ArrayList<String> sayhellowIds, String message) {
        LoadDialog.showLoadDialog(getSupportFragmentManager(), "正在发送...");
        ThreadManager.postDelayed(() -> {
        if (LifeCycleUtil.isFinishing(this)) return;
            // randSendUser is given only a callback; the ids and text reach QuickSendServer only
            // after it reports success.
            new FriendshipService().randSendUser(new ReqCallback<BaseResultBean>() {
                @Override
                public void onSuccess(BaseResultBean result) {
                    // Built on the application context rather than this activity, which finishes a
                    // few lines below.
                    Intent quickSendService = new Intent(MiChatApplication.getContext(), QuickSendServer.class);
                    quickSendService.putStringArrayListExtra(QuickSendServer.QUICK_MANY_USER_LIST, sayhellowIds);
                    quickSendService.putExtra(QuickSendServer.QUICK_MANY_USER_TEXT, message);
                    quickSendService.putExtra(QuickSendServer.QUICK_SEND_TYPE, 4);
                    MiChatApplication.getContext().startService(quickSendService);
                    LoadDialog.hideLoadDialog();
                    RandSendUserActivity.this.finish();
                }

                @Override
                public void onFail(int errorCode, String errorMesg) {
                    // A failure also closes the screen after showing the server's message in a
                    // centred toast.
                    LoadDialog.hideLoadDialog();
                    ToastUtil.showShortToastCenter(errorMesg);
                    RandSendUserActivity.this.finish();
                }
            });
        }, 1000);

    }

}
