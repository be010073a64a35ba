package com.selletor.apk;

import android.view.View;

final class InstallClickListener implements View.OnClickListener {
    final ApkListFragment owner;

    InstallClickListener(ApkListFragment apklistfragment) {
        owner = apklistfragment;
    }

    /**
     * Passes the full apkList together with the current selectedCount.
     */
    public final void onClick(View view) {
        ApkListFragment apklistfragment;
        apklistfragment = owner;
        apklistfragment.showActionDialog(owner.selectedCount, owner.apkList);
    }
}
