// Stand-in for the maker's SDK and account server.
package com.garveto.baitingsdk.cache;

import android.content.Context;

import com.garveto.baitingsdk.to.LoginTo;

public class UserInfoDao {
    public static final String PREFS = "user_info";

    public static void saveUserData(Context context, LoginTo data) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("user_id", data.user_id)
                .putBoolean("vip", data.vip)
                .apply();
    }
}
