// Stands in for the support library's AppOpsManagerCompat, which support-v4 r7 lacks: the app-op checks that the
// permission library calls.
package android.support.v4.app;

import android.app.AppOpsManager;
import android.content.Context;

public class AppOpsManagerCompat {

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        // Needs API 23 or later; the compat class returns a fixed result below that.
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
