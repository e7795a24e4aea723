/*
 * Reports whether a failing response code is one of the two codes handled globally, so the caller
 * skips its own error handling.
 */
package com.pelvavex.live.im.api.network;

class OIMCommonCodeHelper {

    static <T> boolean processCode(OIMResponseBean<T> bean){
        switch (bean.code){
            case OIMResponseCode.ACCESS_TOKEN_INVALID:
                return true;
            case OIMResponseCode.UPDATE_FORCE:
                return true;
        }
        return false;
    }
}
