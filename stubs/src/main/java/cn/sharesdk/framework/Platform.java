// stand-in for the ShareSDK share service: a share target (WeChat Moments, QZone, Weibo) by name.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 1;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
