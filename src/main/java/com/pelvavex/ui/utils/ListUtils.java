/*
 * Null-tolerant helpers for lists, maps and arrays. isHaveData is the shared guard that makes
 * bianLi, isInbounds, getElementIndex and isNullCount return an empty list, false, -1 or 0. get
 * and getCurrentElementPre build on isInbounds and getElementIndex, returning null rather than
 * throwing. No method changes its input.
 */
package com.pelvavex.ui.utils;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListUtils {




    /**
     * 取前10个元素并倒序返回
     */
    public static <T> List<T> reverse(List<T> data){
        // Fewer than 10 elements are all taken; the result holds elements 9 (or the last) down to 0.
        List<T> collect = new ArrayList<>();
        for (int i = 0; i < Math.min(10, data.size()); i++) {
            collect.add(data.get(i));
        }
        // Only the copied prefix is reversed; the caller's list keeps its order.
        Collections.reverse(collect);
        return collect;
    }


    /**
     * Maps elements in index order into a new list, keeping null results. A null or empty input
     * gives a new empty list.
     */
    public static <T,R> List<R> bianLi(List<T> list, Function<T,R> function){
        if (!isHaveData(list)) {
            return new ArrayList<>();
        }
        ArrayList<R> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            R apply = function.apply(list.get(i));
            list1.add(apply);
        }
        return list1;
    }
    public static boolean isHaveData(Collection list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isHaveData(Map map) {
        return map != null && map.size() > 0;
    }


    public static <T> boolean isHaveData(T[] data) {
        return data != null && data.length > 0;
    }

    /**
     * 元素在list中 前一个元素
     *
     * @param list
     * @param current
     * @param <T>
     * @return
     */
    public static <T> T getCurrentElementPre(List<T> list, T current) {
        // For [a, b, c] and current c the index is 2, giving b. Index 0 (no predecessor) and -1
        // (not found) both give null.
        if (isHaveData(list) && current != null) {
            int elementIndex = getElementIndex(list, current);
            if (elementIndex <= 0) {
                return null;
            }
            return list.get(elementIndex - 1);
        }
        return null;
    }

    /**
     * 得到第几个元素数据返回 可异常处理 防止程序崩溃
     *
     * @param list
     * @param index
     * @param <T>
     * @return
     */
    public static <T> T get(List<T> list, int index) {
        // Returns null for a null or empty list or an index outside 0..size-1. A stored null
        // element also returns null, so the two cases look alike.
        if (!isInbounds(list, index)) {
            return null;
        }
        return list.get(index);
    }

    /**
     * equals 比较
     *
     * @param list
     * @param X
     * @param <T>
     * @return
     */
    public static <T> int getElementIndex(List<T> list, T X) {
        // Matching uses X.equals and stops at the first hit, so [a, b, a] with X = a gives 0.
        if (X == null || !isHaveData(list)) {
            return -1;
        }
        if (!list.contains(X)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (X.equals(list.get(i))) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 元素下标是否在给定集合范围内
     *
     * @param list
     * @param index
     * @return
     */
    public static <T> boolean isInbounds(List<T> list, int index) {
        if (!isHaveData(list)) {
            return false;
        }
        return index >= 0 && index < list.size();
    }


    /**
     * 是否是该集合的最后一个元素
     *
     * @param list
     * @param i
     * @param <T>
     * @return
     */
    public static <T> boolean isLastElement(List<T> list, int i) {
        // The list must be non-null. For size 3 only i = 2 is last, and an empty list treats i =
        // -1 as last.
        return i == list.size() - 1;
    }

    /**
     * Counts elements whose function result is null; a null or empty list gives 0 without calling
     * function.
     */
    public static <T> int isNullCount(List<T> hotWordList, Function<T, Object> function) {
        if(!isHaveData(hotWordList)){
            return 0;
        }

        int count = 0;
        for(int i=0;i<hotWordList.size();i++){
            T t = hotWordList.get(i);
            if(function.apply(t)==null){
               count++;
            }

        }
        return count;
    }
    /**
     * A null map, a missing key and a key mapped to null all give null.
     */
    public static <K,V> V getValueByKey(K k, Map<K,V> map){
       if(map==null){
           return null;
       }
        return map.get(k);
    }

    /**
     * Returns the first key, in the map's iteration order, whose value equals v. v must be
     * non-null when the map has entries, since v.equals is called.
     */
    public static <K,V> K getKeyByFirstValue(V v, Map<K,V> map){
        if(map==null){
            return null;
        }
        Set<K> ids = map.keySet();
        for (K k:ids
             ) {
            V id=map.get(k);
            if(v.equals(id)){
                return k;
            }
        }


        return null;
    }

    /**
     * The list and each element must be non-null, because of size() and unboxing.
     */
    public static int[] convert(List<Integer> ids){
        int [] idsA = new int[ids.size()];
        for(int i=0;i<ids.size();i++){

            idsA[i] = ids.get(i);
        }
        return idsA;
    }

}
