// Stands in for the sunrun framework's BaseBean: one server reply {"status", "msg", "data"} with its data parsed.
package com.sunrun.sunrunframwork.bean;

public class BaseBean {
    /** 1 ok, 0 refused (msg says why), 2 logged out. */
    public int status;
    public String msg;
    /** The data parsed into the request's type, or its JSON text when the request set no type. */
    public Object data;
    private String dataJson = "";

    public BaseBean() {
    }

    public BaseBean(int status, String msg, Object data, String dataJson) {
        this.status = status;
        this.msg = msg;
        this.data = data;
        this.dataJson = dataJson == null ? "" : dataJson;
    }

    public Object Data() {
        return data;
    }

    /** The raw JSON text of "data" ("" if there was none). */
    @Override
    public String toString() {
        return dataJson;
    }
}
