// Stand-in for ShareSDK.
// The signed-in account; put fills it as a sign-in would.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    final HashMap<String, Object> data = new HashMap<>();

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public String getUserId() {
        return (String) data.get("userID");
    }

    public String getUserName() {
        return (String) data.get("nickname");
    }

    public String getUserGender() {
        return (String) data.get("gender");
    }

    public String getUserIcon() {
        return (String) data.get("icon");
    }

    public String exportData() {
        return new JSONObject(data).toString();
    }
}
