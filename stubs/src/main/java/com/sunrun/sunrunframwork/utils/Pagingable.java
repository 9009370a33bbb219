// Stands in for the sunrun framework's Pagingable: a paged list that can reload or go on.
package com.sunrun.sunrunframwork.utils;

public interface Pagingable {
    /** Reloads the page last asked for. */
    void loadCurrentPage();

    /** Loads the given page. */
    void loadCurrentPage(int page);

    /** Reloads from page 1. */
    void reshPage();

    /** Loads the page after the ones shown. */
    void nextPage();
}
