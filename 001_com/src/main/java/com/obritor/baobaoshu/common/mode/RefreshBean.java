/*
 * Describes a paging refresh request: which class should handle it and which page to load.
 * dealRefresh maps the page field onto a Pagingable call, and check filters receivers by exact
 * class.
 */
package com.obritor.baobaoshu.common.mode;

import com.sunrun.sunrunframwork.utils.Pagingable;

public class RefreshBean {

    /**
     * These are negative sentinels, so any page number of zero or more falls through to the
     * default branch.
     */
    public static final int CURRENT_PAGE = -1;
    public static final int FIRST_PAGE = -2;
    public static final int NEXT_PAGE = -3;

    public Class<?> aimClazz;

    public int page;

    public RefreshBean() {
    }

    public RefreshBean(Class<?> aimClazz, int page) {
        this.aimClazz = aimClazz;
        this.page = page;
    }

    public RefreshBean(int page) {
        this.page = page;
    }

    public boolean check(Object object) {
        // A null aimClazz matches every object; otherwise only the exact runtime class matches,
        // not its subclasses.
        return aimClazz == null || aimClazz == object.getClass();
    }

    public void dealRefresh(Pagingable pagingHelp) {
        switch (page) {
            case CURRENT_PAGE:
                pagingHelp.loadCurrentPage();
                break;
            case FIRST_PAGE:
                pagingHelp.reshPage();
                break;
            case NEXT_PAGE:
                pagingHelp.nextPage();
                break;
            default:
                pagingHelp.loadCurrentPage(page);
                break;
        }
    }
}
