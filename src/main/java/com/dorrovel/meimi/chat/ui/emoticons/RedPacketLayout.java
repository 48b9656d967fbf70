/*
 * Shows a paged grid of gift or red-packet items with page dots, a hidden row of category titles,
 * a coin balance, and buttons to the gift shop and payment pages. addData or addRedPacket supplies
 * a GiftsListsInfo and then runs three steps. initNewData builds titles from the map's keys and
 * shows the first category, initView builds one clickable TextView per title, and
 * selectGiftTypeTextColor highlights the first title. showGiftByGiftTitle splits a category into
 * GridView pages of eight whose item clicks open ChooseGiftCountDialog. setOvalLayout keeps one
 * dot per page in step with the pager.
 */
package com.dorrovel.meimi.chat.ui.emoticons;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.adapter.GiftViewPagerAdapter;
import com.dorrovel.meimi.chat.adapter.GiftsGridViewAdapter;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.dorrovel.meimi.home.ui.fragment.ChooseGiftCountDialog;
import com.dorrovel.meimi.personal.UserIntentManager;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RedPacketLayout extends RelativeLayout {
    private LinearLayout idotLayout;
    protected ViewPager viewPager;
    protected View view;
    LinearLayout gift_layout;
    LinearLayout layout_gift_type;
    LinearLayout layout_more;
    LinearLayout ll_money;
    TextView txt_more;
    protected RoundButton btn_pay;
    protected TextView tv_money;
    TextView[] arrayTextView;
    String TAG = SendGiftsViewPager.class.getSimpleName(); //获取类名
    //推生礼物提示框
    public ChooseGiftCountDialog mChooseGiftCountDialog;
    FragmentManager fragmentManager;
    String[] giftTitle;
    private LayoutInflater mInflater;
    private List<View> mPagerList;
    /**
     * Items of the current category, replaced by showGiftByGiftTitle; item clicks index into it by
     * id.
     */
    private List<GiftsListsInfo.GiftBean> mGiftsDataList = new ArrayList<>();
    /**
     * Items per grid page; for example, 20 items make ceil(20/8) = 3 pages.
     */
    private int pageSize = 8;
    private int currPage;
    private int pageCount;
    /**
     * Page whose dot is highlighted; it is reset to 0 each time the pages are rebuilt.
     */
    private int curIndex = 0;
    private GiftsGridViewAdapter[] arr = new GiftsGridViewAdapter[]{};
    /**
     * Maps category title to items. Insertion order is what ties title index i to the i-th entry
     * in showGiftByGiftTitle.
     */
    public LinkedHashMap<String, List<GiftsListsInfo.GiftBean>> allGifts;
    String gift_mode = "";
    GiftsListsInfo giftsListInfo;
    private String userid;
    private Activity mActivity;
    protected Context mContext;

    public RedPacketLayout(Context context) {
        this(context, null);
    }

    /**
     * With this constructor mActivity stays null, yet it is passed to ChooseGiftCountDialog when
     * an item is clicked.
     */
    public RedPacketLayout(Context context, FragmentManager fragmentManager) {
        this(context, null, fragmentManager);
    }

    /**
     * mActivity is assigned after the delegated constructor has run; it is first read only when an
     * item is clicked.
     */
    public RedPacketLayout(Context context, FragmentManager fragmentManager, Activity mActivity) {
        this(context, null, fragmentManager);
        this.mActivity = mActivity;
    }

    /**
     * At construction giftsListInfo, allGifts and giftTitle are still null. initNewData returns
     * after finding the pager and dot row, initView wires the shop and pay buttons and returns
     * before building titles, and the color call does nothing. With the one-argument constructor,
     * fragmentManager is null.
     */
    public RedPacketLayout(Context context, AttributeSet attrs, FragmentManager fragmentManager) {
        super(context, attrs);

        mContext = context;
        this.fragmentManager = fragmentManager;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views here, so the findViewById calls
        // search them.
        view = mInflater.inflate(R.layout.view_send_red_packet, this);
        setBackgroundColor(getResources().getColor(R.color.background_gray1));

        initNewData(allGifts);
        initView(getContext(), giftTitle);
        selectGiftTypeTextColor(0);

    }


    /**
     * Each key of the whole map becomes a category. giftsListInfo must be set before initNewData,
     * whose null check otherwise skips the rebuild.
     */
    public void addData(GiftsListsInfo giftsListInfo, String userid, String gift_mode) {
        this.userid = userid;
        this.giftsListInfo = giftsListInfo;
        allGifts = giftsListInfo.allgifts;
        this.gift_mode = gift_mode;
        initNewData(allGifts);
        initView(getContext(), giftTitle);
        selectGiftTypeTextColor(0);

    }

    /**
     * Wraps redPacketList in a single-entry map, so there is exactly one category and title index
     * 0 selects it.
     */
    public void addRedPacket(GiftsListsInfo giftsListInfo, String userid, String gift_mode) {
        this.userid = userid;
        this.giftsListInfo = giftsListInfo;
        LinkedHashMap<String, List<GiftsListsInfo.GiftBean>> map = new LinkedHashMap<>();
        map.put("红包", giftsListInfo.redPacketList);
        allGifts = map;
        this.gift_mode = gift_mode;
        initNewData(allGifts);
        initView(getContext(), giftTitle);
        selectGiftTypeTextColor(0);

    }

    /**
     * The parameter shadows the field; callers pass the field, and showGiftByGiftTitle reads the
     * field directly.
     */
    private void initNewData(Map<String, List<GiftsListsInfo.GiftBean>> allGifts) {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        idotLayout = (LinearLayout) findViewById(R.id.ll_dot);

        // With no data, giftTitle and the pager keep whatever an earlier call left.
        if (giftsListInfo == null || allGifts == null || allGifts.size() == 0) {
            return;
        }

        if (allGifts.size() > 0) {
            giftTitle = new String[allGifts.size()];
        }
        List<String> titlelist = new ArrayList<>();
        for (Map.Entry<String, List<GiftsListsInfo.GiftBean>> entry : allGifts.entrySet()) {
            titlelist.add(entry.getKey());
        }
        // Copying in iteration order makes giftTitle[i] name the entry that showGiftByGiftTitle(i)
        // selects.
        for (int i = 0; i < titlelist.size(); i++) {
            giftTitle[i] = titlelist.get(i).toString();
        }
        showGiftByGiftTitle(0);
    }

    /**
     * type is a category index; with keys A, B and C, a type of 1 picks B's list.
     */
    void showGiftByGiftTitle(int type) {
        if (giftsListInfo == null || allGifts == null || allGifts.size() == 0) {
            return;
        }
        //清除上一次的view
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        // If type is negative or not below the map size, nothing matches and mGiftsDataList keeps
        // the previous category's items.
        int index = -1;
        for (Map.Entry<String, List<GiftsListsInfo.GiftBean>> entry : allGifts.entrySet()) {
            index++;
            if (index == type) {
                mGiftsDataList = entry.getValue();
                break;
            }
        }
        // For example, 20 items give 2.5, which ceils to 3 pages with 4 items on the last. An
        // empty list gives 0 pages and no dots.
        float pageDoubleCount = (float) (mGiftsDataList.size() * 1.0 / pageSize);
        pageCount = (int) Math.ceil(pageDoubleCount);//获取总页数
        mPagerList = new ArrayList<View>();
        arr = new GiftsGridViewAdapter[pageCount];
        for (int i = 0; i < pageCount; i++) {
            // attachToRoot is false, so the grid is only collected in mPagerList and not added to
            // the pager here.
            GridView gridview = (GridView) mInflater.inflate(R.layout.item_sendgifts_gridview, viewPager, false);
            // Every page adapter gets the whole list plus its page index i, and arr keeps the
            // adapters by page.
            GiftsGridViewAdapter gridAdapter = new GiftsGridViewAdapter(mContext, mGiftsDataList, i);
            gridview.setAdapter(gridAdapter);
            arr[i] = gridAdapter;
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The item id, not the page-relative position, indexes the full list. The
                    // adapter's ids must therefore be positions in mGiftsDataList.
                    GiftsListsInfo.GiftBean giftBean = mGiftsDataList.get((int) id);

                    // Each click replaces mChooseGiftCountDialog and shows it through the
                    // FragmentManager passed to the constructor.
                    mChooseGiftCountDialog = new ChooseGiftCountDialog(mActivity, mContext, giftBean, userid, gift_mode,7);
                    mChooseGiftCountDialog.show(fragmentManager);
                }
            });
            mPagerList.add(gridview);
        }
        viewPager.setAdapter(new GiftViewPagerAdapter(mPagerList, mContext));
        // Lowers the drag threshold to 15 px so a short swipe turns the page.
        setViewPageLimitDistance(viewPager, 15);
        // Reset before setOvalLayout, which highlights dot 0, so the index and the highlighted dot
        // agree.
        curIndex = 0;
        setOvalLayout();
    }


    /**
     * Colors the selected title gold and every other title and the "more" text gray (122, 122,
     * 122); it does nothing until initView has built titles.
     */
    void selectGiftTypeTextColor(int type) {
        if (arrayTextView == null || arrayTextView.length == 0) {
            return;
        }
        for (int i = 0; i < arrayTextView.length; i++) {
            if (i == type) {
                arrayTextView[i].setTextColor(getResources().getColor(R.color.gold));
            } else {
                arrayTextView[i].setTextColor(Color.rgb(122, 122, 122));
            }
        }
        txt_more.setTextColor(Color.rgb(122, 122, 122));
    }

    /**
     * Reverse of the title highlight: all titles turn gray and "more" turns gold. Without titles
     * it returns before touching txt_more.
     */
    void selectMoreTextColor() {
        if (arrayTextView == null || arrayTextView.length == 0) {
            return;
        }
        for (int i = 0; i < arrayTextView.length; i++) {
            arrayTextView[i].setTextColor(Color.rgb(122, 122, 122));

        }
        txt_more.setTextColor(getResources().getColor(R.color.gold));
    }

    /**
     * 底部礼物
     */
    protected void initView(Context context, String[] giftTitle) {
        layout_gift_type = (LinearLayout) findViewById(R.id.layout_gift_type);
        // The title row is hidden on every call, though its TextViews are still rebuilt and wired
        // below.
        layout_gift_type.setVisibility(GONE);
        btn_pay = (RoundButton) findViewById(R.id.btn_pay);
        tv_money = (TextView) findViewById(R.id.tv_money);
        gift_layout = (LinearLayout) findViewById(R.id.gift_layout);
        txt_more = (TextView) findViewById(R.id.tv_more);
        // setOnClickListener replaces any earlier listener, so repeated initView calls leave one
        // listener each on the "more" text and the pay button.
        txt_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMoreTextColor();
                HomeIntentManager.navtoGiftShopActivity(context, AppConstants.GIFTMODE_TYPE_STORE
                        , AppConstants.IMMODE_TYPE_GIFT_SHOP, userid, "", "", "");
            }
        });

        btn_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UserIntentManager.navToPayMoneyActivityH5(mContext);
            }
        });

        int all_gift_width = 0;
        Display defaultDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        defaultDisplay.getWidth();
        if (layout_gift_type != null) {
            // Removes the old titles so repeated addData calls do not stack duplicates.
            layout_gift_type.removeAllViews();
        }
        if (giftsListInfo != null) {
            // A null money shows the coins label followed by the unknown string.
            tv_money.setText(giftsListInfo.money != null ?
                    (getResources().getString(R.string.coins) + ":" + giftsListInfo.money) : (getResources().getString(R.string.coins) + ":" + getResources().getString(R.string.unknown)));
        }
        if (giftTitle == null) {
            return;
        }
        if (giftTitle.length > 0) {
            arrayTextView = new TextView[giftTitle.length];
            for (int i = 0; i < arrayTextView.length; i++) {
                //获取控件实例 
                arrayTextView[i] = new TextView(context);
                //设置TextView元素  
                arrayTextView[i].setText(giftTitle[i]);
                //添加到LinearLayout元素中  
                layout_gift_type.addView(arrayTextView[i]);
                //获取布局参数  
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrayTextView[i].getLayoutParams();
                // measure(0, 0) passes UNSPECIFIED specs, giving the text's natural size before
                // layout.
                arrayTextView[i].measure(0, 0);
                int height = arrayTextView[i].getMeasuredHeight();//获取TextView控件的高度
                int this_gift_height = DimenUtil.dp2px(context, 35.0F);
                int text_mar_top = (this_gift_height - height) / 2;
                // Each title gets a 40 px right margin; all_gift_width sums width plus 40, so
                // titles 100 and 80 px wide give 260.
                lp.rightMargin = 40;
                all_gift_width = all_gift_width + arrayTextView[i].getMeasuredWidth() + 40;
                //设置布局参数给TextView控件  
                arrayTextView[i].setLayoutParams(lp);
            }
            for (int i = 0; i <= arrayTextView.length - 1; i++) {
                // The tag holds the title index, which the click listener reads back to know which
                // category was chosen.
                arrayTextView[i].setTag(i);
                arrayTextView[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int type = (int) view.getTag();
                        Log.i(TAG, "onclick = " + type);
                        // Rebuilds the pages for that category, then recolors the titles.
                        showGiftByGiftTitle(type);
                        selectGiftTypeTextColor(type);
                    }
                });
            }
        }

    }

    /**
     * 实例化底部圆点布局
     */
    public void setOvalLayout() {
        // 将圆点加入到ll_dot中
        idotLayout.removeAllViews();
        // One dot per page, using the pageCount from the last showGiftByGiftTitle.
        for (int i = 0; i < pageCount; i++) {
            idotLayout.addView(mInflater.inflate(R.layout.gift_dot, null));
        }
        // Guards the zero-page case, where no dot exists to highlight.
        if (idotLayout.getChildCount() != 0) {
            idotLayout.getChildAt(0).
                    findViewById(R.id.v_dot).
                    setBackgroundResource(R.drawable.dot_selected);
        }
        // 设置viewpager滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Unhighlights the dot at curIndex and highlights the new one; this depends on
            // curIndex being a valid dot for the current pages.
            @Override
            public void onPageSelected(int position) {
                //取消圆点选中
                idotLayout.getChildAt(curIndex).
                        findViewById(R.id.v_dot).
                        setBackgroundResource(R.drawable.dot_normal);
                //圆点选中
                idotLayout.getChildAt(position).
                        findViewById(R.id.v_dot).
                        setBackgroundResource(R.drawable.dot_selected);
                //为当前索引赋值
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets ViewPager's private mTouchSlop by reflection; it is the pixel distance a touch must
     * travel before it counts as a drag. On any failure the stack trace is printed and the default
     * is kept.
     */
    void setViewPageLimitDistance(ViewPager viewPager, int distance) {
        try {
            Field field = ViewPager.class.getDeclaredField("mTouchSlop");
            field.setAccessible(true);
            field.setInt(viewPager, distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same label format as initView: the coins label, a colon, then money, or the unknown
     * string when money is null or empty.
     */
    public void setMoneyData(String money) {
        if (tv_money != null) {
            tv_money.setText(!StringUtil.isEmpty(money) ?
                    (getResources().getString(R.string.coins) + ":" + money) : (getResources().getString(R.string.coins) + ":" + getResources().getString(R.string.unknown)));
        }
    }
}
