package com.yc.basis.qq;

import com.yc.basis.entity.User;

import java.util.UUID;

/**
 * Stand-in for the sign-in service, which is not to be had: it answers every phone number with a
 * user named from the number, no photo, no VIP, and a fresh token.
 */
public class PhoneLogin {

    public static User login(String phone) {
        User user = new User();
        user.name = phone.substring(0, 3) + "****" + phone.substring(7);
        user.photo = "";
        user.token = UUID.randomUUID().toString();
        return user;
    }
}
