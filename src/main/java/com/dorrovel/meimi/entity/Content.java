/*
 * String keys, each equal to its own constant name, so a stored key can be matched to its constant
 * by text. HideDialog writes the literal "xieyi", which is the value of xieyi here.
 */
package com.dorrovel.meimi.entity;

public interface Content {
    String Name = "Name";
    String Sex = "Sex";
    String City = "City";
    String GRADE = "GRADE";
    String Hobby = "Hobby";
    String School="School";
    String ON_OFF1="ON_OFF1";
    String ON_OFF2="ON_OFF2";
    String ON_OFF3="ON_OFF3";
    String ON_OFF4="ON_OFF4";

    String user_uuid="user_uuid";
    String user_password="user_password";
    String phone="phone";
    String telephone="telephone";
    String headimg="headimg";
    String birthday="birthday";
    String Tall="Tall";
    String Zhiye="Zhiye";
    String Mudi="Mudi";
    String code="code";
    String recommend="recommend";
    String memotext="memotext";
    String pic_one="pic_one";
    String pic_two="pic_two";
    String pic_three="pic_three";

    String xieyi="xieyi";
    String yinshen="yinshen";
}
