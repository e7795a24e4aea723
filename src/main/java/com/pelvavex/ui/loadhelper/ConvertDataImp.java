/*
 * Converts each loaded page with an optional IConvertData and writes the result into a shared
 * view-model list. On refresh it replaces the list's contents; otherwise it appends.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.IConvertData;
import com.pelvavex.ui.loadhelper.protocol.IConvertFullData;

import java.util.List;

public class ConvertDataImp<I,O> implements IConvertFullData<I> {

    public ConvertDataImp(List<? super O> vmList, IConvertData<I,O> convert) {
        this.convert = convert;
        this.vmList = vmList;
    }

    public ConvertDataImp(List<? super O> vmList) {
        this.vmList = vmList;
    }

    private IConvertData<I,O> convert;
    private List<? super O> vmList;

    @Override
    public boolean onResponse(List<I> list, boolean refresh) {
        List<O> convertData = convertData(list);
        if(refresh){
            vmList.clear();
            vmList.addAll(convertData);
        }else{
            vmList.addAll(convertData);
        }
        // Always false, so LoadMoreHelper also stores the raw page in its allData.
        return false;
    }

    /**
     * Without a converter, the input list is returned through an unchecked cast, so its items
     * reach vmList unchanged.
     */
    protected List<O> convertData(List<I> list) {
        if(convert!=null){
            return convert.convertData(list);
        }else{
            return  (List<O>) list;
        }
    }

    public IConvertData<I, O> getConvert() {
        return convert;
    }

    public void setConvert(IConvertData<I, O> convert) {
        this.convert = convert;
    }





}
