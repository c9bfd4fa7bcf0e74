/*
 * Writes a debug log line only when the message is non-null and non-empty.
 */
package com.ralrotix.sn.cloud.data;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
	public static void logDebug(String tag,String msg){
		if (!TextUtils.isEmpty(msg)){
		        Log.d(tag, msg);
        }
	}

}
