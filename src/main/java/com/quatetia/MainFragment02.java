/*
 * Shows a paged, pull-to-refresh list of users fetched from HomeService, above a row of city tabs
 * built at runtime. Once ButterKnife has bound the views, initView wires up the adapter and starts
 * the first refresh. Tapping a row opens a chat with that user. getRefreshData replaces the list
 * with page 1, and onLoadMore appends later pages; both share one request object and the
 * mPageNumber counter. The inner adapter fills each row and lets the user follow or unfollow,
 * flipping the row's state at once while the request runs.
 */
package com.quatetia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.chat.ChatIntentManager;
import com.dorrovel.meimi.chat.service.FriendshipService;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.home.params.UserlistReqParam;
import com.dorrovel.meimi.home.service.HomeService;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.GetUnReadListTopUtils;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.mm.framework.base.BaseFragment;
import com.mm.framework.widget.RoundButton;
import com.dorrovel.meimi.R;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainFragment02 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout mRefreshLayout;
    TextView mTitleText;
    ImageView mGreedImage;
    TextView mGreedText;
    LinearLayout mTabLayout;
    /**
     * Labels for the tab row, in display order, with index 0 starting highlighted; a tap only uses
     * the label to find which tab to recolour.
     */
    private String[] mTabTitles = {"全部","北京","上海","广州","深圳","厦门","杭州","武汉","成都","南京"};
    /**
     * Given to the adapter at creation as its initial, empty data.
     */
    private List<UserlistInfo> mUserlistInfos = new ArrayList<>();
    private HomeService homeService = new HomeService();
    /**
     * One request object is shared by refresh and load-more. Refresh resets page, lasttime and
     * location, while load-more only advances page, so it reuses the tab and lasttime left by the
     * latest refresh.
     */
    private UserlistReqParam userlistReqParam = new UserlistReqParam();
    private PersonalInfoManViewHolder mAdapter;
    /**
     * Page counter for load-more. getRefreshData() resets it to 1, and onLoadMore() steps it up
     * before each request and back down after a failed one.
     */
    private int mPageNumber = 1;
    /**
     * Time of the latest request; only getRefreshData also copies it into the request's lasttime.
     */
    long refreshtime = System.currentTimeMillis();

    public static MainFragment02 newInstance() {
        return new MainFragment02();
    }

    /**
     * The pull gesture runs the same reload as the first load and the tab taps.
     */
    @Override
    public void onRefresh() {
        getRefreshData();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_debug_main;
    }

    /** The widget library's base inflates the layout; the views are bound here, before initView. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // tab is set only here, so every request from this fragment, tab taps included, sends
        // "recomm".
        userlistReqParam.tab = "recomm";
        mAdapter = new PersonalInfoManViewHolder(mUserlistInfos, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OtherUserInfoReqParam infoReqParam = new OtherUserInfoReqParam();
                // position indexes the adapter's current data, so the id comes from the row that
                // was tapped and is also passed on to the unread lookup below.
                infoReqParam.userid = ((UserlistInfo) adapter.getData().get(position)).userid;
                GetUnReadListTopUtils.getInstance().getUnReadTop(((UserlistInfo) adapter.getData().get(position)).userid, null);
                ChatIntentManager.navToMiChatActivity(getActivity(), infoReqParam);
            }
        });
        // The library calls this listener when the list scrolls to its end. onLoadMore answers
        // through loadMoreComplete, loadMoreEnd or loadMoreFail.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerView);
        mRefreshLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so
        // getRefreshData below starts the first load itself; its callbacks hide the spinner.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.them_color));
        getRefreshData();
        // Tapping the close image hides it together with its text; nothing in this fragment shows
        // them again.
        mGreedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGreedImage.setVisibility(View.GONE);
                mGreedText.setVisibility(View.GONE);
            }
        });

        //构建标签
        for (int i = 0; i < mTabTitles.length; i++) {
            // Each tab is a 50dp-wide, full-height TextView at 12sp. The first title starts in the
            // theme colour and the rest in the plain colour.
            final TextView textView = new TextView(getActivity());
            textView.setText(mTabTitles[i]);
            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(DimenUtil.dp2px(getActivity(), 50), LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setGravity(Gravity.CENTER);
            if (i==0){
                textView.setTextColor(getResources().getColor(R.color.them_color));
            }else {
                textView.setTextColor(getResources().getColor(R.color.tatus_bg));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            textView.setLayoutParams(textParam);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //刷新界面
                    String buttonText = textView.getText().toString();
                    // The cast holds only while every child of mTabLayout is a TextView, like the
                    // ones this loop adds. The child whose label matches the tapped one counts as
                    // the tapped tab, which gets the theme colour, and each other child is reset
                    // to the plain colour.
                    for (int j = 0; j<mTabLayout.getChildCount();j++){
                        TextView mChildTextView = (TextView) mTabLayout.getChildAt(j);
                        if (buttonText.equals(mChildTextView.getText().toString())){
                            textView.setTextColor(getResources().getColor(R.color.them_color));
                        }else {
                            mChildTextView.setTextColor(getResources().getColor(R.color.tatus_bg));
                        }
                    }

                    // Reloads page 1 and shows the spinner; the request's callbacks hide it again.
                    getRefreshData();
                    mRefreshLayout.setRefreshing(true);
                }
            });
            mTabLayout.addView(textView);
        }
    }

    /**
     * Restarts paging and replaces the whole list with the result. It stamps a fresh lasttime,
     * sets both the counter and the request page to 1, and blanks latitude and longitude. Example:
     * after pages 1 to 3 are loaded, mPageNumber is 3; a refresh puts it back to 1, so the next
     * load-more asks for page 2.
     */
    private void getRefreshData() {
        refreshtime = System.currentTimeMillis();
        userlistReqParam.lasttime = refreshtime;
        mPageNumber = 1;
        userlistReqParam.page = 1;
        userlistReqParam.latitude = "";
        userlistReqParam.longitude = "";
        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam userlistReqParam) {
                // The response can arrive after the activity has gone; returning here leaves the
                // adapter and views untouched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A null or empty result keeps the rows already shown and only shows a toast.
                if (userlistReqParam.dataList != null && userlistReqParam.dataList.size() > 0) {
                    mAdapter.replaceData(userlistReqParam.dataList);
                } else {
                    Toast.makeText(getContext(), getContext().getText(R.string.no_list_data), Toast.LENGTH_SHORT).show();
                }
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(int errCode, String msg) {
                showShortToast(msg);
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Asks for the next page with the shared request, so lasttime keeps the value from the last
     * refresh while refreshtime moves on. Example: with mPageNumber at 1, the pre-increment sends
     * page 2 and leaves the counter at 2.
     */
    public void onLoadMore() {
        refreshtime = System.currentTimeMillis();
        userlistReqParam.page = ++mPageNumber;
        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam userlistReqParam) {
                // A non-empty page is appended and the footer is readied for the next load; a null
                // or empty page calls loadMoreEnd, which ends further load-more requests.
                if (userlistReqParam.dataList != null && userlistReqParam.dataList.size() != 0) {
                    mAdapter.addData(userlistReqParam.dataList);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                // The failed page is asked for again on retry.
                mPageNumber--;
                // Example: a failed request for page 3 steps mPageNumber back to 2, so the retry's
                // pre-increment sends 3 again.
                mAdapter.loadMoreFail();
            }
        });
    }


    /**
     * List adapter over UserlistInfo; each row is inflated from item_online_info_man_debug and
     * filled in convert.
     */
    public class PersonalInfoManViewHolder extends BaseQuickAdapter<UserlistInfo, BaseViewHolder> {

        /**
         * These are reassigned on each convert call, so they only point at the row bound most
         * recently.
         */
        private ImageView mHeadImage;
        private TextView mSignature;
        /**
         * The fragment's activity, used for resources, image loading, dialogs and toasts.
         */
        private Context mContext;

        public PersonalInfoManViewHolder(List<UserlistInfo> list, Context context) {
            super(R.layout.item_online_info_man_debug, list);
            this.mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final UserlistInfo item) {
            mHeadImage = (ImageView) helper.getView(R.id.item_home_head);
            mSignature = (TextView) helper.getView(R.id.item_home_signature);
            GlideLoadUtil.getInstance().glideManDefault(mContext, item.headpho, mHeadImage);
            helper.setText(R.id.item_home_name, item.nickname);
            if (!StringUtil.isEmpty(item.memotext)) {
                mSignature.setText(item.memotext);
            } else {
                mSignature.setText(mContext.getResources().getString(R.string.default_signature));
            }

            RoundButton age = helper.getView(R.id.item_home_age);

            // nextInt(15) gives 0 to 14, so the age shown runs from 18 to 32. It is drawn again
            // each time the row is bound, so a row that scrolls back into view can show a
            // different number.
            age.setText((new Random().nextInt(15)+18)+"");

            // The icon is chosen from the signed-in user's sex in UserSession, not from this item.
            // Bounds are set to the drawable's minimum size because setCompoundDrawables draws at
            // the bounds it is given.
            if (AppConstants.GIFTMODE_TYPE_CALL.equals(UserSession.getUserSex())) {
                Drawable nav_up = mContext.getResources().getDrawable(R.drawable.ranking_age_lady_icon);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                age.setCompoundDrawables(nav_up, null, null, null);
            } else {
                Drawable nav_up2 = mContext.getResources().getDrawable(R.drawable.ranking_age_man_icon);
                nav_up2.setBounds(0, 0, nav_up2.getMinimumWidth(), nav_up2.getMinimumHeight());
                age.setCompoundDrawables(nav_up2, null, null, null);
            }
            mHeadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A recycled row shows this item's follow state, as the click below sets it.
            showFollow(helper.getView(R.id.item_home_man_follow), "Y".equals(item.isFollow));
            // A new listener is set on every bind, replacing the one left by the row's previous
            // item. The item's flag and the label flip at once, without waiting for the request.
            helper.getView(R.id.item_home_man_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed by whichever callback of the follow or unfollow request
                    // runs.
                    ProgressDialogUtils.showProgressDialog2(mContext, mContext.getResources().getString(com.chad.library.R.string.loading));
                    if ("Y".equals(item.isFollow)) {
                        cancleFollowUser(item, helper.getAdapterPosition());
                        item.isFollow = "N";
                        showFollow(helper.getView(R.id.item_home_man_follow), false);
                    } else {
                        followUser(item, helper.getAdapterPosition());
                        item.isFollow = "Y";
                        showFollow(helper.getView(R.id.item_home_man_follow), true);
                    }
                }
            });
        }

        /** The followed state shows text only, with no icon; the other shows the follow icon. */
        private void showFollow(TextView followView, boolean followed) {
            if (followed) {
                followView.setText(mContext.getResources().getString(R.string.followed));
                followView.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable nav_up = mContext.getResources().getDrawable(R.drawable.ic_trend_follow);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                followView.setCompoundDrawables(nav_up, null, null, null);
                followView.setText(mContext.getResources().getString(R.string.follow));
            }
        }

        /**
         * Sends the unfollow request for item.userid; either outcome closes the progress dialog
         * and toasts the returned message.
         */
        public void cancleFollowUser(UserlistInfo item, final int position) {
            new FriendshipService().cancelFollowUser(item.userid, new ReqCallback<String>() {
                @Override
                public void onSuccess(String msg) {
                    ProgressDialogUtils.closeProgressDialog();
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFail(int errCode, String msg) {
                    ProgressDialogUtils.closeProgressDialog();
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Sends the follow request for item.userid; either outcome closes the progress dialog and
         * toasts the returned message.
         */
        public void followUser(UserlistInfo item, final int position) {
            new FriendshipService().followUser(item.userid, new ReqCallback<String>() {
                @Override
                public void onSuccess(String msg) {
                    ProgressDialogUtils.closeProgressDialog();
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFail(int errCode, String msg) {
                    ProgressDialogUtils.closeProgressDialog();
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
