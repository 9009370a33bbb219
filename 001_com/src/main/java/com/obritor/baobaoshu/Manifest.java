package com.obritor.baobaoshu;

/**
 * Holds permission name constants declared for this application package.
 */
public final class Manifest {

    /**
     * Custom permission strings; the name is prefixed with the application ID.
     */
    public static final class permission {
        /**
         * Allows an application to receive messages from Jpush.
         */
        public static final String JPUSH_MESSAGE = "com.obritor.baobaoshu.permission.JPUSH_MESSAGE";
    }
}
