// Stands in for the sunrun framework's Logger: error-level log lines.
package com.sunrun.sunrunframwork.utils.log;

import android.util.Log;

public class Logger {
    public static void E(String msg) {
        Log.e("Logger", String.valueOf(msg));
    }
}
