/*
 * Reports that data exists whenever a non-null target has been set, through the constructor or
 * setTarget. Only the reference is checked, never the target's contents.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.IHaveData;

public class NormalIHaveData implements IHaveData {


    private Object target;

    public void setTarget(Object target) {
        this.target = target;
    }

    public NormalIHaveData() {
    }

    public NormalIHaveData(Object target) {
        this.target = target;
    }


    @Override
    public boolean haveData() {
        return target!=null;
    }
}
