/*
 * Picks out the two shared status codes. processCode reads bean.status and returns true for either
 * code and false for any other status.
 */
package com.pelvavex.live.api.network;

/**
 * 公共返回码：token 失效、强制升级由此处理，不再提示。
 */
class ZGLCommonCodeHelper {
    static final int ACCESS_TOKEN_INVALID = 400001045;
    static final int UPDATE_FORCE = 400009000;

    static <T> boolean processCode(ZGLResponseBean<T> bean) {
        switch (bean.status) {
            case ACCESS_TOKEN_INVALID:
                return true;
            case UPDATE_FORCE:
                return true;
        }
        return false;
    }
}
