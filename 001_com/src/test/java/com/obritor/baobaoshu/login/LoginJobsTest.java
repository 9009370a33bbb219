package com.obritor.baobaoshu.login;

import android.support.v4.view.ViewPager;

import com.obritor.baobaoshu.AppTest;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.login.activity.LoginActivity;
import com.obritor.baobaoshu.login.activity.SplashActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginJobsTest extends AppTest {

    /** J1, J2: first run shows the guide, its start leads to login, a parent logs in to the main tabs. */
    @Test
    public void openAndLogIn() {
        SplashActivity splash = open(SplashActivity.class);
        ViewPager guide = (ViewPager) splash.findViewById(R.id.view_pager);
        assertTrue(guide.isShown());
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        click(splash, R.id.start);
        next(LoginActivity.class);
        login("13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        waitForText(main, "首页");
    }
}
