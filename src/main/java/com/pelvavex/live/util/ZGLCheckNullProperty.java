package com.pelvavex.live.util;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class ZGLCheckNullProperty {
    /** Applies the "equal to"-operator to this property.
     * <p>使greendao的查询条件为null的时候不出错
     * */
    public static WhereCondition eq(Property property, Object value) {
        // A null value becomes the empty string, so the condition compares against "" instead of
        // null.
        value = value == null?"":value;
        return property.eq(value);
    }

    /** Applies the "greater or equal"-operator to this property.
     * <p>使greendao的查询条件为null的时候不出错
     * */
    public static WhereCondition ge(Property property, Object value) {
        value = value == null?"":value;
        return property.ge(value);
    }

    /** Applies the "smaller than"-operator to this property.
     * <p>使greendao的查询条件为null的时候不出错
     * */
    public static WhereCondition lt(Property property, Object value) {
        value = value == null?"":value;
        return property.lt(value);
    }

    /** Applies the "smaller or equal"-operator to this property.
     * <p>使greendao的查询条件为null的时候不出错
     * */
    public static WhereCondition le(Property property, Object value) {
        value = value == null?"":value;
        return property.le(value);
    }

    /** Applies the "like"-operator to this property.
     * <p>使greendao的查询条件为null的时候不出错
     * */
    public static WhereCondition like(Property property, Object value) {
        value = value == null?"":value;
        // The value is wrapped in % on both sides for a substring match. A null value gives "%%",
        // which matches every non-null value. Any % or _ inside the value still acts as a
        // wildcard.
        return property.like("%" + value + "%");
    }
}
