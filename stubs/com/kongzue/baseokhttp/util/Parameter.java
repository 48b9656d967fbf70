/*
 * Replacement for BaseOkHttp's Parameter (com.kongzue.baseokhttp): request parameters or headers, added in a chain.
 */
package com.kongzue.baseokhttp.util;

public class Parameter extends JsonMap {

    public Parameter add(String key, Object value) {
        put(key, value);
        return this;
    }
}
