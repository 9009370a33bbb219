// Stands in for the sunrun framework's NetResultDispatch: a global hook that sees every reply before its owner.
package com.sunrun.sunrunframwork.http;

import com.sunrun.sunrunframwork.bean.BaseBean;

public interface NetResultDispatch {
    /** Returns true when it has consumed the reply, so the owner's nofityUpdate is not called. */
    boolean dispatch(NAction action, BaseBean result);
}
