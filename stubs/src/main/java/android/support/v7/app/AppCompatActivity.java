// Stands in for support-appcompat-v7's AppCompatActivity: our screens' base, here just a FragmentActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
