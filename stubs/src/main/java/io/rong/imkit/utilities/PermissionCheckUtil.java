// stand-in for the RongCloud IM service: checks runtime permissions and asks for the missing ones.
package io.rong.imkit.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {

    /** True when all are granted; otherwise asks for the missing ones (when context is an Activity) and answers false. */
    public static boolean requestPermissions(Context context, String[] permissions) {
        return check(context, permissions, 0);
    }

    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        return check(activity, permissions, requestCode);
    }

    private static boolean check(Context context, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), requestCode);
        }
        return false;
    }
}
