/*
 * Shows the signed-in user's own profile page: the header, the follower counters, the photo and
 * post strips, the gift list, text tags and badges. It also lets the user add photos, change the
 * avatar and play a voice memo. initView wires the click handlers and the four horizontal lists
 * and opens a loading dialog. initData fetches the profile through UserService and setData writes
 * it into the views; the same reload runs when the fragment becomes visible, after a photo upload,
 * and on EventBus photo or post events. An avatar change goes from the picker result through a QR
 * check, an upload token and a cloud upload to a server call that stores the new head URL.
 */
package com.quatetia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrovel.meimi.chat.ChatIntentManager;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.zallero.findmee.common.utils.GlideInstance;
import com.dorrovel.meimi.common.utils.MediaPlayerUtile;
import com.dorrovel.meimi.common.utils.PictureSelectorUtil;
import com.zallero.findmee.common.widget.FlowLayout;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.zallero.findmee.home.entity.OtherUserInfoGifts;
import com.zallero.findmee.home.entity.OtherUserInfoHonors;
import com.zallero.findmee.home.entity.OtherUserInfoTrends;
import com.dorrovel.meimi.home.entity.QiniuToken;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.home.service.QiniuService;
import com.zallero.findmee.home.ui.activity.FriendListActivity;
import com.dorrovel.meimi.home.ui.activity.MyselfUserInfoActivity;
import com.dorrovel.meimi.home.ui.widget.RoundImageView;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.UserIntentManager;
import com.zallero.findmee.personal.entity.AddPhotoCallbackBean;
import com.zallero.findmee.personal.event.PhotoEvent;
import com.zallero.findmee.personal.event.TrendEvent;
import com.zallero.findmee.personal.model.PhotoModel;
import com.dorrovel.meimi.personal.model.QiniuUploadParams;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.utils.FileDownloader;
import com.dorrovel.meimi.utils.FileUtil;
import com.zallero.findmee.utils.LifeCycleUtil;
import com.dorrovel.meimi.utils.MD5Utils;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.dorrovel.meimi.ui.activity.OpinionActivity;
import com.zallero.findmee.utils.zxing.QrCodeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.base.BaseFragment;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.easyrecyclerview.decoration.SpaceDecoration;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SuperTextView;
import com.qiniu.android.http.ResponseInfo;
import com.dorrovel.meimi.R;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener: onClick handles the follower, following and friend
 * counters and passes the settings icon on to onViewClicked.
 */
public class DebugPersonalFragment extends BaseFragment implements View.OnClickListener {
    ImageView ivSet;
    ImageView mSettingImage;
    ImageView mHeadImage;
    TextView mName;
    TextView mId;
    LinearLayout llUserparams;
    SuperTextView stvMorepho;
    EasyRecyclerView easyrectclerviewPhoto;
    ImageView ivAddphoto;

    /**
     * Adapter for the album strip; a 72dp add-photo cell sits before the photo items as a header.
     */
    RecyclerArrayAdapter<PhotoModel> photoArrayAdapter;
    private List<PhotoModel> photoInfos;
    RelativeLayout rlLadycharm;
    TextView tvLadycharm;
    RelativeLayout rlLadyresponseRate;
    TextView tvLadyresponseRate;
    TextView tvVideoprice;
    TextView tvSoundprice;
    LinearLayout llLadyPrice;
    RelativeLayout rlMancharm;
    TextView tvMancharm;
    RelativeLayout rlManplute;
    TextView tvManplute;
    LinearLayout llLadyParams;
    LinearLayout llManParams;
    TextView tvPhotohint;
    TextView tvMemotext;
    TextView tvTrendhint;
    LinearLayout layoutPhoto;
    ImageView ivAddtrends;
    EasyRecyclerView easyrectclerviewTrends;
    SuperTextView stvMorethends;
    LinearLayout layoutTrends;
    EasyRecyclerView easyrectclerviewHonors;
    SuperTextView stvMorehonors;
    LinearLayout layoutHonors;
    EasyRecyclerView easyrectclerviewGift;
    SuperTextView stvMoregifts;
    LinearLayout layoutGifts;
    FrameLayout mVoiceLayout;
    ImageView mVoiceImage;

    TextView mFollowText;
    TextView mFansText;
    TextView mFriendText;
    TextView mFollowTextNumber;
    TextView mFansTextNumber;
    TextView mFriendTextNumber;


    FlowLayout mVipLayout;
    FlowLayout mFlowLayout;

    ImageView rbEditUserinfo;

    float title_height;
    float head_height;
    int screenWidth;

    int statusBar_Height = 0;

    /**
     * Read from UserSession in initView; initData fetches from the server only when this is
     * non-empty.
     */
    private String userid = "";
    UserService userService = new UserService();
    /**
     * Last profile returned by the server, replaced whole on each successful fetch; photo preview,
     * the post click and voice playback all read it.
     */
    OtherUserInfoReqParam infoReqparam;
    private boolean isLady = false;
    /**
     * Set only by the player listener's start and stop callbacks; playMemosound reads it to choose
     * between stopping and starting.
     */
    boolean isPlaying = false;
    MediaPlayerUtile mediaPlayerUtile = new MediaPlayerUtile();
    private File VoiceLocalFile;
    private String voiceLocalUrl;
    /**
     * Set after one failed voice download, so later taps show the failure toast instead of
     * downloading again; nothing in this class sets it back to false.
     */
    private boolean tryDownloadedVoiceFail = false;
    boolean hasstop = false;
    /**
     * Tag backgrounds; addText picks one at random per tag, and with five entries
     * (int)(Math.random() * 5) always falls in 0..4.
     */
    private int mLabel[] = {R.drawable.other_label2, R.drawable.other_label3, R.drawable.other_label6, R.drawable.other_label4, R.drawable.other_label5};
    RecyclerArrayAdapter<OtherUserInfoTrends> thendsArrayAdapter;
    RecyclerArrayAdapter<OtherUserInfoGifts> giftsArrayAdapter;
    RecyclerArrayAdapter<OtherUserInfoHonors> honorsArrayAdapter;
    /**
     * Gates addText: it stays true until the end of the first setData, so text tags are built once
     * and later reloads leave them as they were.
     */
    private boolean isFirst = true;
    private QiniuService qiniuService = QiniuService.getInstance();
    private boolean isVisible;

    @Override
    protected int getContentView() {
        return R.layout.debug_fragment_personal2_debug;
    }

    /** The widget library's base inflates the layout; the views are bound here, before initView. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /** The photo and trend events below reload the profile; they reach it only while registered. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before the base teardown, so no photo or post event reaches this fragment after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs after binding. Attaches the counter and settings listeners, reads the user id, opens
     * the loading dialog that initData's callbacks close, and builds the four horizontal lists
     * with their adapters.
     */
    @Override
    protected void initView() {
        mFansText.setOnClickListener(this);
        mFollowText.setOnClickListener(this);
        mFriendText.setOnClickListener(this);
        mFansTextNumber.setOnClickListener(this);
        mFollowTextNumber.setOnClickListener(this);
        mFriendTextNumber.setOnClickListener(this);

        ivSet.setOnClickListener(this);
        mSettingImage.setVisibility(View.VISIBLE);
        userid = UserSession.getUserid();
        // Keeps any profile already held, so initData's fallback branch still has something to
        // render when the user id is empty.
        if (infoReqparam == null) {
            infoReqparam = new OtherUserInfoReqParam();
        }
        ProgressDialogUtils.showProgressDialog2(getActivity(), getResources().getString(com.chad.library.R.string.loading));
        title_height = DimenUtil.dp2px(getActivity(), 49);
        head_height = DimenUtil.getScreenWidth(getActivity());
        screenWidth = DimenUtil.getScreenWidth(getActivity());
        easyrectclerviewPhoto.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One 8dp spacing decoration is shared by the album and post lists; edge and header/footer
        // padding are switched off, so only the gaps between items get space.
        SpaceDecoration itemDecoration3 = new SpaceDecoration(DimenUtil.dp2px(getActivity(), 8));
        itemDecoration3.setPaddingEdgeSide(false);
        itemDecoration3.setPaddingHeaderFooter(false);
        easyrectclerviewPhoto.addItemDecoration(itemDecoration3);
        photoArrayAdapter = new RecyclerArrayAdapter<PhotoModel>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PhotoViewHolder(parent);
            }
        };

        // Header cell that acts as the add-photo button; its click opens the album picker with
        // request code 108, which onActivityResult handles.
        photoArrayAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return addHeadImage();
            }

            @Override
            public void onBindView(View headerView) {
                headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureSelectorUtil.selectPictureForPhoalbum(DebugPersonalFragment.this, 108);
                    }
                });
            }
        });
        photoArrayAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the preview on the loaded profile's photo list at the tapped position, for
                // the current user id, with the last flag false.
                UserIntentManager.navToPhotoPreviewActivity2(getActivity(), userid, infoReqparam.photosList, position, false);
            }
        });
        easyrectclerviewPhoto.setAdapter(photoArrayAdapter);

        easyrectclerviewTrends.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        easyrectclerviewTrends.addItemDecoration(itemDecoration3);
        thendsArrayAdapter = new RecyclerArrayAdapter<OtherUserInfoTrends>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrendsViewHolder(parent);
            }
        };

        // Same 72dp add cell as the album strip, but here its click opens the add-post screen.
        thendsArrayAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return addHeadImage();
            }

            @Override
            public void onBindView(View headerView) {
                headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserIntentManager.navToAddTrendsActivity(getActivity(), 1);
                    }
                });
            }
        });

        // Any post tap opens this user's full post list rather than the single post.
        thendsArrayAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeIntentManager.navToOtherUserInfoThends(getActivity(), userid);
            }
        });
        easyrectclerviewTrends.setAdapter(thendsArrayAdapter);

        easyrectclerviewGift.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The gift list gets its own decoration, and its edge and header/footer flags are not
        // changed here, unlike the shared one above.
        SpaceDecoration itemDecoration2 = new SpaceDecoration(DimenUtil.dp2px(getActivity(), 8));

        easyrectclerviewGift.addItemDecoration(itemDecoration2);
        giftsArrayAdapter = new RecyclerArrayAdapter<OtherUserInfoGifts>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GiftsViewHolder(parent);
            }
        };
        // Gift taps are accepted but trigger nothing; the honors list below does the same.
        giftsArrayAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        easyrectclerviewGift.setAdapter(giftsArrayAdapter);

        easyrectclerviewHonors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        easyrectclerviewHonors.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(getActivity(), 8)));
        honorsArrayAdapter = new RecyclerArrayAdapter<OtherUserInfoHonors>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HonorsViewHolder(parent);
            }
        };
        honorsArrayAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        easyrectclerviewHonors.setAdapter(honorsArrayAdapter);
    }

    /**
     * Builds the 72x72dp add button used as the header of both the album and post lists; each call
     * creates a new view, so the two lists never share one instance.
     */
    private ImageView addHeadImage() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackground(getResources().getDrawable(R.drawable.bg_addphoto2));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtil.dp2px(getActivity(), 72), DimenUtil.dp2px(getActivity(), 72));

        imageView.setLayoutParams(layoutParams);
        return imageView;
    }


    /**
     * Appends one tag to mFlowLayout with white centered text, a 5dp left and 10dp top margin and
     * a random background from mLabel; it does nothing once isFirst is false.
     */
    private void addText(String str) {
        if (isFirst) {
            TextView textView = new TextView(getActivity());
            textView.setText(str);
            textView.setGravity(Gravity.CENTER);
            int index = (int) (Math.random() * mLabel.length);
            textView.setBackground(getResources().getDrawable(mLabel[index]));
            textView.setTextColor(getResources().getColor(com.mm.framework.R.color.white));
            textView.setTextSize(DimenUtil.sp2px(getActivity(), 5));
            ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            marginLayoutParams2.setMargins(DimenUtil.dp2px(getActivity(), 5), DimenUtil.dp2px(getActivity(), 10), 0, 0);
            textView.setLayoutParams(marginLayoutParams2);
            mFlowLayout.addView(textView);
        }
    }

    /**
     * Appends one badge image to mVipLayout with a 5dp left margin; setData clears that layout
     * before adding, so badges do not pile up across reloads.
     */
    private void addImage(int resourceid) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageDrawable(getResources().getDrawable(resourceid));
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(DimenUtil.dp2px(getActivity(), 5), 0, 0, 0);
        imageView.setLayoutParams(marginLayoutParams);
        mVipLayout.addView(imageView);
    }

    /**
     * Static prefix for gift tag images. setData reads it from the sys_setting preferences and
     * GiftsViewHolder uses it; because it is static, every instance shares the last value read.
     */
    static String baseurl = "";

    /**
     * With a user id, builds a fresh request that asks for the photo, post, honor and gift headers
     * and fetches the profile. Success stores the profile, renders it and closes the loading
     * dialog; failure shows the message as a toast and closes the dialog. Without an id, it
     * re-renders the last stored profile, if there is one.
     */
    @Override
    protected void initData() {
        if (!StringUtil.isEmpty(userid)) {
            infoReqparam = new OtherUserInfoReqParam();
            mId.setText("ID：" + userid);
            infoReqparam.userid = userid;
            infoReqparam.getphotoheader = "Y";
            infoReqparam.getphotoheader = "Y";
            infoReqparam.gettrendheader = "Y";
            infoReqparam.gethonorheader = "Y";
            infoReqparam.getgiftheader = "Y";

            userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {

                @Override
                public void onSuccess(OtherUserInfoReqParam infoReqParam) {
                    // The reply can arrive after the fragment has left its activity; returning
                    // here keeps it from touching views or resources at that point.
                    if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                    infoReqparam = infoReqParam;
                    setData(infoReqParam);
                    ProgressDialogUtils.closeProgressDialog();
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    ToastUtil.showShortToastCenter(getActivity(), msg);
                    KLog.d(msg);
                    ProgressDialogUtils.closeProgressDialog();
                }
            });
        } else {
            if (infoReqparam != null) {
                setData(infoReqparam);
            }
        }
    }

    /**
     * Writes one profile into every section. Counts arrive as strings: a strip is shown only when
     * its list is non-null and its count is not "0"; otherwise the add button and hint are shown.
     * For example, photoscount "3" with three photos shows the strip and titles the album as the
     * album string followed by " (3)".
     */
    public void setData(OtherUserInfoReqParam infoReqParam) {
        // The head image is loaded using the signed-in user's sex from the session, not the
        // profile's sex field.
        GlideLoadUtil.getInstance().glideLoadBigHead(UserSession.getUserSex(), getActivity(), infoReqParam.headpho, mHeadImage);

        SPUtil spUtil = new SPUtil("sys_setting");
        baseurl = spUtil.getString("gifttag_url");

        // Sex "2" marks the profile as female; any other value clears isLady.
        if (infoReqParam.sex.equals("2")) {
            isLady = true;
        } else {
            isLady = false;
        }
        mName.setText(infoReqParam.nickname);
        mFansTextNumber.setText(infoReqParam.fansNum);
        mFollowTextNumber.setText(infoReqParam.followNum);
        mFriendTextNumber.setText(infoReqParam.friendNum);
        photoInfos = infoReqParam.photosList;
        stvMorepho.setLeftString(getResourceString(R.string.album) + " (" + infoReqParam.photoscount + ")");
        if (null != photoInfos && !infoReqParam.photoscount.equals("0")) {
            tvPhotohint.setVisibility(View.GONE);
            ivAddphoto.setVisibility(View.GONE);
            easyrectclerviewPhoto.setVisibility(View.VISIBLE);
            if (photoArrayAdapter != null) {
                // Clearing before adding makes a reload replace the photos instead of appending to
                // them.
                photoArrayAdapter.removeAll();
                photoArrayAdapter.addAll(photoInfos);
            }
        } else {
            easyrectclerviewPhoto.setVisibility(View.GONE);
            ivAddphoto.setVisibility(View.VISIBLE);
            tvPhotohint.setVisibility(View.VISIBLE);

        }

        stvMorethends.setLeftString(getResourceString(R.string.status) + " (" + infoReqParam.trendscount + ")");
        // The post title count is always set, but the strip appears only for a non-null list with
        // a count other than "0".
        if (null == infoReqParam.trendsList || infoReqParam.trendscount.equals("0")) {
            easyrectclerviewTrends.setVisibility(View.GONE);
            ivAddtrends.setVisibility(View.VISIBLE);
            tvTrendhint.setVisibility(View.VISIBLE);

        } else {
            easyrectclerviewTrends.setVisibility(View.VISIBLE);
            ivAddtrends.setVisibility(View.GONE);
            tvTrendhint.setVisibility(View.GONE);
            if (null != thendsArrayAdapter) {
                thendsArrayAdapter.removeAll();
                if (infoReqParam.trendsList != null) {
                    thendsArrayAdapter.addAll(infoReqParam.trendsList);
                    thendsArrayAdapter.notifyDataSetChanged();
                }

            }
        }

        // The gift section is hidden entirely when it is empty; its title is set only when there
        // are gifts to show.
        if (null == infoReqParam.giftsList || infoReqParam.giftscount.equals("0")) {
            layoutGifts.setVisibility(View.GONE);
        } else {
            stvMoregifts.setLeftString(getResourceString(R.string.gifts) + " (" + infoReqParam.giftscount + ")");
            if (null != giftsArrayAdapter) {
                giftsArrayAdapter.removeAll();
                if (infoReqParam.giftsList != null) {
                    giftsArrayAdapter.addAll(infoReqParam.giftsList);
                }
            }
        }
        // The honors section is hidden for every profile.
        layoutHonors.setVisibility(View.GONE);
        // Text tags are added in this order: user number, age, marital status, appointment flag,
        // bust, height, birthday, interest, city, work. All of them go through addText, so they
        // appear only on the first setData.
        if (infoReqParam.usernum != null && !StringUtil.isEmpty(infoReqParam.usernum)) {
            addText(getResourceString(R.string.id_name) + infoReqParam.usernum);
        }

        // An age of "0" counts as unknown and gets no tag; an age of "25" becomes "25" followed by
        // the age unit character.
        if (null != infoReqParam.age && !infoReqParam.age.equals("0")) {
            addText(infoReqParam.age + "岁");
        }

        // Marital codes "1", "2" and "3" map to single, married and divorced; an empty value
        // counts as single, and any other code adds no tag.
        if (!StringUtil.isEmpty(infoReqParam.married)) {
            if ("1".equals(infoReqParam.married)) {
                addText(getResourceString(R.string.single));
            } else if ("2".equals(infoReqParam.married)) {
                addText(getResourceString(R.string.married));
            } else if ("3".equals(infoReqParam.married)) {
                addText(getResourceString(R.string.divorced));
            }
        } else {
            addText(getResourceString(R.string.single));
        }

        // Every profile gets exactly one of the two appointment tags; the positive one appears
        // only when canxxoo is "1".
        if (!StringUtil.isEmpty(infoReqParam.canxxoo) && "1".equals(infoReqParam.canxxoo)) {
            addText(getResourceString(R.string.appointment));
        } else {
            addText(getResourceString(R.string.unappointment));
        }

        if (infoReqParam.wc != null && !StringUtil.isEmpty(infoReqParam.wc)) {
            addText(getResourceString(R.string.bust) + infoReqParam.wc);
        }


        if (infoReqParam.height != null && !StringUtil.isEmpty(infoReqParam.height)) {
            addText(getResourceString(R.string.Height) + infoReqParam.height + "cm");
        }


        // An empty signature is replaced by the default signature string, so the line is never
        // blank after the label.
        if (!StringUtil.isEmpty(infoReqParam.memotext)) {
            tvMemotext.setText(getResources().getString(R.string.memotext) + "：" + infoReqParam.memotext);
        } else {
            tvMemotext.setText(getResources().getString(R.string.memotext) + "：" + getResources().getString(R.string.default_signature));
        }

        if (infoReqParam.birthday != null && !StringUtil.isEmpty(infoReqParam.birthday)) {
            addText(infoReqParam.birthday);
        }

        if (infoReqParam.interest != null && !StringUtil.isEmpty(infoReqParam.interest)) {
            addText(infoReqParam.interest);
        }

        // Keeps the area up to and including the first "City": "Springfield City Center" gives
        // "Springfield City". An area without "City" adds no tag.
        if (!StringUtil.isEmpty(infoReqParam.area)) {
            String cityName = null;
            if (infoReqParam.area.contains("City")) {
                cityName = infoReqParam.area.substring(0, infoReqParam.area.indexOf("City") + "City".length());
            }
            if (!StringUtil.isEmpty(cityName)) {
                addText(cityName);
            }
        }

        if (infoReqParam.work != null && !StringUtil.isEmpty(infoReqParam.work)) {
            addText(infoReqParam.work);
        }

        // The voice memo button is hidden on every render.
        mVoiceLayout.setVisibility(View.GONE);


        // 设置标签列表

        mVipLayout.removeAllViews();
        // Each of the four badge colors is added only when its flag is exactly "Y", in the order
        // gold, blue, purple, red.
        if (infoReqParam.vipInfo != null) {
            if (!StringUtil.isEmpty(infoReqParam.vipInfo.yellow) && infoReqParam.vipInfo.yellow.equals("Y")) {
                addImage(R.drawable.ic_goldcarmen);
            }
            if (!StringUtil.isEmpty(infoReqParam.vipInfo.blue) && infoReqParam.vipInfo.blue.equals("Y")) {
                addImage(R.drawable.ic_bluecarmen);
            }
            if (!StringUtil.isEmpty(infoReqParam.vipInfo.purple) && infoReqParam.vipInfo.purple.equals("Y")) {
                addImage(R.drawable.iv_purplecarmen);
            }
            if (!StringUtil.isEmpty(infoReqParam.vipInfo.red) && infoReqParam.vipInfo.red.equals("Y")) {
                addImage(R.drawable.iv_redcarmen);
            }
        }
        // From here on addText does nothing, so reloads caused by events or by visibility refresh
        // the lists and counts but not the tag cloud.
        isFirst = false;

    }

    /**
     * Routes clicks by view id to the profile editor, settings, add post, voice playback, the
     * photo picker, more photos, more posts, feedback or support chat.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.debug_personal_edit_image:
                UserIntentManager.navToSetUserInfo(getActivity(), true);
                break;
            case R.id.debug_personal_setting_image:
                UserIntentManager.navToSystemSetting(getContext());
                break;
            case R.id.iv_addtrends:
                //发布动态
                UserIntentManager.navToAddTrendsActivity(getActivity(), 1);
                break;
            case R.id.self_voice_layout:
                //背景音乐
                playMemosound();
                break;
            case R.id.iv_addphoto:
                //添加照片
                PictureSelectorUtil.selectPictureForPhoalbum(DebugPersonalFragment.this, 108);
                break;
            case R.id.stv_morepho:
                //查看更多照片
                startActivity(new Intent(getActivity(), MyselfUserInfoActivity.class)
                        .putExtra("action", MyselfUserInfoActivity.ACTION_PHOTO));
                break;

            case R.id.iv_set:
                //设置
                UserIntentManager.navToSystemSetting(getActivity());
                break;
            case R.id.stv_morethends:
                //查看更多动态
                UserIntentManager.navToTrendsActivity(UserSession.getUserid(), getActivity());
                break;

            case R.id.tv_feedback:
                //意见反馈
                startActivity(new Intent(getActivity(), OpinionActivity.class));
                break;
            case R.id.tv_online_server:
                // This local variable shadows the field, so the loaded profile stays intact; the
                // chat receives a param that carries only the support account id.
                OtherUserInfoReqParam infoReqparam = new OtherUserInfoReqParam();
                infoReqparam.userid = AppConstants.KEFU_ONLINE_ACCOUTN;
                ChatIntentManager.navToMiChatActivity(getActivity(), infoReqparam);
                break;
        }
    }


    /**
     * Two-option sheet: the first option picks a new head image (request 103, which
     * onActivityResult turns into an avatar upload); the second opens the profile editor.
     */
    public void editUserInfo() {
        DebugEditInfoDialog editInfoDialog = new DebugEditInfoDialog();

        editInfoDialog.setOnClickListener(new DebugEditInfoDialog.OnClickListener() {
            @Override
            public void item1() {
                PictureSelectorUtil.selectHeadPho(DebugPersonalFragment.this, 103);
            }

            @Override
            public void item2() {
                UserIntentManager.navToSetUserInfo(getActivity(), true);
            }
        });
        // The dialog is shown through the child fragment manager, which ties it to this fragment.
        editInfoDialog.show(getChildFragmentManager(), "DebugEditInfoDialog");
    }

    /**
     * Ignores every result except RESULT_OK. Code 103 is the avatar picker and code 108 the album
     * picker, matching the request codes this class passes to PictureSelectorUtil.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 103:
                    // Only the first selected image is used as the avatar.
                    List<LocalMedia> selectheadList = PictureSelector.obtainMultipleResult(data);
                    if (selectheadList.size() != 0) {
                        // The image is checked for a QR code first. OnNext lets the upload go
                        // ahead; OnQrResult only closes the progress dialog, and nothing is
                        // uploaded.
                        QrCodeUtil.isQrCodePicture(selectheadList.get(0), new QrCodeUtil.OnResultListener() {
                            @Override
                            public void OnNext() {
                                File file;
                                // Uses the compressed file if there is one, otherwise the cropped
                                // one, never the original path.
                                if (selectheadList.get(0).isCompressed()) {
                                    file = FileUtil.getFileByPath(selectheadList.get(0).getCompressPath());
                                } else {
                                    file = FileUtil.getFileByPath(selectheadList.get(0).getCutPath());
                                }
                                getAvatarToken(file);
                            }

                            @Override
                            public void OnQrResult(String string) {
                                ProgressDialogUtils.closeProgressDialog();
                            }
                        });
                    }
                    break;
                case 108:
                    List<LocalMedia> mPhotolist = PictureSelector.obtainMultipleResult(data);
                    if (mPhotolist.size() != 0) {
                        ProgressDialogUtils.showProgressDialog2(getActivity(), getResources().getString(R.string.uploading_picture));
                        // Each photo is uploaded in its own request with "N" as the first
                        // argument. Every callback closes the single shared dialog, so with three
                        // photos the dialog closes when the first reply arrives, and initData can
                        // run up to three times.
                        for (LocalMedia media : mPhotolist) {
                            File file = null;
                            if (media.isCompressed()) {
                                file = FileUtil.getFileByPath(media.getCompressPath());
                            } else {
                                // An uncompressed pick falls back to the original path, unlike the
                                // avatar branch, which uses the crop path.
                                file = FileUtil.getFileByPath(media.getPath());
                            }
                            if (file != null) {
                                //上传照片接口
                                userService.addMyPhoto("N", file, new ReqCallback<AddPhotoCallbackBean>() {
                                    @Override
                                    public void onSuccess(AddPhotoCallbackBean object) {
                                        ProgressDialogUtils.closeProgressDialog();
                                        initData();
                                    }

                                    @Override
                                    public void onFail(int errorCode, String msg) {
                                        ProgressDialogUtils.closeProgressDialog();
                                        ToastUtil.showShortToastCenter(getActivity(), msg);
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows the loading view, then uploads at once if the service returns a token synchronously,
     * or requests one asynchronously when it returns null.
     */
    private void getAvatarToken(final File file) {
        showLoading(getResourceString(R.string.uploading_picture));
        final QiniuToken qiNiuToken = qiniuService.getQiNiuToken("upload", "image", "head");
        if (null != qiNiuToken) {
            executeUploadAvatar(file, qiNiuToken, true);
        } else {
            getNewAvatarToken(file, true);
        }
    }

    /**
     * The object key is the token's save path plus MD5Utils.encrypt16 of the current milliseconds
     * joined with the file name, so uploading the same file twice gives two different keys. An
     * expired token leads to a new token request and a retry with the same file.
     */
    private void executeUploadAvatar(File file, QiniuToken qiniuToken, boolean isChangeHeadPic) {
        final String realpath = qiniuToken.getSavepath() + MD5Utils.encrypt16(System.currentTimeMillis() + file.getName());
        qiniuService.upload(file, realpath, qiniuToken, new QiniuService.IQiniuUpload() {
            @Override
            public void onFailure(ResponseInfo info) {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                uploadAvatarFailure();
            }

            @Override
            public void onSuccess(ResponseInfo info, JSONObject object) {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                uploadAvatarSuccess(qiniuToken, object);
            }

            @Override
            public void onTokenExpired() {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                getNewAvatarToken(file, isChangeHeadPic);
            }
        });
    }

    /**
     * Builds the public URL as the CDN host plus the returned key and sends it to the server as
     * the new head picture. Only after the server accepts it is the URL saved to the session and
     * loaded into the header image. If reading the key fails, the URL stays the bare CDN host.
     */
    private void uploadAvatarSuccess(QiniuToken qiniuToken, JSONObject object) {
        String url = null;
        try {
            url = qiniuToken.getCdnhost();
            url += object.getString("key");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String url1 = url;
        (new UserService()).setUserHeadPic(url1, new ReqCallback<String>() {
            public void onSuccess(String object) {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) {
                    return;
                } else {
                    dismissLoading();
                    showShortToast("头像上传成功");
                    UserSession.saveSelfHeadpho(url1);
                    UserSession.setSelfHeadpho(url1);
                    GlideInstance.with(DebugPersonalFragment.this).load(url1).into(mHeadImage);
                }
            }

            public void onFail(int errorCode, String msg) {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) {
                    return;
                } else {
                    dismissLoading();
                    showShortToast(msg);
                }
            }
        });
    }

    /**
     * Fetches a new head-image token and retries the avatar upload; if the token request fails,
     * the flow ends in the shared failure toast.
     */
    private void getNewAvatarToken(final File file, final boolean isChangeHeadPic) {
        qiniuService.getQiNiuToken("upload", "image", "head", new QiniuService.IQiniuToken() {
            @Override
            public void onFailure() {
                uploadAvatarFailure();
            }

            @Override
            public void onResponse(QiniuToken qiniuToken) {
                executeUploadAvatar(file, qiniuToken, true);
            }
        });
    }

    /**
     * Token refresh for the two-argument upload path below, which ends in an image record
     * registration rather than a head picture change.
     */
    private void getNewAvatarToken(final File file) {
        qiniuService.getQiNiuToken("upload", "image", "head", new QiniuService.IQiniuToken() {
            @Override
            public void onFailure() {
                uploadAvatarFailure();
            }

            @Override
            public void onResponse(QiniuToken token) {
                executeUploadAvatar(file, token);
            }
        });
    }

    /**
     * Same keying as the avatar upload, but success goes to the three-argument
     * uploadAvatarSuccess, which registers the file as an image record.
     */
    private void executeUploadAvatar(final File file, final QiniuToken qiniuToken) {
        final String realpath = qiniuToken.getSavepath() + MD5Utils.encrypt16(System.currentTimeMillis() + file.getName());
        qiniuService.upload(file, realpath, qiniuToken, new QiniuService.IQiniuUpload() {
            @Override
            public void onFailure(ResponseInfo info) {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                uploadAvatarFailure();
            }

            @Override
            public void onSuccess(ResponseInfo info, JSONObject object) {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                uploadAvatarSuccess(qiniuToken, object, file);
            }

            @Override
            public void onTokenExpired() {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                getNewAvatarToken(file);
            }
        });
    }

    /**
     * Closes both the base loading view and the progress dialog, since either may be open during
     * an upload, then shows the failure toast.
     */
    private void uploadAvatarFailure() {
        dismissLoading();
        ProgressDialogUtils.closeProgressDialog();
        showShortToast("上传失败");
    }

    /**
     * Sends the server one image record: type image, the byte size from file.length() as text
     * (20480 becomes "20480"), the key as name, the returned hash and the CDN URL. A JSON error
     * leaves the name or hash null, and the record is still sent.
     */
    private void uploadAvatarSuccess(QiniuToken qiniuToken, JSONObject object, File file) {
        String name = null;
        String url1 = null;
        String hash = null;
        try {
            url1 = qiniuToken.getCdnhost();
            name = object.getString("key");
            hash = object.getString("hash");
            url1 += name;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QiniuUploadParams qiniuUploadParams = new QiniuUploadParams();
        qiniuUploadParams.setType("image");
        qiniuUploadParams.setSize(file.length() + "");
        qiniuUploadParams.setName(name);
        qiniuUploadParams.setHash(hash);
        qiniuUploadParams.setImgUrl(url1);
        List<QiniuUploadParams> qiniuUploadParamsList = new ArrayList<>();
        qiniuUploadParamsList.add(qiniuUploadParams);
        userService.UploadPhoto(qiniuUploadParamsList, new ReqCallback<String>() {
            @Override
            public void onSuccess(String object) {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                ProgressDialogUtils.closeProgressDialog();
                showShortToast("上传成功");
                dismissLoading();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (!LifeCycleUtil.isAttach(DebugPersonalFragment.this)) return;
                uploadAvatarFailure();
            }
        });
    }

    /**
     * Toggles playback of the profile's voice memo. The local file name is the part of memoSound
     * after the last slash, so "voice/abc.amr" maps to FileUtil.VOICE_PATH + "abc.amr". A playing
     * memo is stopped. Otherwise a cached file is played, a missing one is downloaded once and
     * played when the download completes, and after a failed download only the failure toast
     * appears.
     */
    private void playMemosound() {
        if (!StringUtil.isEmpty(infoReqparam.memoSound)) {
            String fileName = infoReqparam.memoSound.substring(infoReqparam.memoSound.lastIndexOf("/") + 1, infoReqparam.memoSound.length());
            voiceLocalUrl = FileUtil.VOICE_PATH + fileName;
            VoiceLocalFile = new File(voiceLocalUrl);
        }
        // When memoSound is empty, VoiceLocalFile keeps its earlier value, so a file resolved
        // before can still be played.
        if (VoiceLocalFile != null) {
            // The listener is attached before playback, so the start and stop callbacks keep
            // isPlaying and the animation in step.
            mediaPlayerUtile.setPlayerListener(onUserinfoPlayerListener);
            if (isPlaying) {
                mediaPlayerUtile.stopPlayer();
                ((AnimationDrawable) mVoiceImage.getBackground()).stop();
            } else {
                try {
                    if (VoiceLocalFile.exists()) {
                        mediaPlayerUtile.openPlayer(voiceLocalUrl, OnUserinfoCompletion, onErrorListener);
                    } else if (!tryDownloadedVoiceFail) {
                        FileDownloader downloader = new FileDownloader(infoReqparam.memoSound, new FileDownloader.DownloaderCallback() {
                            @Override
                            public void downloadComplete(String path) {
                                mediaPlayerUtile.openPlayer(path, OnUserinfoCompletion, onErrorListener);
                            }

                            @Override
                            public void downloading(int downloadSize) {

                            }

                            @Override
                            public void downloadFailed(int fileSize) {
                                // A partial file would pass the exists() check on the next tap, so
                                // it is deleted before the download is marked as failed.
                                if (VoiceLocalFile != null && VoiceLocalFile.exists()) {
                                    VoiceLocalFile.delete();
                                }
                                tryDownloadedVoiceFail = true;
                                ToastUtil.showShortToastCenter(getActivity(), getResourceString(R.string.voice_load_fails));
                            }
                        }, true);
                        // Saving to voiceLocalUrl means the next tap finds the file and plays it
                        // without downloading again.
                        downloader.setSavePath(voiceLocalUrl);
                        downloader.downFile();
                    } else {
                        ToastUtil.showShortToastCenter(getActivity(), getResourceString(R.string.voice_load_fails));
                    }
                } catch (Exception e) {
                    // Any exception while opening the player or starting the download also removes
                    // the local file, so a broken cached copy is not reused.
                    if (VoiceLocalFile != null && VoiceLocalFile.exists()) {
                        VoiceLocalFile.delete();
                    }
                    ToastUtil.showShortToastCenter(getActivity(), getResourceString(R.string.voice_load_fails));
                }
            }
        }
    }

    private String getResourceString(int id) {
        return getResources().getString(id);
    }

    /**
     * A post published elsewhere reloads the profile on the main thread, so the post count and
     * strip update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAddTrends(TrendEvent.addTrendEvent addTrendEvent) {
        //发布动态
        if (addTrendEvent != null) {
            initData();
        }
    }

    /**
     * A photo added elsewhere reloads the profile on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PhotoEvent.addPhotoEvent addPhotoEvent) {
        //添加照片
        if (addPhotoEvent != null) {
            initData();
        }
    }

    /**
     * A deleted photo reloads the profile, so the album strip and count drop it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PhotoEvent.deletePhotoEvent deletePhotoEvent) {
        //删除照片
        if (deletePhotoEvent != null) {
            initData();
        }
    }


    /**
     * Keeps the speaker animation and isPlaying in step with the player; playMemosound reads
     * isPlaying to choose between stop and start.
     */
    MediaPlayerUtile.OnPlayerListener onUserinfoPlayerListener = new MediaPlayerUtile.OnPlayerListener() {
        @Override
        public void startPlayer() {
            ((AnimationDrawable) mVoiceImage.getBackground()).start();
            isPlaying = true;
        }

        @Override
        public void stopPlayer() {
            ((AnimationDrawable) mVoiceImage.getBackground()).stop();
            isPlaying = false;
        }

        @Override
        public void onException() {

        }
    };
    /**
     * At the end of playback, asks the helper to stop the player.
     */
    MediaPlayer.OnCompletionListener OnUserinfoCompletion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mediaPlayerUtile.stopPlayer();
        }
    };

    /**
     * Returning false tells MediaPlayer the error was not handled, so MediaPlayer then calls the
     * completion listener and the error takes the same stop path.
     */
    final MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return false;
        }
    };

    /**
     * The number and the label of each counter open the same list screen; the type extra selects
     * followers, followed users or all friends.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.personal_fans_number:
            case R.id.personal_fans_text:
                intent = new Intent(getActivity(), FriendListActivity.class);
                intent.putExtra("type", "follower");
                startActivity(intent);
                break;
            case R.id.personal_follow_number:
            case R.id.personal_follow_text:
                intent = new Intent(getActivity(), FriendListActivity.class);
                intent.putExtra("type", "follow");
                startActivity(intent);
                break;
            case R.id.personal_friend_number:
            case R.id.personal_friend_text:
                intent = new Intent(getActivity(), FriendListActivity.class);
                intent.putExtra("type", "all");
                startActivity(intent);
                break;
            // initView set this listener over the binding's, so the settings icon is handled here.
            case R.id.iv_set:
                onViewClicked(view);
                break;
        }
    }

    /**
     * Locked photos ("Y") load blurred and the others as normal pictures; in both cases the cover
     * URL is used over the raw URL when it is non-null.
     */
    protected class PhotoViewHolder extends BaseViewHolder<PhotoModel> {

        RoundImageView roundimageview = $(R.id.roundimageview);

        public PhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfopho);
        }

        @Override
        public void setData(PhotoModel data) {
            if (data.islock.equals("Y")) {
                if (data.converurl != null) {
                    GlideLoadUtil.getInstance().glideLoadBlur(getActivity(), data.converurl, roundimageview);
                } else {
                    GlideLoadUtil.getInstance().glideLoadBlur(getActivity(), data.url, roundimageview);
                }
            } else {
                if (data.converurl != null) {
                    GlideLoadUtil.getInstance().glideLoadChatPicture(getActivity(), data.converurl, roundimageview);
                } else {
                    GlideLoadUtil.getInstance().glideLoadChatPicture(getActivity(), data.url, roundimageview);
                }
            }
        }
    }

    /**
     * Post thumbnails reuse the photo item layout. Unlocked ones load directly through Glide,
     * skipping the memory cache, caching everything on disk, at high priority, with the default
     * head image as the placeholder.
     */
    protected class TrendsViewHolder extends BaseViewHolder<OtherUserInfoTrends> {

        ImageView roundimageview = $(R.id.roundimageview);

        public TrendsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfopho);
        }

        @Override
        public void setData(OtherUserInfoTrends data) {
            if (data.islock.equals("Y")) {
                if (data.converurl != null) {
                    GlideLoadUtil.getInstance().glideLoadBlur(getActivity(), data.converurl, roundimageview);
                } else {
                    GlideLoadUtil.getInstance().glideLoadBlur(getActivity(), data.url, roundimageview);
                }
            } else {
                if (data.converurl != null) {
                    Glide.with(getContext())
                            .load(data.converurl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .placeholder(R.drawable.head_default)
                            .into(roundimageview);
                } else {
                    Glide.with(getContext())
                            .load(data.url)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .placeholder(R.drawable.head_default)
                            .into(roundimageview);
                }

            }
        }
    }

    /**
     * Binds a gift's image, optional tag, name and count. Empty image, name or count fields leave
     * the recycled view's previous content in place; the tag is always set to visible or gone.
     */
    protected class GiftsViewHolder extends BaseViewHolder<OtherUserInfoGifts> {
        ImageView roundimageview = $(R.id.roundimageview);
        ImageView ivNewgift = $(R.id.iv_newgift);
        TextView tvGiftname = $(R.id.tv_giftname);
        RoundButton rbGiftnum = $(R.id.rb_giftnum);

        public GiftsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfogifts);
        }

        @Override
        public void setData(OtherUserInfoGifts data) {
            if (!StringUtil.isEmpty(data.url)) {
                Glide.with(getContext())
                        .load(data.url)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.head_default)
                        .into(roundimageview);
            }
            // A mark that is empty or "0" means no tag. Otherwise the tag image is baseurl + mark
            // + ".png", so mark "3" gives baseurl + "3.png"; with no baseurl the tag is hidden.
            if (!StringUtil.isEmpty(data.mark) && !data.mark.equals("0")) {
                String url = null;
                if (!StringUtil.isEmpty(baseurl)) {
                    url = baseurl + data.mark + ".png";
                } else {
                    url = "";
                }
                if (!StringUtil.isEmpty(url)) {
                    Glide.with(ivNewgift.getContext())
                            .load(url)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .into(ivNewgift);
                    ivNewgift.setVisibility(View.VISIBLE);
                } else {
                    ivNewgift.setVisibility(View.GONE);
                }
            } else {
                ivNewgift.setVisibility(View.GONE);
            }

            if (!StringUtil.isEmpty(data.name)) {
                tvGiftname.setText(data.name);
            }
            if (!StringUtil.isEmpty(data.num)) {
                // The count is shown as "x" plus the number, so "5" becomes "x5".
                rbGiftnum.setText("x" + data.num);
            }
        }
    }

    /**
     * Honors items inflate their layout but bind nothing beyond what the base class does.
     */
    protected class HonorsViewHolder extends BaseViewHolder<OtherUserInfoHonors> {
        ImageView roundimageview = $(R.id.roundimageview);
        TextView tvHonorsname = $(R.id.tv_honorsname);

        public HonorsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfohonors);
        }

        @Override
        public void setData(OtherUserInfoHonors data) {
            super.setData(data);
        }
    }

    /**
     * The profile is fetched again each time the fragment is reported visible; hiding it only
     * stores the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            initData();
        }
    }
}
