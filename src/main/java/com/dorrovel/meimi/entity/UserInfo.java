/*
 * Holds a user's profile as plain fields, each with one getter and one setter and no checks. Every
 * field is a String except price_interval, an int, so numeric-looking values such as age, height
 * and prices arrive as text and must be parsed by callers. The strings read null until set, except
 * qm, which starts as an empty string.
 */
package com.dorrovel.meimi.entity;

public class UserInfo {

    private String userid;
    private String usernum;
    private String nickname;
    private String age;
    private String birthday;
    private String wc;
    private String sex;
    private String height;
    private String area;
    private String work;
    private String interest;
    private String memotext;
    private String memosound;
    private String memomemotime;
    private String headpho;
    private String smallheadpho;
    private String midleheadpho;
    private String videourl;
    private String verify;
    private String checkheadpho;
    private String checkvideourl;
    private String soundprice;
    private String videoprice;
    private String canvoice;
    private String canvideo;
    private String soundpricestatus;
    private String videopricestatus;
    private String canxxoo;
    private String married;
    private String userlevel;
    private String assess;
    private String charmvalue;
    private String minsoundprice;
    private String maxsoundprice;
    private String minvideoprice;
    private String maxvideoprice;
    private String pricedesc;
    private int price_interval;
    private String rechargemoney;
    private String rechargemoneydesc;
    private String hy;
    private String zy;
    private String sg;
    /**
     * Starting at "" means getQm returns an empty string rather than null for an object whose qm
     * was never set; setQm(null) still stores null.
     */
    private String qm="";
    private String bind_qq_nickname;
    private String bind_wx_nickname;
    private String bind_facebook_nickname;
    private String bind_google_nickname;
    private String bind_twitter_nickname;
    private String bind_line_nickname;

    /**
     * Returns the stored text unchanged; it is the only String getter here that cannot return null
     * before its setter runs.
     */
    public String getQm() {
        return qm;
    }

    public void setQm(String qm) {
        this.qm = qm;
    }

    /**
     * hy, zy and sg have no default, unlike qm, so they read null until set.
     */
    public String getHy() {
        return hy;
    }

    public void setHy(String hy) {
        this.hy = hy;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    /**
     * userid is a String here, while PhoneRegistUser holds it as an int.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * birthday and age are separate fields; nothing here derives one from the other.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    /**
     * Setting age leaves birthday untouched, so the two can disagree if only one of them is
     * updated.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    /**
     * sex is free text; its values are not restricted here.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Height is text, so comparing two heights needs parsing first; plain string comparison puts
     * "99" after "170".
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * memotext, memosound and memomemotime are separate strings; setting one does not change the
     * others.
     */
    public String getMemotext() {
        return memotext;
    }

    public void setMemotext(String memotext) {
        this.memotext = memotext;
    }

    public String getMemosound() {
        return memosound;
    }

    public void setMemosound(String memosound) {
        this.memosound = memosound;
    }

    public String getMemomemotime() {
        return memomemotime;
    }

    public void setMemomemotime(String memomemotime) {
        this.memomemotime = memomemotime;
    }

    /**
     * headpho, smallheadpho and midleheadpho are independent fields; setting one never fills the
     * others.
     */
    public String getHeadpho() {
        return headpho;
    }

    public void setHeadpho(String headpho) {
        this.headpho = headpho;
    }
    public String getSmallheadpho() {
        return smallheadpho;
    }

    public void setSmallheadpho(String smallheadpho) {
        this.smallheadpho = smallheadpho;
    }

    public String getMidleheadpho() {
        return midleheadpho;
    }

    public void setMidleheadpho(String midleheadpho) {
        this.midleheadpho = midleheadpho;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    /**
     * checkheadpho is stored apart from headpho, and no method here copies one into the other.
     */
    public String getCheckheadpho() {
        return checkheadpho;
    }

    public void setCheckheadpho(String checkheadpho) {
        this.checkheadpho = checkheadpho;
    }

    /**
     * The same holds for checkvideourl and videourl.
     */
    public String getCheckvideourl() {
        return checkvideourl;
    }

    public void setCheckvideourl(String checkvideourl) {
        this.checkvideourl = checkvideourl;
    }

    /**
     * soundprice is text, so a caller checking it against minsoundprice and maxsoundprice must
     * parse all three; no such check happens here.
     */
    public String getSoundprice() {
        return soundprice;
    }

    public void setSoundprice(String soundprice) {
        this.soundprice = soundprice;
    }

    public String getVideoprice() {
        return videoprice;
    }

    public void setVideoprice(String videoprice) {
        this.videoprice = videoprice;
    }

    /**
     * canvoice and canvideo are strings, not booleans, so their meaning depends on whoever fills
     * them.
     */
    public String getCanvoice() {
        return canvoice;
    }

    public void setCanvoice(String canvoice) {
        this.canvoice = canvoice;
    }

    public String getCanvideo() {
        return canvideo;
    }

    public void setCanvideo(String canvideo) {
        this.canvideo = canvideo;
    }

    /**
     * soundpricestatus and videopricestatus are stored apart from the prices they sit beside and
     * change only through their own setters.
     */
    public String getSoundpricestatus() {
        return soundpricestatus;
    }

    public void setSoundpricestatus(String soundpricestatus) {
        this.soundpricestatus = soundpricestatus;
    }

    public String getVideopricestatus() {
        return videopricestatus;
    }

    public void setVideopricestatus(String videopricestatus) {
        this.videopricestatus = videopricestatus;
    }

    public String getCanxxoo() {
        return canxxoo;
    }

    public void setCanxxoo(String canxxoo) {
        this.canxxoo = canxxoo;
    }

    public String getMarried() {
        return married;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    /**
     * userlevel, assess and charmvalue are held as text, so any ranking by them needs parsing
     * first.
     */
    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public String getCharmvalue() {
        return charmvalue;
    }

    public void setCharmvalue(String charmvalue) {
        this.charmvalue = charmvalue;
    }

    /**
     * The four price bounds and pricedesc repeat the fields of PhoneRegistUser under the same
     * names, but no code here copies values between the two classes.
     */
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

    /**
     * As an int, price_interval reads 0 when it was never set, not null, so a stored 0 cannot be
     * told apart from an unset value.
     */
    public int getPrice_interval() {
        return price_interval;
    }

    /**
     * Any int is accepted, including zero and negative values.
     */
    public void setPrice_interval(int price_interval) {
        this.price_interval = price_interval;
    }

    /**
     * rechargemoney is text and is kept apart from its description, rechargemoneydesc.
     */
    public String getRechargemoney() {
        return rechargemoney;
    }

    public void setRechargemoney(String rechargemoney) {
        this.rechargemoney = rechargemoney;
    }

    public String getRechargemoneydesc() {
        return rechargemoneydesc;
    }

    public void setRechargemoneydesc(String rechargemoneydesc) {
        this.rechargemoneydesc = rechargemoneydesc;
    }

    /**
     * Each of the six bind nickname fields is independent and reads null until its setter runs;
     * setting one leaves the others unchanged.
     */
    public String getBind_qq_nickname() {
        return bind_qq_nickname;
    }

    public void setBind_qq_nickname(String bind_qq_nickname) {
        this.bind_qq_nickname = bind_qq_nickname;
    }

    public String getBind_wx_nickname() {
        return bind_wx_nickname;
    }

    public void setBind_wx_nickname(String bind_wx_nickname) {
        this.bind_wx_nickname = bind_wx_nickname;
    }

    public String getBind_facebook_nickname() {
        return bind_facebook_nickname;
    }

    public void setBind_facebook_nickname(String bind_facebook_nickname) {
        this.bind_facebook_nickname = bind_facebook_nickname;
    }

    public String getBind_google_nickname() {
        return bind_google_nickname;
    }

    public void setBind_google_nickname(String bind_google_nickname) {
        this.bind_google_nickname = bind_google_nickname;
    }

    public String getBind_twitter_nickname() {
        return bind_twitter_nickname;
    }

    public void setBind_twitter_nickname(String bind_twitter_nickname) {
        this.bind_twitter_nickname = bind_twitter_nickname;
    }

    public String getBind_line_nickname() {
        return bind_line_nickname;
    }

    /**
     * The last of the six bind nickname setters; like the rest, it stores the reference it is
     * given, null included.
     */
    public void setBind_line_nickname(String bind_line_nickname) {
        this.bind_line_nickname = bind_line_nickname;
    }
}
