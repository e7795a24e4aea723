/*
 * Supplies a fixed set of five UserBean records as sample user data, with lookups by id and by
 * name. getUsers builds a new list and new beans on every call, and both lookups scan such a fresh
 * list, so callers never share instances between calls.
 */
package com.pelvavex.message.util;

import com.jyall.base.util.ValidateUtils;
import com.pelvavex.message.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息模拟数据
 */
public class MockData {
    /**
     * 所有用户信息
     */
    public static List<UserBean> getUsers() {
        // The five beans are added to the list in this order, which is also the order of the names
        // returned by getUserNames.
        UserBean bean = new UserBean("721573asdkjsajdka", "王721573", "", "721573ThXLFM/oGZPTks22QjPNnSvkJxD3aqwtLkmbsTlhm4t5p5G+RXCyx8SwRXv6GO1RVM3WGJzCxmef1N3WZ9euRt5tvKs1XLLYIDGe4PIEBqPrvxEReyZv0jSd+XWxE0EF");
        UserBean bean1 = new UserBean("555853asdkjsajdka", "王555853", "", "555853ThXLFM/oGZPTks22QjPNnSvkJxD3aqwtLkmbsTlhm4t5p5G+RXCyx8SwRXv6GO1RVM3WGJzCxmef1N3WZ9euRt5tvKs1XLLYIDGe4PIEBqPrvxEReyZv0jSd+XWxE0EF");
        UserBean bean2 = new UserBean("491503asdkjsajdka", "王491503", "", "491503ThXLFM/oGZPTks22QjPNnSvkJxD3aqwtLkmbsTlhm4t5p5G+RXCyx8SwRXv6GO1RVM3WGJzCxmef1N3WZ9euRt5tvKs1XLLYIDGe4PIEBqPrvxEReyZv0jSd+XWxE0EF");
        UserBean bean3 = new UserBean("132661asdkjsajdka", "王132661", "", "132661ThXLFM/oGZPTks22QjPNnSvkJxD3aqwtLkmbsTlhm4t5p5G+RXCyx8SwRXv6GO1RVM3WGJzCxmef1N3WZ9euRt5tvKs1XLLYIDGe4PIEBqPrvxEReyZv0jSd+XWxE0EF");
        UserBean bean4 = new UserBean("753977asdkjsajdka", "王753977", "", "753977ThXLFM/oGZPTks22QjPNnSvkJxD3aqwtLkmbsTlhm4t5p5G+RXCyx8SwRXv6GO1RVM3WGJzCxmef1N3WZ9euRt5tvKs1XLLYIDGe4PIEBqPrvxEReyZv0jSd+XWxE0EF");
        List<UserBean> list = new ArrayList<>();
        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        return list;
    }

    public static String[] getUserNames() {

        // Same five strings as the second UserBean constructor argument in getUsers, in the same
        // order; it is a separate literal, so any change to one must be copied to the other.
        return new String[]{"王721573", "王555853", "王491503", "王132661", "王753977"};
    }

    public static UserBean getUserById(String userId) {
        List<UserBean> beans = getUsers();
        for (UserBean bean : beans) {
            // Returns the first match or null when none matches; a null userId yields null because
            // equals(null) is false.
            if (bean.getUser_id().equals(userId))
                return bean;
        }

        return null;
    }

    public static UserBean getUserByName(String name) {
        // Input that ValidateUtils.isEmpty rejects returns null before any list is built; a name
        // outside the five, such as "王000000", also ends in null.
        if(ValidateUtils.isEmpty(name)) return null;
        for (UserBean bean : getUsers()) {
            if (bean.getName().equals(name))
                return bean;
        }
        return null;
    }
}
