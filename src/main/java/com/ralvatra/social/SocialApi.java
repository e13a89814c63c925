package com.ralvatra.social;

import android.app.Activity;
import android.content.Intent;

/**
 * Plain stand-in for the social SDK session (QQ / Weibo sign-in and share) of an activity: those
 * hosts can't be reached here, so no session is ever opened, getCurrent answers null and the
 * share popups skip forwarding their activity results.
 */
public class SocialApi {

    private SocialApi() {
    }

    /**
     * The session opened from this activity, or null when none is open (always here).
     */
    public static SocialApi getCurrent(Activity activity) {
        return null;
    }

    /**
     * Hands an activity result back to the open session.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
