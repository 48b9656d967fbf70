package com.zallero.findmee.newcall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the video tiles of a call, one TRTCVideoLayout per user and stream. One tile fills the
 * screen (the peer's once it is there, else one's own); the others float small at the top right,
 * can be dragged, and a tap on one brings it to full screen.
 */
public class TRTCVideoLayoutManager extends RelativeLayout {

    private static final int MAX_TILES = 4;

    private static class Tile {
        String userId;
        int streamType;
        TRTCVideoLayout layout;
    }

    private final List<Tile> tiles = new ArrayList<>();
    private String mySelfUserId = "";
    private Tile big;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId == null ? "" : userId;
    }

    /** A new tile for the user's stream, or null when all tiles are taken or it has one already. */
    public TXCloudVideoView allocCloudVideoView(String userId, int streamType) {
        if (userId == null || tiles.size() >= MAX_TILES || find(userId, streamType) != null) {
            return null;
        }
        Tile tile = new Tile();
        tile.userId = userId;
        tile.streamType = streamType;
        tile.layout = new TRTCVideoLayout(getContext());
        tile.layout.setOnClickListener(v -> {
            big = tile;
            setViewss();
        });
        tiles.add(tile);
        if (!userId.equals(mySelfUserId)) {
            big = tile;
        }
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
        if (tile == null) {
            return;
        }
        tiles.remove(tile);
        removeView(tile.layout);
        if (big == tile) {
            big = null;
        }
        setViewss();
    }

    /** Lays the tiles out again: the big one under the others, full size; the rest stacked small. */
    public void setViewss() {
        if (big == null && !tiles.isEmpty()) {
            big = tiles.get(tiles.size() - 1);
        }
        float dp = getResources().getDisplayMetrics().density;
        int top = (int) (80 * dp);
        for (Tile tile : tiles) {
            LayoutParams lp;
            if (tile == big) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                tile.layout.setMoveable(false);
            } else {
                lp = new LayoutParams((int) (100 * dp), (int) (150 * dp));
                lp.leftMargin = getResources().getDisplayMetrics().widthPixels - (int) (116 * dp);
                lp.topMargin = top;
                top += (int) (160 * dp);
                tile.layout.setMoveable(true);
            }
            tile.layout.setLayoutParams(lp);
        }
        if (big != null) {
            // drawn first, so the small tiles stay on top of it
            removeView(big.layout);
            addView(big.layout, 0);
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
