/*
 * Shows a two-column grid of user cards split into tabs built from the SysParamBean passed in,
 * with a four-column shortcut menu above it. Each entry of the bean's nearlist gives one tab, and
 * keylist, dataList and nearlistBeanList are all indexed by the same tab position held in
 * mCurrentIndex. Tab switches and pull-to-refresh request page one through HomeService, mix banner
 * ads into the reply and cache it per tab. Scrolling to the end fetches further pages. The
 * location tab needs the fine location permission, and its first Tencent location fix triggers a
 * new refresh. A search box looks up a user by number, and one failure code of the list request
 * logs a session in from the reply and offers a customer-service chat.
 */
package com.dorrovel.meimi.home.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mm.framework.base.BaseFragment;
import com.dorrovel.meimi.R;
import com.zallero.findmee.app.MiChatApplication;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.dorrovel.meimi.common.base.PaseJsonData;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.common.control.ILIVELoginService;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.dorrovel.meimi.home.adapter.PersonalInfoViewHolder;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.home.params.UserlistReqParam;
import com.dorrovel.meimi.home.service.HomeService;
import com.dorrovel.meimi.home.ui.widget.ScaleTabLayout;
import com.dorrovel.meimi.login.entity.CustomerBean;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.model.PersonalListBean;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.personal.model.SysParamBean.TopMenuBean;
import com.dorrovel.meimi.personal.service.SettingService;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.personal.ui.widget.DebugDialog;
import com.dorrovel.meimi.utils.CheckValidUtil;
import com.dorrovel.meimi.utils.GetUnReadListTopUtils;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.tencent.av.sdk.AVClientInfo;
import com.zallero.findmee.home.ui.activity.HomeActivity2;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click, pull-to-refresh and location listener, so the callbacks below arrive
 * through these interfaces.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, TencentLocationListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Tab keys compared with NearlistBean.key to decide which tab gets the follow or the location
     * empty state. Each key has its own empty-state text.
     */
    private static final String FOLLOW = "follow";
    private static final String FOLLOW_EMPTY_TEXT = "你还没有关注的人，关注他能够快速的找到他哦！";
    private static final String LOCATION = "location";
    private static final String LOCATION_EMPTY_TEXT = "开启定位，帮你发现附近的人，以及为你推荐同城高质量用户进行交友";
    /**
     * Request code passed to requestPermissions in openLocation and matched again in
     * onRequestPermissionsResult.
     */
    private static final int OPEN_LOCATION_CODE = 256;

    public static final String BUNDLE_TITLE = "title";
    /**
     * One key per tab, in tab order, sent as the request's tab value.
     */
    private List<String> keylist = new ArrayList<>();
    List<SysParamBean.NearlistBean> nearlistBeanList = new ArrayList<>();
    SysParamBean sysParamBean = new SysParamBean();
    private HomeService homeService = new HomeService();
    /**
     * A single request object shared by refresh and load-more and changed in place, so a load-more
     * reuses the tab and lasttime left by the last refresh.
     */
    private UserlistReqParam userlistReqParam = new UserlistReqParam();
    /**
     * Page of the last list request: reset to 1 by every refresh and advanced by onLoadMore.
     */
    private int mPageNumber = 1;
    /**
     * Index of the selected tab into keylist, dataList and nearlistBeanList. It starts at 0,
     * matching the tab bar's default selection.
     */
    private int mCurrentIndex = 0;
    /** Counts the refreshes, so a reply that a later refresh has overtaken is dropped. */
    private int refreshCount = 0;
    // 轮播图部分
    public static final int TYPE_BANNER = 0;
    /**
     * Item types of UserlistInfo rows. A TYPE_CONTENT row is a user card taking one of the two
     * grid columns, while the banner types, given to inserted ads, span the whole row.
     */
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_BANNER_SMALL=2;

    /**
     * Per-tab cache of the first page with its ads, one list per tab. It is filled by
     * getRefreshData and reused by changePage when a tab is revisited.
     */
    List<List<UserlistInfo>> dataList = new ArrayList<>();

    @BindView(R.id.main_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.main_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_title)
    TextView mTitle;
    @BindView(R.id.popup_main_bg)
    ConstraintLayout mSearchLayout;//输入小窗口
    @BindView(R.id.main_search)
    ImageView mSearchImage;
    @BindView(R.id.popup_main_edit)
    TextView editText;
    @BindView(R.id.popup_main_cancel)
    TextView mSearchCancel;//取消
    @BindView(R.id.otheruerifo_tab)
    ScaleTabLayout mainTab;
    @BindView(R.id.head_main_recycler)
    RecyclerView mHeadRecycler;

    Unbinder unbinder;

    /**
     * Coordinates start from HomeActivity2's static strings. An empty longitude means no fix yet,
     * which makes the location tab ask for one and refresh once it arrives.
     */
    private String longitude = HomeActivity2.STR_LONGITUDE, latitude = HomeActivity2.STR_LATITUDE;
    @BindView(R.id.emptyIv)
    public ImageView emptyIv;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.emptyWrap)
    public View emptyWrap;
    @BindView(R.id.openLocation)
    public View openLocation;

    private BaseQuickAdapter mAdapter;

    /**
     * Adapter for the shortcut menu above the grid. Its items come from home_top_menu in list
     * replies.
     */
    private TopHolder mHeadAdapter;

    /**
     * Stores the bean as a parcelable under BUNDLE_TITLE. initView reads it back to build the
     * tabs, so a fragment made without it gets no tabs.
     */
    public static MainFragment newInstance(SysParamBean sysParamBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_TITLE, sysParamBean);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_main;
    }

    /** The widget library's base inflates the layout; the views are bound here, before initView. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires both lists and the search box, then builds one tab per nearlist entry. The adapter and
     * per-tab lists created here are used by changePage, so this has to run before initData.
     */
    @Override
    protected void initView() {
        List<UserlistInfo> data = new ArrayList<>();
        List<TopMenuBean> headData = new ArrayList<>();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.them_color));
        mAdapter = new PersonalInfoViewHolder(data, getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Ad rows return the full span count (2), so each ad fills a whole row while user cards
        // sit two per row.
        mAdapter.setSpanSizeLookup((gl, position) -> {
            if (((UserlistInfo) mAdapter.getData().get(position)).getItemType() == TYPE_CONTENT) {
                return 1;
            } else {
                return gl.getSpanCount();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        /**
         * 列表条目点击
         */
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // User cards open that user's profile by userid, and ad rows open their jump URL,
            // which is stored in choiceness.
            if (((UserlistInfo) adapter.getData().get(position)).getItemType() == TYPE_CONTENT) {
                HomeIntentManager.navToOtherUserInfoActivity(this.getActivity(), ((UserlistInfo)
                        adapter.getData().get(position)).userid);
            } else {
                PaseJsonData.parseWebViewTag(((UserlistInfo) adapter.getData().get(position)).choiceness, getContext());
            }
        });

        /**
         * 条目加载更多监听
         */
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, mRecyclerView);

        /**
         * 条目长按监听
         */
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            Log.i(TAG, "onItemLongClick: ");
            // The debug dialog only appears when PersonalFragment.VERIFY is "4". Returning false
            // leaves the long press unconsumed.
            if ("4".equals(PersonalFragment.VERIFY)) {
                DebugDialog debugDialog = new DebugDialog(getActivity(), R.style.CustomDialog,
                        "生活就像海洋 只有意志堅強的人 才能到達彼岸。\n————" + ((UserlistInfo) adapter.getData().get(position)).nickname, ((UserlistInfo) adapter.getData().get(position)));
                debugDialog.show();

            }
            return false;
        });

        // The shortcut menu is laid out four items per row and starts empty until a list reply
        // brings home_top_menu.
        mHeadRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mHeadAdapter = new TopHolder(headData);
        mHeadRecycler.setAdapter(mHeadAdapter);
        mHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((TopMenuBean) adapter.getData().get(position)).mark = "";
                mHeadAdapter.notifyItemChanged(position);
                PaseJsonData.parseWebViewTag(((TopMenuBean) adapter.getData().get(position)).url, getContext());
            }
        });
        mSearchImage.setOnClickListener(this);
        mSearchCancel.setOnClickListener(this);
        // A phone input type gives a numeric keyboard, because the search looks users up by
        // number.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean hasClickListener = false;
                // Only the search action is handled and reported as consumed. The keyboard is
                // hidden before the lookup starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hasClickListener = true;
                    InputMethodManager imm = (InputMethodManager) textView.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    //Check if the input method is active for the specified text view.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);//Hide the soft input window from the user.
                    }
                    gotoSearchUser(editText.getText().toString());
                }
                return hasClickListener;
            }
        });
        // Without the bean or with an empty nearlist no tabs are built, and changePage then shows
        // its error toast.
        sysParamBean = getArguments().getParcelable(BUNDLE_TITLE);
        if (sysParamBean != null) {
            nearlistBeanList = sysParamBean.nearlist;
            if (nearlistBeanList != null && nearlistBeanList.size() > 0) {
                List<String> tabEntitys = new ArrayList<>();
                // For each tab this adds a key, an empty cache list and a title at the same index,
                // which keeps the parallel lists aligned.
                for (SysParamBean.NearlistBean nearlistBean : nearlistBeanList) {
                    keylist.add(nearlistBean.key);
                    List<UserlistInfo> userlistInfos = new ArrayList<>();
                    dataList.add(userlistInfos);
                    tabEntitys.add(nearlistBean.title);
                }

                mainTab.setTitleList(tabEntitys);
                // Position 0 matches the starting mCurrentIndex. Later selections go through
                // changePage with the new position.
                mainTab.setDefaultSelectPosition(0);
                mainTab.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
                    @Override
                    public void onScaleTabSelected(int lastPosition, int currentPosition) {
                        MainFragment.this.changePage(currentPosition);
                    }
                });

            }
        }


    }


    /**
     * Registers this fragment for location updates. The manager is kept so onLocationChanged and
     * onDestroy can remove the registration.
     */
    private void location() {
        mLocationManager = TencentLocationManager.getInstance(getActivity());
        mLocationRequest = TencentLocationRequest.create();
        mLocationManager.requestLocationUpdates(mLocationRequest, this);
    }


    /**
     * 切换页面
     */
    private void changePage(int position) {
        // Rejects positions outside the tab list, which also covers the case with no tabs, where
        // judgeCurrentTabIsFujin would fail.
        if (keylist.size() > 0 && position < keylist.size()) {
            // Resets paging and the load-more state so the new tab starts from page 1 at the top.
            mPageNumber = 1;
            mRecyclerView.scrollToPosition(0);
            scrollX = 0;
            mAdapter.loadMoreComplete();
            userlistReqParam.tab = keylist.get(position);
            mCurrentIndex = position;

            // The location tab is always fetched again because it depends on the current position.
            // Other tabs show their cached first page when one exists.
            if (judgeCurrentTabIsFujin()) {
                getRefreshData();
                // Runs after the request has started and clears the grid. With the permission
                // granted it hides the empty view while the reply is pending.
                fujinEmptyWrap();
                // A fix is requested only while no longitude is known and only with the
                // permission. Each check without the permission also shows a toast.
                if (TextUtils.isEmpty(longitude)) {
                    if (checkLocationPermission())
                        location();
                }
            } else {
                // An empty cache means the tab was never loaded or its last load returned nothing,
                // so it is fetched. Otherwise the cached list, with its ads, is shown again.
                if (dataList.get(position).size() == 0) {
                    getRefreshData();
                } else {
                    emptyWrap.setVisibility(View.GONE);
                    mAdapter.replaceData(dataList.get(position));
                }
            }

        } else {
            ToastUtil.showShortToastCenter("数据错误，请重启应用");
        }

    }


    /**
     * Clears the grid on the location tab. The empty view with the open-location button is shown
     * only when the permission is missing, and off that tab the empty view is hidden.
     */
    private void fujinEmptyWrap() {
        if (judgeCurrentTabIsFujin()) {
            mAdapter.replaceData(new ArrayList<>());
            if (checkLocationPermission()) {
                emptyIv.setImageResource(R.mipmap.fujin_nothing);
                emptyText.setText(LOCATION_EMPTY_TEXT);
                openLocation.setVisibility(View.GONE);
                emptyWrap.setVisibility(View.GONE);
            } else {
                emptyIv.setImageResource(R.mipmap.fujin_nothing);
                emptyText.setText(LOCATION_EMPTY_TEXT);
                openLocation.setVisibility(View.VISIBLE);
                emptyWrap.setVisibility(View.VISIBLE);
            }

        } else {
            emptyWrap.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the grid and shows the follow empty state on the follow tab, otherwise it only hides
     * the empty view.
     */
    private void followEmptyWrap() {
        if (judgeCurrentTabIsFollow()) {
            mAdapter.replaceData(new ArrayList<>());
            emptyIv.setImageResource(R.mipmap.guanzhu_nobody);
            emptyText.setText(FOLLOW_EMPTY_TEXT);
            openLocation.setVisibility(View.GONE);
            emptyWrap.setVisibility(View.VISIBLE);
        } else {
            emptyWrap.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a non-empty nearlist and an mCurrentIndex inside it. The key must be non-null,
     * since equals is called on it.
     */
    private boolean judgeCurrentTabIsFujin() {
        SysParamBean.NearlistBean nearlistBean = nearlistBeanList.get(mCurrentIndex);
        if (nearlistBean.key.equals(LOCATION)) {
            return true;
        }
        return false;
    }

    private boolean judgeCurrentTabIsFollow() {
        SysParamBean.NearlistBean nearlistBean = nearlistBeanList.get(mCurrentIndex);
        if (nearlistBean.key.equals(FOLLOW)) {
            return true;
        }
        return false;
    }


    /**
     * For the location request code, a grant starts positioning. On a denial where the rationale
     * check returns false, the app's system settings page is opened so the user can grant the
     * permission there.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e(TAG, "onRequestPermissionsResult: " + requestCode + "    " + Arrays.toString(permissions) + "  " + Arrays.toString(grantResults));
        switch (requestCode) {
            case OPEN_LOCATION_CODE:

                if (checkLocationPermission()) {
                    location();
                } else {
                    // openLocation requests one permission, so this loop opens the settings page
                    // at most once per result.
                    for (String permission : permissions) {
                        boolean flag = shouldShowRequestPermissionRationale(permission);
                        Log.i(TAG, "onRequestPermissionsResult: " + flag);
                        if(!flag){
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The settings page is chosen by a package URI built from
                            // AVClientInfo's package name.
                            Uri uri = Uri.fromParts("package", AVClientInfo.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Bound to the open-location button. The request is sent only while the permission is missing,
     * and the result comes back with OPEN_LOCATION_CODE.
     */
    @OnClick(R.id.openLocation)
    public void openLocation() {
        List<String> permissionsList = new ArrayList<>();

        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!checkLocationPermission()) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), OPEN_LOCATION_CODE);
        }
    }

    /**
     * Shows a toast each time the permission is missing, so every caller that checks without the
     * permission also shows a message.
     */
    private boolean checkLocationPermission() {
        boolean hasPermission = false;
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        } else {
            Toast.makeText(getActivity(), "位置权限获取失败，请先授权", Toast.LENGTH_SHORT).show();
        }
        return hasPermission;
    }

    /**
     * Loads the tab at mCurrentIndex, which is 0 on first load.
     */
    @Override
    protected void initData() {
        changePage(mCurrentIndex);
    }


    /**
     * Refetches page 1 of the current tab with lasttime reset to 0 and the latest coordinates,
     * replaces that tab's cache and grid, and shows the matching empty state when nothing comes
     * back.
     */
    private void getRefreshData() {
        mAdapter.loadMoreComplete();
        scrollX = 0;
        mPageNumber = 1;
        userlistReqParam.lasttime = 0L;
        userlistReqParam.tab = keylist.get(mCurrentIndex);
        userlistReqParam.page = mPageNumber;
        userlistReqParam.latitude = latitude;
        userlistReqParam.longitude = longitude;
        mRefreshLayout.setRefreshing(true);
        // The tab and refresh number are captured so the callbacks can drop a reply after the user
        // switches tab or starts a newer refresh.
        final int requestIndex = mCurrentIndex;
        final int requestRefresh = ++refreshCount;
        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam data) {
                // The spinner is stopped before any early return, so even a reply that is dropped
                // ends the refresh indicator.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // The shortcut menu is updated before the stale check, so any successful reply
                // refreshes it, even one whose list is dropped.
                if (data.home_top_menu != null) {
                    mHeadAdapter.replaceData(data.home_top_menu);
                }
                if (requestIndex != mCurrentIndex || requestRefresh != refreshCount) {
                    return;
                }
                // The cache list is cleared and refilled, so the later replaceData shows exactly
                // this reply plus its ads.
                if (data.dataList != null && data.dataList.size() > 0 && mCurrentIndex < dataList.size()) {
                    List<UserlistInfo> userlistInfoList = dataList.get(mCurrentIndex);
                    userlistInfoList.clear();
                    int index = 0;
                    int insertPosition = 2; // 首个广告的插入位置，之后每隔5条插入一个
                    ((PersonalInfoViewHolder) mAdapter).setBannerSize(data.ad_banner.size());
                    userlistInfoList.addAll(data.dataList);
                    // Ads are inserted at positions 2, 7, 12 and so on, each five places after the
                    // last in the list that already holds earlier ads, so four users sit between
                    // two ads. With 12 users and 3 ads they land at 2, 7 and 12. A fourth would
                    // need 17, which exceeds the reply's 12 users and is skipped. At most one ad
                    // is placed per user.
                    for (int i = 0; i < data.dataList.size(); i++) {
                        if (index < data.ad_banner.size()) {
                            if (i != 0) {
                                insertPosition += 5;
                            }
                            UserlistInfo info = new UserlistInfo();
                            info.smallheadpho = data.ad_banner.get(index).getAd_img_url();
                            info.choiceness = data.ad_banner.get(index).getJump_url();
                            // An ad with no height becomes TYPE_BANNER_SMALL, and one with a
                            // height becomes TYPE_BANNER.
                            if (StringUtil.isEmpty(data.ad_banner.get(index).getHeight())) {
                                info.setItemType(TYPE_BANNER_SMALL);
                            } else {
                                info.setItemType(TYPE_BANNER);
                            }
                            // The bound is the reply's user count, not the growing list's size, so
                            // an ad can be placed at the very end but never beyond it.
                            if (insertPosition <= data.dataList.size()) {
                                userlistInfoList.add(insertPosition, info);

                            }
                            index++;
                        }
                    }
                    mAdapter.replaceData(dataList.get(mCurrentIndex));
                    emptyWrap.setVisibility(View.GONE);
                } else {
                    // An empty reply shows a toast on every tab except the location one, then the
                    // follow or location tab gets its empty view.
                    if (!judgeCurrentTabIsFujin()) {
                        Toast.makeText(getContext(), getContext().getText(R.string.no_list_data), Toast.LENGTH_SHORT).show();
                    }
                    if (judgeCurrentTabIsFujin()) {
                        fujinEmptyWrap();
                    } else if (judgeCurrentTabIsFollow()) {
                        followEmptyWrap();
                    }
                }
            }

            @Override
            public void onFail(int error, String message) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // Only a newer refresh makes a failure stale. A tab switch alone does not, so the
                // empty state below is chosen for whichever tab is current.
                if (requestRefresh != refreshCount) {
                    return;
                }
                // Error code -1 carries a JSON message that showDialog turns into a session and a
                // dialog. Other codes show the network-error toast.
                if (error == -1) {
                    showDialog(message);
                } else {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    showShortToast(getResources().getString(R.string.net_error));
                }
                if (judgeCurrentTabIsFujin()) {
                    fujinEmptyWrap();
                } else if (judgeCurrentTabIsFollow()) {
                    followEmptyWrap();
                }
            }
        });
    }

    public void onLoadMore() {
        // The page is advanced before the request and stepped back if it fails. Pages after the
        // first get no ads and are not added to the tab cache.
        mPageNumber++;
        // The page and tab are captured so a late reply is ignored after a tab switch, and a
        // failure steps back only if no later load has moved the page.
        final int requestPage = mPageNumber;
        final int requestIndex = mCurrentIndex;
        userlistReqParam.page = mPageNumber;
        userlistReqParam.latitude = latitude;
        userlistReqParam.longitude = longitude;

        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam data) {
                if (requestIndex != mCurrentIndex) {
                    return;
                }
                // An empty page tells the adapter that loading has ended, so it stops asking for
                // more.
                if (data.dataList == null || data.dataList.size() == 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.addData(data.dataList);
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int error, String message) {
                if (requestIndex != mCurrentIndex) {
                    return;
                }
                // Example: the page goes from 2 to 3 and that request fails while mPageNumber is
                // still 3, so it returns to 2 and the next load-more asks for page 3 again.
                if (mPageNumber == requestPage) {
                    mPageNumber--;
                }
                mAdapter.loadMoreFail();
            }
        });
    }


    /**
     * Reads the message as a CustomerBean, stores its user id, password, sex and signature in
     * UserSession and AppConstants, logs in to the live service and fetches the user's own head
     * photo. After a delay it shows a dialog that cannot be cancelled.
     */
    private void showDialog(String message) {
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(message);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        final CustomerBean customerBean = new Gson().fromJson(jsonElement, CustomerBean.class);
        // Session fields are set before saveSession and initSession so the saved and reloaded
        // session holds these values.
        MiChatApplication.isLoginHomeActivity = true;
        UserSession.setUserid(customerBean.getUserid());
        UserSession.savePassword(customerBean.getPwd());
        UserSession.setUserSex(customerBean.getSex());
        UserSession.setUsersig(customerBean.getUsersig());
        AppConstants.SELF_PASSWORD = customerBean.getPwd();
        UserSession.saveSession();
        UserSession.initSession();
        ILIVELoginService.getInstance().LogToILVE();
        SettingService settingService = new SettingService();
        // Only the head photo is taken from this reply, and a failure is ignored.
        settingService.getMyPam(new ReqCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean data) {
                if (data != null) {
                    UserSession.setSelfHeadpho(data.headpho);
                }
            }

            @Override
            public void onFail(int error, String message) {

            }
        });

        // The 3000 ms delay runs on a new Handler, so the fragment's activity is checked again
        // before the dialog is built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                AlertDialog normalDialog = new AlertDialog.Builder(getActivity())
                        .setMessage(customerBean.getMessage())
                        .setCancelable(false)
                        .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The only button opens a chat with the customer-service user id
                                // found from the bean's gotourl, marks the chat as blocked and
                                // then finishes an activity through the application.
                                ILIVELoginService.getInstance().LogToILVE();
                                String userId = CheckValidUtil.getCustomerServiceOnline(customerBean.getGotourl());
                                OtherUserInfoReqParam infoReqparam = new OtherUserInfoReqParam();
                                infoReqparam.userid = userId;
                                GetUnReadListTopUtils.getInstance().getUnReadTop(userId, null);
                                Intent intent = new Intent(getActivity(), MiChatActivity.class);
                                intent.putExtra("personal_info", infoReqparam);
                                intent.putExtra("blocked", "blocked");
                                startActivity(intent);
                                MiChatApplication.getContext().finishActivity();
                            }
                        })
                        .create();
                normalDialog.show();
            }

        }, 3000);

    }


    @Override
    public void onClick(View v) {
        // The search icon only opens the search box, and cancel only hides it. The search itself
        // starts from the keyboard's search action.
        switch (v.getId()) {
            case R.id.main_search:
                if (mSearchLayout.getVisibility() == View.GONE) {
                    mSearchLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.popup_main_cancel:
                mSearchLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a user by the typed number, asking for all four header sections with "Y". A found
     * user opens that profile with the full reply.
     */
    private void gotoSearchUser(String searchUsernum) {
        OtherUserInfoReqParam otherUserInfoReqParm = new OtherUserInfoReqParam();
        otherUserInfoReqParm.userid = searchUsernum;
        otherUserInfoReqParm.getgiftheader = "Y";
        otherUserInfoReqParm.gethonorheader = "Y";
        otherUserInfoReqParm.getphotoheader = "Y";
        otherUserInfoReqParm.gettrendheader = "Y";
        UserService userService = new UserService();
        userService.getUserinfoByUserNum(otherUserInfoReqParm, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                HomeIntentManager.navToOtherUserInfoActivity(getContext(), data);
            }

            @Override
            public void onFail(int error, String message) {
                // Here -1 means a network error. Any other failure is reported as no user found.
                if (error == -1) {
                    ToastUtil.showShortToastCenter(getActivity(), getResources().getString(R.string.net_error));
                } else {
                    ToastUtil.showLongToastCenter(getActivity(), getResources().getString(R.string.no_search_user));
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getRefreshData();
    }

    private TencentLocationRequest mLocationRequest;
    private TencentLocationManager mLocationManager;

    /**
     * Only a successful fix is used. It stores the coordinates, refreshes once if there was no
     * longitude before, and stops updates, so each call to location() gives at most one fix.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorNo, String reason) {
        if (errorNo == TencentLocation.ERROR_OK) {
            // The old longitude is kept so only the first fix triggers a refresh. Later fixes just
            // update the coordinates used by the next request.
            String temp = longitude;
            // 定位成功
            this.longitude = "" + tencentLocation.getLongitude();
            this.latitude = "" + tencentLocation.getLatitude();
            if (TextUtils.isEmpty(temp)) {
                Log.e(TAG, "location");
                getRefreshData();
            }
            // 停止定位
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter makes the RecyclerView drop the item views it holds before the
        // fragment's view is destroyed.
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // location() may have registered this fragment, so updates are removed before it goes
        // away. Without a manager, no request was ever made.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    long scrollX = 0;

    /**
     * Binds each shortcut-menu item: an icon from img, a name, and a badge image loaded from mark.
     */
    class TopHolder extends BaseQuickAdapter<TopMenuBean, BaseViewHolder> {
        public TopHolder(@Nullable List<TopMenuBean> data) {
            super(R.layout.item_boxmenu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopMenuBean item) {
            ImageView imageView = helper.getView(R.id.iv_boximg);
            ImageView newImage = helper.getView(R.id.iv_newreddot);
            // An empty mark hides the badge. The click handler empties mark, so a tapped item
            // loses its badge.
            if (StringUtil.isEmpty(item.mark)) {
                newImage.setVisibility(View.GONE);
            } else {
                newImage.setVisibility(View.VISIBLE);
                GlideLoadUtil.getInstance().glideLoadNoDefault(getActivity(), item.mark, newImage);
            }
            GlideLoadUtil.getInstance().glideLoadNoDefault(getActivity(), item.img, imageView);
            helper.setText(R.id.tv_boxname, item.name);


        }
    }
}
