package com.zallero.findmee.personal.model;

import java.io.Serializable;

/**
 * The signed-in user's own profile as the self-info service answers it; sent as a profile card.
 */
public class PersonalInfo implements Serializable {
    public String userid;
    public String nickname;
    public String headpho;
    public String sex;
    public String age;
    public String memotext;
}
