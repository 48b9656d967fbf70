package com.chad.library.adapter.base.entity;

/*
 * Stand-in for BRVAH 2.x's MultiItemEntity (BaseRecyclerViewAdapterHelper is served by no registry here):
 * an item that tells BaseMultiItemQuickAdapter which row layout it takes.
 */
public interface MultiItemEntity {

    int getItemType();
}
