package com.pelvavex.router.module_user;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvavex.router.module_user.data.UserInfoEntity;

/**
 * Provider behind AccountInstance. Null ids from getStuId or getAdjustId become "0" there.
 * A Java interface, so that callers may use both the getter and the property forms
 * (userToken, stuId, userInfo).
 */
public interface IUserInfoService extends IProvider {
    boolean isLogin();

    String getUserToken();

    String getStuId();

    String getAdjustId();

    UserInfoEntity getUserInfo();

    void setUserInfo(UserInfoEntity entity);

    void setStuId(String stuId);

    void setAdjustId(String adjustId);

    void exitLogin();
}
