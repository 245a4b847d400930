// Stand-in for ShareSDK.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Answers the listener at once from stored data, whereas ShareSDK first opens the platform's
     * sign-in.
     */
    public void authorize() {
        if (isAuthValid()) {
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<>(db.data));
        } else {
            listener.onError(this, ACTION_AUTHORIZING, new IllegalStateException("not signed in to " + name));
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.data.clear();
    }
}
