/*
 * An immutable value whose four fields are set once in the constructor; the contact list uses
 * getName for the row text and getAvatar as the image model passed to Glide, and getUser_id
 * exposes the account.
 */
package com.pelvavex.message.bean;

/**
 * 联系人：IM 账号、名称、头像与令牌。
 */
public class UserBean {
    private final String user_id;
    private final String name;
    private final String avatar;
    private final String token;

    public UserBean(String userId, String name, String avatar, String token) {
        this.user_id = userId;
        this.name = name;
        this.avatar = avatar;
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
