/*
 * Lets a screen receive the WeChat sign-in code event as a callback.
 */
package com.garveto.hdbaiting;

import com.garveto.hdbaiting.eventBus.WeiXinLoginCodeEvent;

public interface ChannelTagInterface {
    void onWeiXinLoginCodeEvent(WeiXinLoginCodeEvent event);
}
