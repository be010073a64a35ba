/*
 * Listens for the scan-done broadcast. When the action matches, it shows a toast and starts
 * DataStoreTask with argument 2 on the owner's scanListener, and any other action is ignored.
 */
package com.selletor.apk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selletor.util.DataStoreTask;
import com.selletor.util.DialogHelper;

final class ScanFinishedReceiver extends BroadcastReceiver {
    final ApkListFragment owner;

    ScanFinishedReceiver(ApkListFragment apklistfragment) {
        super();
        owner = apklistfragment;
    }

    public final void onReceive(Context context, Intent intent) {
        // The constant is placed first, so an intent with a null action yields false instead of
        // throwing. The match is exact, including the leading space in the constant.
        if (" com.selletor.action.BROADCAST_SCANNER_DONE".equals(intent
                .getAction())) {
            DialogHelper.showToast(owner.getActivity(), "发现新数据,正在更新列表");
            new DataStoreTask(owner.scanListener).execute(2);
        }
    }
}
