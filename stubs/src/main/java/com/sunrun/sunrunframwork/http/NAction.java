// Stands in for the sunrun framework's NAction: one request (url, request code, reply data type, parameters).
package com.sunrun.sunrunframwork.http;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.List;

public class NAction {
    public RequestParams params = new RequestParams();
    private String url;
    private int requestCode;
    private Type type;

    public NAction setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public NAction setRequestCode(int code) {
        this.requestCode = code;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public NAction setTypeToken(TypeToken<?> token) {
        this.type = token == null ? null : token.getType();
        return this;
    }

    public NAction setTypeToken(Class<?> cls) {
        this.type = cls;
        return this;
    }

    /** The type the reply's data is parsed into; null keeps it as JSON text. */
    public Type getType() {
        return type;
    }

    /** A null value is skipped; a File goes as a file part, a list of files as key[0], key[1], ... */
    public NAction put(String key, Object value) {
        if (value == null) {
            return this;
        }
        try {
            if (value instanceof File) {
                params.put(key, (File) value);
            } else if (value instanceof List && !((List<?>) value).isEmpty() && ((List<?>) value).get(0) instanceof File) {
                List<?> files = (List<?>) value;
                for (int i = 0; i < files.size(); i++) {
                    params.put(key + "[" + i + "]", (File) files.get(i));
                }
            } else {
                params.put(key, String.valueOf(value));
            }
        } catch (FileNotFoundException e) {
            // a file that is gone is left out
        }
        return this;
    }
}
