// Stands in for the sunrun framework's ToastFactory: shows a short toast at once, replacing the one before it.
package com.sunrun.sunrunframwork.view;

import android.content.Context;
import android.widget.Toast;

public class ToastFactory {
    private static Toast toast;

    public static Toast getToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
