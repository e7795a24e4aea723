/*
 * Stand-in for com.jyall.base.util.ValidateUtils (the in-house base library, not served): emptiness
 * checks that treat null as empty.
 */
package com.jyall.base.util;

import java.util.Collection;
import java.util.Map;

public final class ValidateUtils {
    private ValidateUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
