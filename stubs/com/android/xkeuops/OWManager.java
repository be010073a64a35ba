/*
 * Plain stand-in for the offer-wall ad service (com.android.xkeuops.OWManager): it shows no ads and
 * keeps no points.
 */
package com.android.xkeuops;

import android.content.Context;

public class OWManager {
    private static final OWManager INSTANCE = new OWManager();

    private OWManager() {
    }

    public static OWManager getInstance(Context context) {
        return INSTANCE;
    }

    public void showOfferWallActivity() {
    }

    public boolean awardPoints(int points) {
        return false;
    }

    public boolean spendPoints(int points) {
        return false;
    }
}
