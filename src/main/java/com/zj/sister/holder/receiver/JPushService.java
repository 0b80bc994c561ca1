/*
 * Subclasses JCommonService with an empty body, so JPush's common service runs under this app
 * class.
 */
package com.zj.sister.holder.receiver;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
