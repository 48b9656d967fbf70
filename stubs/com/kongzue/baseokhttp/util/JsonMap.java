/*
 * Replacement for BaseOkHttp's JsonMap (com.kongzue.baseokhttp, not served for the support library): an ordered map.
 */
package com.kongzue.baseokhttp.util;

import java.util.LinkedHashMap;

public class JsonMap extends LinkedHashMap<String, Object> {
}
