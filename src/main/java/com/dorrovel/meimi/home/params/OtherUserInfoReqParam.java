package com.dorrovel.meimi.home.params;

import java.io.Serializable;

/**
 * A user's profile as the profile service answers it, and its request: userid and which parts
 * to add (get*header = "Y").
 */
public class OtherUserInfoReqParam implements Serializable {

    public String userid;
    public String getphotoheader;
    public String gettrendheader;
    public String gethonorheader;
    public String getgiftheader;

    public String nickname;
    public String headpho;
    public String sex;
    public String age;
    public String memotext;
    public String area;
    public String work;
    public String usernum;
    public String isfollow;
}
