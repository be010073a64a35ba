/*
 * Turns the picks in the APK list's action menu into operations on the owning ApkListFragment,
 * each applied to the list the dialog was built with. Index -1 only closes the dialog. Indices 0
 * to 4 close it, then rename, delete, install in one of two modes or move, and each action that
 * runs calls spendPoints(1) on the OWManager instance. Index 5 keeps the dialog open and flips the
 * selection of every item, then updates the label, the dialog title, the adapter and the owner's
 * selectedNames.
 */
package com.selletor.apk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.xkeuops.OWManager;
import com.selletor.activity.ToolDialog;
import com.selletor.entity.FileInfo;

import java.util.List;

final class ApkActionDialog extends ToolDialog {
    final ApkListFragment owner;
    private final List apks;

    ApkActionDialog(ApkListFragment apklistfragment, Context context, List list) {
        super(context);
        owner = apklistfragment;
        apks = list;
    }

    @Override
    public final void onToolClicked(ToolDialog tooldialog, View view, int which) {
        switch (which) {
            default:
                break;

            case -1:
                tooldialog.dismiss();
                return;

            case 0:
                tooldialog.dismiss();
                // Rename, both installs and move check selectedCount first. With nothing selected
                // they only show a toast and spend no point.
                if (owner.selectedCount != 0) {
                    owner.renameSelected(apks);
                    OWManager.getInstance(owner.getActivity()).spendPoints(1);
                } else {
                    owner.showToast("您没有选择任何安装包");
                }
                break;

            case 1:
                // Delete has no selectedCount check, so it runs and spends a point even when
                // nothing is selected.
                tooldialog.dismiss();
                owner.deleteSelected(apks);
                OWManager.getInstance(owner.getActivity()).spendPoints(1);
                break;

            case 2:
                tooldialog.dismiss();
                if (owner.selectedCount != 0) {
                    // Cases 2 and 3 differ only in the first argument (0 or 1) passed to
                    // confirmInstall.
                    owner.confirmInstall(0, owner.selectedNames, owner.selectedCount, apks);
                    OWManager.getInstance(owner.getActivity()).spendPoints(1);
                } else {
                    owner.showToast("您没有选择任何安装包");
                }
                break;

            case 3:
                tooldialog.dismiss();
                if (owner.selectedCount != 0) {
                    owner.confirmInstall(1, owner.selectedNames, owner.selectedCount, apks);
                    OWManager.getInstance(owner.getActivity()).spendPoints(1);
                } else {
                    owner.showToast("您没有选择任何安装包");
                }
                break;

            case 4:
                tooldialog.dismiss();
                if (owner.selectedCount != 0) {
                    owner.moveApks(owner.selectedCount, apks);
                    OWManager.getInstance(owner.getActivity()).spendPoints(1);
                } else {
                    owner.showToast("您没有选择任何安装包");
                }
                break;

            case 5:
                owner.allSelected = !owner.allSelected;
                for (FileInfo fileinfo : (List<FileInfo>) apks) {
                    fileinfo.setSelected(owner.allSelected);
                }

                // Expects the clicked view's parent to be a LinearLayout whose second child is the
                // label; any other layout throws here.
                TextView textview = (TextView) ((LinearLayout) view.getParent()).getChildAt(1);
                if (owner.allSelected) {
                    textview.setText("取消选中");
                    // The title carries the full list size, so 7 listed packages give a title
                    // naming 7, whatever was selected before the toggle.
                    owner.actionDialog.setTitle("您想对这" + apks.size() + "个安装包干什么?");
                } else {
                    textview.setText("全部选中");
                    owner.actionDialog.setTitle("您没有选中任何安装包");
                }
                owner.apkAdapter.notifyDataSetChanged();
                // Recomputed after the flip so that later install calls receive names that match
                // the new selection.
                owner.selectedNames = owner.describeSelected(apks);
                break;
        }
    }
}
