package com.is.android.views.communities;

import android.text.TextUtils;

import com.is.android.Contents;
import com.is.android.domain.user.User;
import com.is.android.domain.user.datasource.UserManager;

/**
 * The logged user's community, as the ride-sharing screens need it.
 */
public final class CommunityModel {

    private CommunityModel() {
    }

    /**
     * Whether a user is logged in and belongs to a community.
     */
    public static boolean userHasCommunity() {
        UserManager userManager = Contents.get().getUserManager();
        User user = userManager.userLogged() ? userManager.getUser() : null;
        return user != null && !TextUtils.isEmpty(user.getCommunityId());
    }
}
