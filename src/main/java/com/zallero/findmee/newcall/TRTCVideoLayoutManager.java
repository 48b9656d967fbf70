package com.zallero.findmee.newcall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the video tiles of a call, one TRTCVideoLayout per user and stream: setViewss lays them
 * out, the peer's full screen and this user's own picture small in the top right corner, movable.
 */
public class TRTCVideoLayoutManager extends RelativeLayout {

    private static class Tile {
        String userId;
        int streamType;
        TRTCVideoLayout layout;
    }

    private final List<Tile> tiles = new ArrayList<>();
    private String mySelfUserId = "";

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId == null ? "" : userId;
    }

    public TXCloudVideoView allocCloudVideoView(String userId, int streamType) {
        if (userId == null) {
            return null;
        }
        Tile tile = new Tile();
        tile.userId = userId;
        tile.streamType = streamType;
        tile.layout = new TRTCVideoLayout(getContext());
        tiles.add(tile);
        addView(tile.layout);
        setViewss();
        return tile.layout.getVideoView();
    }

    public TXCloudVideoView findCloudViewView(String userId, int streamType) {
        Tile tile = find(userId, streamType);
        return tile == null ? null : tile.layout.getVideoView();
    }

    public void recyclerCloudViewView(String userId, int streamType) {
        Tile tile = find(userId, streamType);
        if (tile != null) {
            tiles.remove(tile);
            removeView(tile.layout);
            setViewss();
        }
    }

    /**
     * The peer fills the view; this user's own tile, once a peer is there, sits small on top.
     */
    public void setViewss() {
        boolean hasPeer = false;
        for (Tile tile : tiles) {
            hasPeer |= !tile.userId.equals(mySelfUserId);
        }
        for (Tile tile : tiles) {
            boolean small = hasPeer && tile.userId.equals(mySelfUserId);
            LayoutParams params;
            if (small) {
                int w = getResources().getDisplayMetrics().widthPixels / 3;
                params = new LayoutParams(w, w * 4 / 3);
                params.addRule(ALIGN_PARENT_RIGHT);
                params.topMargin = (int) (getResources().getDisplayMetrics().density * 80);
                tile.layout.bringToFront();
            } else {
                params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            tile.layout.setMoveable(small);
            tile.layout.setLayoutParams(params);
        }
    }

    private Tile find(String userId, int streamType) {
        for (Tile tile : tiles) {
            if (tile.userId.equals(userId) && tile.streamType == streamType) {
                return tile;
            }
        }
        return null;
    }
}
