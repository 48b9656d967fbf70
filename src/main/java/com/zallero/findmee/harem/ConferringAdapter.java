/*
 * Shows one row per medal in a RecyclerView: each row loads the medal image, shows the medal name,
 * and builds an HTML-styled description plus a button whose text, text color and background depend
 * on the medal status. setList replaces the whole list and redraws every row. A tap on a row's
 * button passes that row's bean to the registered OnClickListener, and the host uses it to open a
 * confirmation. Until setList is called, the adapter reports zero rows.
 */
package com.zallero.findmee.harem;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallero.findmee.R;
import com.zallero.findmee.common.utils.GlideInstance;

import java.util.List;

public class ConferringAdapter extends RecyclerView.Adapter<ConferringAdapter.Holder> {

    private Context context;
    private OnClickListener onClickListener;
    private List<ConferringBean.DataBean.MedalListBean> list;

    public ConferringAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Stores the given reference, not a copy, so later edits to that list only show after another
     * notify call; passing null empties the view.
     */
    public void setList(List<ConferringBean.DataBean.MedalListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conferring, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The bean is final so the listener created below reports this row's bean; a reused holder
        // is rebound and gets a fresh listener.
        final ConferringBean.DataBean.MedalListBean bean = list.get(holder.getAdapterPosition());
        GlideInstance.with(context).load(bean.getImg_url_to_yes()).into(holder.iconIv);
        holder.conferringNameTv.setText(bean.getMedal_name());
        holder.conferringTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener turns the tap into a no-op, so rows can be bound before
                // setOnClickListener is called.
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            }
        });
        int color;
        int bg;
        String content;
        String buttonText;
        // Only status 0 counts as unlit; every other value takes the lit branch, with the repeat
        // button text, an opaque white text color and the other background.
        if (bean.getMedal_status() == 0) {
            content = "赠送<font color='#EC6941'>" + bean.getGift_name() + "</font>即可点亮勋章， 即可册封她为您的" + bean.getMedal_name() + "。";
            color = 0xff940102;
            bg = R.drawable.one_conferring_tv_bg_shape;
            buttonText = "册封";
        } else {
            content = "<font color='#22AC38'>已成功点亮" + bean.getMedal_name() + "勋章。</font>";
            color = 0xffffffff;
            bg = R.drawable.once_conferring_tv_bg_shape;
            buttonText = "再次册封";
        }
        Spanned sp;
        // From API 24 the two-argument fromHtml is used in legacy mode; older devices use the
        // single-argument form, so the font color tags render on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            sp = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        }else {
            sp = Html.fromHtml(content);
        }
        holder.conferringDesTv.setText(sp);
        holder.conferringTv.setText(buttonText);
        holder.conferringTv.setTextColor(color);
        holder.conferringTv.setBackgroundResource(bg);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.conferring_name_tv)
        TextView conferringNameTv;
        @BindView(R.id.conferring_des_tv)
        TextView conferringDesTv;
        @BindView(R.id.conferring_tv)
        TextView conferringTv;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClick(ConferringBean.DataBean.MedalListBean listBean);
    }

}
