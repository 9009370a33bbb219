// Stands in for ContextCompat of later support-v4 releases (r7 has none), for the one member the served
// AndPermission library calls before it asks for a permission.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
