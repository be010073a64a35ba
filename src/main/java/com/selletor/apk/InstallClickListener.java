/*
 * A click opens the owner's action dialog for the current selection count and the owner's full
 * apkList, so every action in that dialog works on that list.
 */
package com.selletor.apk;

import android.view.View;

final class InstallClickListener implements View.OnClickListener {
    final ApkListFragment owner;

    InstallClickListener(ApkListFragment apklistfragment) {
        owner = apklistfragment;
    }

    public final void onClick(View view) {
        owner.showActionDialog(owner.selectedCount, owner.apkList);
    }
}
