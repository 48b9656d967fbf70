package com.tencent;

import java.util.List;

/** Stand-in for the Tencent IM SDK's TIMMessageReceiptListener. */
public interface TIMMessageReceiptListener {

    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
