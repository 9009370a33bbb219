// Stands in for the sunrun framework's BaseFragment: the base of our fragments; owner of requests, with `that` the
// host screen.
package com.sunrun.sunrunframwork.uibase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseIntArray;
import android.view.View;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NetRequestHandler;
import com.sunrun.sunrunframwork.http.cache.NetSession;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

public class BaseFragment extends Fragment implements NetRequestHandler {
    protected BaseActivity that;
    /** Our containers' ids from the layout, mapped to the unique ids turnToFragment gave them. */
    private final SparseIntArray containers = new SparseIntArray();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        that = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        UIUtils.init(activity);
    }

    public NetSession getSession() {
        return NetSession.getInstance();
    }

    /**
     * support-v4 r7 has no nested fragments: "child" fragments live in the host activity's manager, inside
     * containers of this fragment's view.
     */
    public FragmentManager getChildFragmentManager() {
        return new ChildFragmentManager(getFragmentManager());
    }

    /**
     * Puts the fragment into the container of this fragment's view. The container gets an id of its own first, since
     * several of our fragments use the same container id in one activity. It is done once the pending transactions
     * have run, and not at all if this fragment was removed by then, as a child fragment goes with its parent.
     */
    public void turnToFragment(final Fragment fragment, final int containerId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !isRemoving() && getView() != null) {
                    putFragment(fragment, containerId);
                }
            }
        });
    }


    private void putFragment(Fragment fragment, int containerId) {
        int id = containers.get(containerId, containerId);
        View container = getView().findViewById(id);
        if (container == null) {
            id = containerId;
            container = getView().findViewById(id);
        }
        if (container != null && id == containerId) {
            id = View.generateViewId();
            container.setId(id);
            containers.put(containerId, id);
        }
        getFragmentManager().beginTransaction().replace(id, fragment).commitAllowingStateLoss();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
    }

    /** Closes the load dialog. */
    @Override
    public void requestFinish() {
        UIUtils.cancelLoadDialog();
    }
}
