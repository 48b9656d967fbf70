/*
 * Binds a list of user entries to stacked swipe cards. getCount reports how many cards there are.
 * getView inflates the card layout when no view is passed in, then fills it from the entry at the
 * given position: avatar, two badges, a gender-and-age line and the nickname. The view references
 * live in the adapter's own public fields, which are assigned only when a new card view is
 * inflated. Every later getView call writes to whichever views those fields hold at that moment.
 */
package com.dorrovel.meimi.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beyondsw.lib.widget.StackCardsView;
import com.bumptech.glide.Glide;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.ui.widget.RoundImageView;

import java.util.List;

public class CardAdapter extends StackCardsView.Adapter {
    Context context;
    List<UserlistInfo> dataList;
    /**
     * Shared across all positions. Each new inflation in getView overwrites these fields.
     */
    public RoundImageView tantan_head; // 头像
    public ImageView tantan_home_hot; // 推荐
    public ImageView tantan_home_onlie; // 在线
    public TextView tantan_age; // 性别年龄
    public TextView tantan_name; // 昵称
    public ImageView tan_video; //视频
    public ImageView tan_voice; //语音
    public ImageView item_home_voice;
    public ImageView tan_close;

    public CardAdapter(Context context, List<UserlistInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the stack gets zero cards instead of failing here.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Passing the parent with false takes layout parameters from the stack without
            // attaching the card to it yet.
            convertView = LayoutInflater.from(context).inflate(R.layout.tantanitem, parent, false);
            tantan_head = (RoundImageView) convertView.findViewById(R.id.tantan_head);
            tantan_head.setType(1);
            tantan_home_hot = (ImageView) convertView.findViewById(R.id.tantan_home_hot);
            tantan_home_onlie = (ImageView) convertView.findViewById(R.id.tantan_home_onlie);
            tantan_age = (TextView) convertView.findViewById(R.id.tantan_age);
            tantan_name = (TextView) convertView.findViewById(R.id.tantan_name);
            item_home_voice = (ImageView) convertView.findViewById(R.id.item_home_voice);
        }
        // The avatar is loaded only for a non-null, non-empty URL. Otherwise the image view is
        // cleared.
        if (dataList.get(position).headpho != null && !dataList.get(position).headpho.equals("")) {
            Glide.with(context).load(dataList.get(position).headpho).into(tantan_head);
        } else {
            Glide.with(context).load((String) null).into(tantan_head);
        }
        // Only the exact string "0" hides the recommendation badge. Any other value shows it,
        // including null, because "0".equals(null) is false.
        if ("0".equals(dataList.get(position).verify)) {
            tantan_home_hot.setVisibility(View.GONE);
        } else {
            tantan_home_hot.setVisibility(View.VISIBLE);
        }

        // The online badge follows the same rule: "0" hides it, and anything else, null included,
        // shows it.
        if ("0".equals(dataList.get(position).is_online)) {
            tantan_home_onlie.setVisibility(View.GONE);
        } else {
            tantan_home_onlie.setVisibility(View.VISIBLE);
        }
        // Only gender "1" gives the male text, and every other value, null included, falls to the
        // female text. A non-empty age is appended after a full-width comma. For example, gender
        // "1" with age "23" gives "男，23", and gender "2" with age "" gives "女".
        if ("1".equals(dataList.get(position).gender)) {
            if (dataList.get(position).age != null && !dataList.get(position).age.equals("")) {
                tantan_age.setText("男，" + dataList.get(position).age);
            } else {
                tantan_age.setText("男");
            }
        } else {
            if (dataList.get(position).age != null && !dataList.get(position).age.equals("")) {
                tantan_age.setText("女，" + dataList.get(position).age);
            } else {
                tantan_age.setText("女");
            }
        }
        tantan_name.setText(dataList.get(position).nickname);
        return convertView;
    }
}
