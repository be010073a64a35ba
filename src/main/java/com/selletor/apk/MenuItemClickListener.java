/*
 * Maps drawer menu positions to navigation. Position 0 hides the menu and shows home. Positions 1,
 * 3 and 4 open the about, feedback and settings activities. Position 2 opens the OWManager offer
 * wall, and 5 finishes the host activity. Any other position does nothing, so the position numbers
 * must follow the order of the menu entries.
 */
package com.selletor.apk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.xkeuops.OWManager;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final DrawerFragment owner;

    MenuItemClickListener(DrawerFragment drawerfragment) {
        owner = drawerfragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {

            case 0:
                owner.activity.hideMenu();
                owner.activity.showHome();

                break;

            case 1:
                Intent intent2 = new Intent(owner.getActivity(), com.selletor.activity.AboutActivity.class);
                owner.startActivity(intent2);
                break;

            case 2:
                OWManager.getInstance(owner.getActivity()).showOfferWallActivity();

                break;
            case 3:
                Intent intent1 = new Intent(owner.getActivity(), com.selletor.activity.FeedbackActivity.class);
                owner.startActivity(intent1);
                break;
            case 4:
                Intent intent = new Intent(owner.getActivity(), com.selletor.activity.SettingActivity.class);
                owner.startActivity(intent);
                break;
            case 5:
                owner.getActivity().finish();

                break;
            default:
                break;
        }
    }
}
