// Stand-in for the maker's SDK and account server.
package com.garveto.baitingsdk;

import java.util.UUID;

public class BaiTingSDK {
    private static String uuid;

    public static synchronized String getUuid() {
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }
}
