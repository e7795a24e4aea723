/*
 * Combines flags by bitwise OR and tests for any shared bit: mark(2, 4) is 6, isMark(6, 4) is true
 * and isMark(6, 1) is false.
 */
package com.pelvavex.ui.utils;

public class MarkUtils {
    public static int mark(int ...status){
        if(status==null||status.length==0){
            return 0;
        }
        int mark=0;

        for (int i = 0; i < status.length; i++) {
            mark|=status[i];
        }
        return mark;
    }


    public static boolean isMark(int rawData,int mark){
        return (rawData&mark)!=0;
    }
}
