package com.dorrovel.meimi.utils;

/**
 * Device identifiers and the sign-up fields sent with /user/user_register.php.
 */
public class PersonalInfo {
    public String udid;
    public String imei;
    public String imsi;
    public String mac;
    public String deviceId;
    public String sex;
    public String pwd;
}
