/*
 * Holds a user id, a signature, a password and four price bounds with a description, each with a
 * plain getter and setter and no validation. The price bounds are strings, so callers must parse
 * them before comparing. userid reads 0 until it is set.
 */
package com.dorrovel.meimi.entity;

public class PhoneRegistUser {
    private int userid;			    //用户id
    private String usersig;			//用户签名
    private String minsoundprice;	//最低语音价格
    private String maxsoundprice;	//最高语音价格
    private String minvideoprice;	//最低视频价格
    private String maxvideoprice;	//最高视频价格
    private String pricedesc;			//价格描述
    private String password;			//用户密码

    /**
     * userid is an int here, while UserInfo keeps its userid as a String, so moving it between the
     * two needs a conversion.
     */
    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public String getMinsoundprice() {
        return minsoundprice;
    }

    public void setMinsoundprice(String minsoundprice) {
        this.minsoundprice = minsoundprice;
    }

    public String getMaxsoundprice() {
        return maxsoundprice;
    }

    public void setMaxsoundprice(String maxsoundprice) {
        this.maxsoundprice = maxsoundprice;
    }

    public String getMinvideoprice() {
        return minvideoprice;
    }

    public void setMinvideoprice(String minvideoprice) {
        this.minvideoprice = minvideoprice;
    }

    public String getMaxvideoprice() {
        return maxvideoprice;
    }

    public void setMaxvideoprice(String maxvideoprice) {
        this.maxvideoprice = maxvideoprice;
    }

    public String getPricedesc() {
        return pricedesc;
    }

    public void setPricedesc(String pricedesc) {
        this.pricedesc = pricedesc;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, password and usersig included. String
        // values are wrapped in single quotes, and a null one prints as null, still inside the
        // quotes.
        return "PhoneRegistUser{" +
                "userid=" + userid +
                ", usersig='" + usersig + '\'' +
                ", minsoundprice='" + minsoundprice + '\'' +
                ", maxsoundprice='" + maxsoundprice + '\'' +
                ", minvideoprice='" + minvideoprice + '\'' +
                ", maxvideoprice='" + maxvideoprice + '\'' +
                ", pricedesc='" + pricedesc + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
