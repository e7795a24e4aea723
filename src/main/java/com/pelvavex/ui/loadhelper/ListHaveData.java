package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.IHaveData;
import com.pelvavex.ui.utils.ListUtils;

import java.util.List;

/**
 * Has data while the list it watches holds at least one item; the list is read at each call.
 */
public class ListHaveData implements IHaveData {
    private List list;

    public ListHaveData(List list) {
        this.list = list;
    }

    @Override
    public boolean haveData() {
        return ListUtils.isHaveData(list);
    }
}
