/*
 * Runs the settings screen. Four switches for message and call sound and vibration are kept only
 * in local preferences. A do-not-disturb switch and a list of server-side options are saved
 * through UserService, and one row opens the denial list. initView restores the local switches,
 * attaches listeners and builds the list adapter; initData then fills the list from the cached
 * config response and again from the server. onCheckedChanged handles the fixed switches, each
 * SettingViewHolder handles its own row switch, and the getUserConfigOK flag links the config
 * loads to the do-not-disturb update callback.
 */
package com.zallero.findmee.personal.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallero.findmee.R;
import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.base.BaseHttpService;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.personal.UserIntentManager;
import com.zallero.findmee.personal.entity.UserConfigInfo;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.mm.framework.actionsheet.AlertDialog;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.easyrecyclerview.decoration.DividerDecoration;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.SuperTextView;
import com.mm.framework.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the check-change listener for all five fixed switches and tells them apart by view id in
 * onCheckedChanged.
 */
public class SystemSettingActivity extends MichatBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.stv_denial)
    SuperTextView stvDenial;

    @BindView(R.id.easyrectclerview)
    EasyRecyclerView easyrectclerview;
    @BindView(R.id.sb_newmsgvoice)
    SwitchButton sbNewmsgvoice;
    @BindView(R.id.sb_newmsgshake)
    SwitchButton sbNewmsgshake;
    @BindView(R.id.sb_newcallvoice)
    SwitchButton sbNewcallvoice;
    @BindView(R.id.sb_newcallshake)
    SwitchButton sbNewcallshake;

    /**
     * Issues the config read and every setUserConfig write, both from the activity and from the
     * row holders.
     */
    UserService service = new UserService();
    @BindView(R.id.disturbenable)
    SwitchButton sbdisturbenable;
    /**
     * Replaced only by the parse of the cached response; the server result arrives as the callback
     * argument and is never stored here.
     */
    UserConfigInfo userConfigInfo = new UserConfigInfo();
    /**
     * Backs the rows. Each load replaces the reference, and row switches look up the option key in
     * it by adapter position, so it must keep the same order as the adapter's items.
     */
    List<UserConfigInfo.ListparamBean> listparamBeen = new ArrayList<>();
    /**
     * Created in initView; initData calls clear() on it, so initView must have run first.
     */
    private RecyclerArrayAdapter<UserConfigInfo.ListparamBean> settingAdapter;
    /**
     * Keeps the layout's own visibility unless initView makes it visible for SELF_SEX "1"; nothing
     * here hides it.
     */
    @BindView(R.id.llt_disturbenable)
    LinearLayout llDisturbenable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the activity's views; none of them can be used before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_systemsetting;
    }

    @Override
    protected void initView() {
        setImmersive(getResources().getColor(R.color.title_bg), true);
        titleBar.setCenterText(getResourceString(R.string.settings), R.color.TextColorPrimary, false);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setTitleBarBackColor(R.color.title_bg);
        titleBar.setTitleBarCall(this);

        // A stored flag of int 1 means on; any other value leaves the switch off. These states are
        // set before the listeners are attached below, so restoring them writes no preference and
        // shows no toast.
        if (SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE) == 1) {
            sbNewmsgvoice.setCheckedNoEvent(true);
        } else {
            sbNewmsgvoice.setCheckedNoEvent(false);
        }
        if (SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VIRBRATOR) == 1) {
            sbNewmsgshake.setCheckedNoEvent(true);
        } else {
            sbNewmsgshake.setCheckedNoEvent(false);
        }
        if (SPUtil.readSystemSettingSP(SPUtil.NEW_CALL_VOICE) == 1) {
            sbNewcallvoice.setCheckedNoEvent(true);
        } else {
            sbNewcallvoice.setCheckedNoEvent(false);
        }
        if (SPUtil.readSystemSettingSP(SPUtil.NEW_CALL_VIRBRATOR) == 1) {
            sbNewcallshake.setCheckedNoEvent(true);
        } else {
            sbNewcallshake.setCheckedNoEvent(false);
        }

        // Listeners go on only after the restored states, so this activity reacts only to later
        // changes.
        sbNewmsgvoice.setOnCheckedChangeListener(this);
        sbNewmsgshake.setOnCheckedChangeListener(this);
        sbNewcallvoice.setOnCheckedChangeListener(this);
        sbNewcallshake.setOnCheckedChangeListener(this);
        sbdisturbenable.setOnCheckedChangeListener(this);

        // Only when SELF_SEX is "1" is the do-not-disturb row made visible; any other value leaves
        // it as the layout defines.
        if ("1".equals(AppConstants.SELF_SEX)) {
            llDisturbenable.setVisibility(View.VISIBLE);
        }

        // Every row uses SettingViewHolder, whatever its viewType.
        settingAdapter = new RecyclerArrayAdapter<UserConfigInfo.ListparamBean>(this, listparamBeen) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SettingViewHolder(parent);
            }
        };
        easyrectclerview.setAdapter(settingAdapter);
        // View.setNestedScrollingEnabled exists from API 21, so older devices skip the call and
        // keep the default.
        if (Build.VERSION.SDK_INT >= 21) {
            easyrectclerview.setNestedScrollingEnabled(false);
        }
        LinearLayoutManager llayoutmanager = new LinearLayoutManager(this);
        easyrectclerview.setLayoutManager(llayoutmanager);

        // Dividers are 0.5dp lines in #f1f1f1, with two 12dp values passed for the sides; with
        // drawLastItem off, no divider follows the last row.
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#f1f1f1"), DimenUtil.dp2px(this, 0.5f), DimenUtil.dp2px(this, 12), DimenUtil.dp2px(this, 12));
        itemDecoration.setDrawLastItem(false);
        easyrectclerview.addItemDecoration(itemDecoration);

        stvDenial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserIntentManager.navToDenialList(SystemSettingActivity.this);
            }
        });
    }


    @Override
    protected String getBarTitle() {
        return getResourceString(R.string.settings);
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public void left_1_click(boolean flag) {
        super.left_1_click(flag);
    }

    @Override
    protected void initData() {
        // Show the cached config first, then refresh from the server
        SPUtil spUtil = new SPUtil(BaseHttpService.CACHE_SP);
        // The cache key is the config request's API path and the value is the raw response text.
        // An empty string means nothing is cached, so the code goes straight to the server
        // request.
        String scontent = spUtil.getString(HttpApi.UserConfig.GET_USER_CONFIG, "");
        if (!StringUtil.isEmpty(scontent)) {
            // Its return value is dropped; the same text is then parsed into UserConfigInfo below.
            BaseHttpService.parseResponseResult(scontent);
            userConfigInfo = UserConfigInfo.PaseJsonData(scontent);
            if (userConfigInfo != null) {
                // The list is cleared even when listparam turns out null, which leaves it empty.
                settingAdapter.clear();
                if (userConfigInfo.listparam != null) {
                    listparamBeen = userConfigInfo.listparam;
                    settingAdapter.addAll(listparamBeen);
                    settingAdapter.setNotifyOnChange(true);
                    // "1" turns do-not-disturb on and any other string turns it off; the value
                    // comes from the server config, not from local preferences.
                    if (userConfigInfo.not_disturb_enable.equals("1")) {
                        sbdisturbenable.setCheckedNoEvent(true);
                    } else {
                        sbdisturbenable.setCheckedNoEvent(false);
                    }

                    // Marks a successful load for the do-not-disturb callback in onCheckedChanged.
                    getUserConfigOK = true;
                }
            }
        }
        // Runs even after a cache hit, so the server copy replaces the cached rows when it
        // arrives.
        service.getUserConfig(new ReqCallback<UserConfigInfo>() {
            @Override
            public void onSuccess(UserConfigInfo obj) {
                // Repeats the cached path's steps on the fresh object.
                settingAdapter.clear();
                if (obj.listparam != null) {
                    listparamBeen = obj.listparam;
                    settingAdapter.addAll(listparamBeen);
                    settingAdapter.setNotifyOnChange(true);
                    if (obj.not_disturb_enable.equals("1")) {
                        sbdisturbenable.setCheckedNoEvent(true);
                    } else {
                        sbdisturbenable.setCheckedNoEvent(false);
                    }
                    getUserConfigOK = true;

                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                // Any cached rows stay on screen; only the message is logged.
                KLog.d(msg);
            }
        });

    }

    /**
     * Becomes true once a load delivers a non-null list. The do-not-disturb success callback reads
     * it to decide on the toast, and every do-not-disturb response resets it to false.
     */
    boolean getUserConfigOK = false;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Do-not-disturb is sent to the server. The four sound and vibration switches are only
        // written to local preferences as 1 or 0 and confirmed with a toast.
        switch (buttonView.getId()) {

            case R.id.disturbenable:
                // Example: switching on sends ("not_disturb_enable", "1").
                String value = isChecked ? "1" : "0";
                service.setUserConfig("not_disturb_enable", value, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        // The toast is the enable or disable string followed by the server reply.
                        // It shows only while the flag is false, so after a config load has set
                        // it, the first successful change is silent; every success then clears the
                        // flag.
                        if (!getUserConfigOK) {
                            if (value.equals("1")) {
                                ToastUtil.showShortToastCenter(SystemSettingActivity.this, getResourceString(R.string.enable_not_disturb) + obj);
                            } else {
                                ToastUtil.showShortToastCenter(SystemSettingActivity.this, getResourceString(R.string.disable_not_disturb) + obj);
                            }
                        }

                        KLog.d(obj);

                        getUserConfigOK = false;
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        // A failed request flips the switch back to its state before the tap and
                        // clears the flag.
                        sbdisturbenable.setCheckedNoEvent(!isChecked);
                        getUserConfigOK = false;
                    }
                });
                break;
            case R.id.sb_newmsgvoice:
                if (isChecked) {
                    // initView reads these keys back, where 1 means checked.
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE, 1);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.enable_sound));
                } else {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE, 0);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.disable_sound));
                }
                break;
            case R.id.sb_newmsgshake:
                if (isChecked) {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_MESSAGE_VIRBRATOR, 1);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.enable_vibrate));
                } else {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_MESSAGE_VIRBRATOR, 0);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.disable_vibrate));
                }
                break;
            case R.id.sb_newcallvoice:
                if (isChecked) {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_CALL_VOICE, 1);
                    // Call sound reuses the message sound strings, and call vibration below reuses
                    // the vibrate strings.
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.enable_sound));
                } else {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_CALL_VOICE, 0);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.disable_sound));
                }
                break;
            case R.id.sb_newcallshake:
                if (isChecked) {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_CALL_VIRBRATOR, 1);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.enable_vibrate));
                } else {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_CALL_VIRBRATOR, 0);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.disable_vibrate));
                }
                break;
        }
    }

    /**
     * Binds one server option row: a name, a description and a switch whose changes are sent back
     * as key and value updates.
     */
    public class SettingViewHolder extends BaseViewHolder<UserConfigInfo.ListparamBean> {
        SwitchButton sbSwitchbutton;
        TextView tvName, tvDesc;


        public SettingViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_systemsetting);
            tvName = $(R.id.tv_name);
            tvDesc = $(R.id.tv_desc);
            sbSwitchbutton = $(R.id.sb_switchbutton);

        }

        @Override
        public void setData(UserConfigInfo.ListparamBean data) {
            super.setData(data);
            tvName.setText(data.name);
            tvDesc.setText(data.desc);
            // "1" is on and any other value is off.
            if (data.value.equals("1")) {
                sbSwitchbutton.setCheckedNoEvent(true);
            } else {
                sbSwitchbutton.setCheckedNoEvent(false);
            }
            sbSwitchbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Options with a VIP level are not changed here; the switch is reset and the VIP page offered
                    if (StringUtil.isEmpty(data.viplevle) || Integer.valueOf(data.viplevle) == 0) {
                        // Example: with an empty or "0" viplevle, turning the switch on sends
                        // (key, "1"); a viplevle of "2" takes the VIP branch instead.
                        String value = isChecked ? "1" : "0";
                        // The key is taken from listparamBeen at this holder's adapter position,
                        // not from data, so both must refer to the same item.
                        service.setUserConfig(listparamBeen.get(getPosition()).key, value, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String obj) {
                                // The item changes only after the server accepts, so a later
                                // rebind shows the confirmed value.
                                data.value = value;
                                if (value.equals("1")) {
                                    sbSwitchbutton.setCheckedNoEvent(true);
                                    ToastUtil.showShortToastCenter(SystemSettingActivity.this, getResourceString(R.string.enable));
                                } else {
                                    sbSwitchbutton.setCheckedNoEvent(false);
                                    ToastUtil.showShortToastCenter(SystemSettingActivity.this, getResourceString(R.string.disable));
                                }

                                KLog.d(obj);
                            }

                            @Override
                            public void onFail(int errCode, String msg) {
                                KLog.d(msg);
                                // On failure the switch returns to the opposite of the requested
                                // value, which is its state before the tap.
                                if (value.equals("1")) {
                                    sbSwitchbutton.setCheckedNoEvent(false);
                                    ToastUtil.showShortToastCenter(SystemSettingActivity.this, getResourceString(R.string.net_error));
                                } else {
                                    sbSwitchbutton.setCheckedNoEvent(true);
                                    ToastUtil.showShortToastCenter(SystemSettingActivity.this, getResourceString(R.string.net_error));
                                }
                            }
                        });
                    } else {
                        // Restores the switch from the stored value, undoing the tap, before
                        // offering the VIP page.
                        if (data.value.equals("1")) {
                            sbSwitchbutton.setCheckedNoEvent(true);
                        } else {
                            sbSwitchbutton.setCheckedNoEvent(false);
                        }

                        AlertDialog dialog = new AlertDialog(getContext()).builder();
                        dialog.setMsg(getResourceString(R.string.open_vip_title));
                        dialog.setPositiveButton(getResourceString(R.string.get_vip), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserIntentManager.navToVipActivity(getContext());
                            }
                        });
                        dialog.setNegativeButton(getResourceString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            });
        }
    }

}
