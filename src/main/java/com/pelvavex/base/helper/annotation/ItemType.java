/*
 * Holds the three list item kinds as int constants: header 1, item 2 and footer 3. The annotation
 * may be placed only on fields and is kept only in source.
 */
package com.pelvavex.base.helper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface ItemType {
    /**
     * 头部项
     */
    int HEADER = 1;

    /**
     * 数据项
     */
    int ITEM = 2;

    /**
     * 结尾项
     */
    int FOOTER = 3;

}
