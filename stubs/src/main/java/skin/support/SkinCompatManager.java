// Stands in for skin-support's SkinCompatManager: loads a skin package from assets/skins and re-colours our views.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.observe.SkinObservable;

/**
 * Each view inflated in an activity whose background, textColor or src names one of the app's resources takes the
 * skin's resource of the same type and name (the app's own where the skin has none). Observers are told after each
 * change. BaoBaoShuApp calls init(this) once per process.
 */
public class SkinCompatManager extends SkinObservable {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String[] ATTRS = {"background", "textColor", "src"};
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};
    private static SkinCompatManager sInstance;

    private Application mApp;
    private Resources mSkinResources;   // null: the app's own resources
    private String mSkinPackage;
    // every skinnable view inflated so far -> the app resource ids of its background, textColor, src (0 = none)
    private final Map<View, int[]> mViews = new WeakHashMap<>();

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    public static synchronized SkinCompatManager getInstance() {
        if (sInstance == null) {
            sInstance = new SkinCompatManager();
        }
        return sInstance;
    }

    /** Watches every activity created from now on, so that its inflated views can be re-coloured. */
    public static SkinCompatManager init(Application app) {
        SkinCompatManager manager = getInstance();
        if (manager.mApp != app) {
            // a new process starts with the app's own resources
            manager.mApp = app;
            manager.mSkinResources = null;
            manager.mSkinPackage = null;
            manager.mViews.clear();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // FragmentActivity has set a factory of its own already: ours is merged in ahead of it
                    LayoutInflater inflater = activity.getLayoutInflater();
                    try {
                        Field factorySet = LayoutInflater.class.getDeclaredField("mFactorySet");
                        factorySet.setAccessible(true);
                        factorySet.setBoolean(inflater, false);
                        inflater.setFactory2(manager.new SkinFactory());
                    } catch (ReflectiveOperationException e) {
                        // this activity's views keep the app's own colours
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        return manager;
    }

    /** Loads assets/skins/{@code skinName} and applies it; the listener hears the outcome before this returns. */
    public void loadSkin(String skinName, SkinLoaderListener listener) {
        // All loading runs on the calling thread here, unlike skin-support, whose loadSkin loads
        // in a background task and calls the listener afterwards.
        if (listener != null) {
            listener.onStart();
        }
        try {
            if (mApp == null) {
                throw new IllegalStateException("SkinCompatManager.init(Application) was not called");
            }
            File dir = new File(mApp.getFilesDir(), "skins");
            dir.mkdirs();
            File file = new File(dir, skinName);
            try (InputStream in = mApp.getAssets().open("skins/" + skinName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            PackageInfo info = mApp.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
            if (info == null) {
                throw new IllegalStateException("not a skin package: " + skinName);
            }
            AssetManager assets = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, file.getPath());
            Resources app = mApp.getResources();
            mSkinResources = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
            mSkinPackage = info.packageName;
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(String.valueOf(e));
            }
            return;
        }
        applyAll();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Back to the app's own resources. */
    public void restoreDefaultTheme() {
        mSkinResources = null;
        mSkinPackage = null;
        applyAll();
    }

    private void applyAll() {
        for (Map.Entry<View, int[]> e : new ArrayList<>(mViews.entrySet())) {
            apply(e.getKey(), e.getValue());
        }
        notifyUpdateSkin();
    }

    private void apply(View view, int[] ids) {
        if (view == null) {
            return;
        }
        if (ids[0] != 0) {
            Drawable d = drawable(ids[0]);
            if (d != null) {
                view.setBackground(d);
            }
        }
        if (ids[1] != 0 && view instanceof TextView) {
            Resources res = resourcesFor(ids[1]);
            ((TextView) view).setTextColor(res.getColorStateList(idIn(res, ids[1]), null));
        }
        if (ids[2] != 0 && view instanceof ImageView) {
            Drawable d = drawable(ids[2]);
            if (d != null) {
                ((ImageView) view).setImageDrawable(d);
            }
        }
    }

    private Drawable drawable(int appId) {
        Resources res = resourcesFor(appId);
        int id = idIn(res, appId);
        if ("color".equals(res.getResourceTypeName(id))) {
            return new ColorDrawable(res.getColor(id, null));
        }
        return res.getDrawable(id, null);
    }

    /** The skin's resources when the skin has one of this type and name, else the app's. */
    private Resources resourcesFor(int appId) {
        return idIn(mSkinResources, appId) != 0 ? mSkinResources : mApp.getResources();
    }

    private int idIn(Resources res, int appId) {
        if (res == null) {
            return 0;
        }
        if (res == mApp.getResources()) {
            return appId;
        }
        Resources app = mApp.getResources();
        return res.getIdentifier(app.getResourceEntryName(appId), app.getResourceTypeName(appId), mSkinPackage);
    }

    /** Makes the views that name app resources in background/textColor/src, and remembers them. */
    private class SkinFactory implements LayoutInflater.Factory2 {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (name.indexOf('.') < 0 && !Character.isUpperCase(name.charAt(0))) {
                return null;   // fragment, include, merge, view, requestFocus, tag...
            }
            int[] ids = new int[ATTRS.length];
            boolean any = false;
            for (int i = 0; i < ATTRS.length; i++) {
                int id = attrs.getAttributeResourceValue(ANDROID, ATTRS[i], 0);
                if ((id >>> 24) == 0x7f) {
                    ids[i] = id;
                    any = true;
                }
            }
            if (!any) {
                return null;
            }
            View view = create(name, context, attrs);
            if (view != null) {
                mViews.put(view, ids);
                if (mSkinResources != null) {
                    apply(view, ids);
                }
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private View create(String name, Context context, AttributeSet attrs) {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (name.indexOf('.') >= 0) {
                try {
                    return inflater.createView(context, name, null, attrs);
                } catch (Exception e) {
                    return null;
                }
            }
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(context, name, prefix, attrs);
                } catch (Exception e) {
                    // try the next package
                }
            }
            return null;
        }
    }
}
