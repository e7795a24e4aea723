/*
 * Picks which status view to show around a load, using IHaveData to tell whether the list already
 * holds items. startLoad shows the loading view only on an empty list. After a response or an
 * error, a non-empty list keeps the content view, and an empty one gets the no-data or error view.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.IHaveData;
import com.pelvavex.ui.loadhelper.protocol.ILoadStatusShow;
import com.pelvavex.ui.loadhelper.protocol.ILoadSwitchShow;

public class LayoutSwitch {
    private ILoadSwitchShow iLoadStatusShow;
    private IHaveData iHaveData;

    public LayoutSwitch(ILoadSwitchShow iLoadStatusShow, IHaveData iHaveData) {
        this.iLoadStatusShow = iLoadStatusShow;
        this.iHaveData = iHaveData;
    }

    // status codes: 0 normal, 1 error, 2 no data, 3 loading
    public void startLoad(){
        if(!iHaveData.haveData()){
            iLoadStatusShow.setCurrentStatus(ILoadSwitchShow.NO_DATA_LOADING);
        }
    }

    public void onError(){
        if(iHaveData.haveData()){
            iLoadStatusShow.setCurrentStatus(ILoadSwitchShow.HAVE_DATA);
        }else{
            iLoadStatusShow.setCurrentStatus(ILoadSwitchShow.NET_ERR_NODATA);
        }
    }

    /**
     * Makes the same choice as onError(), but passes t so the status view can show details of the
     * failure.
     */
    public void onError(Object t) {
        if(iHaveData.haveData()){
            iLoadStatusShow.setCurrentStatus(ILoadSwitchShow.HAVE_DATA,t);
        }else{
            iLoadStatusShow.setCurrentStatus(ILoadSwitchShow.NET_ERR_NODATA,t);
        }
    }

    public void onResponse() {
        if(iHaveData.haveData()){
            iLoadStatusShow.setCurrentStatus(ILoadSwitchShow.HAVE_DATA);
        }else{
            iLoadStatusShow.setCurrentStatus(ILoadSwitchShow.NO_DATA_PERSION);
        }

    }

    /**
     * Replacing either collaborator affects only later calls, not a status already shown.
     */
    public void setiLoadStatusShow(ILoadStatusShow iLoadStatusShow) {
        this.iLoadStatusShow = iLoadStatusShow;
    }

    public void setiHaveData(IHaveData iHaveData) {
        this.iHaveData = iHaveData;
    }
}
