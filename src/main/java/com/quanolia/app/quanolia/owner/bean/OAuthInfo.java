/*
 * Gathers the authentication details sent by OAuthContract.Presenter.submitAuthInfo: a name, an
 * idCard value, four picture strings and a birthday.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OAuthInfo {
    private String name;
    private String idCard;
    private String cardHeadsPic;
    private String cardTailPic;
    private String xsHeadsPic;
    private String xsTailPic;
    private String sex;
    private String birthday;

    /**
     * Stores each argument as given, with no checks, so null or empty values pass straight
     * through.
     */
    public OAuthInfo(String name, String idCard, String cardHeadsPic,
                     String cardTailPic, String xsHeadsPic, String xsTailPic, String birthday) {
        this.name = name;
        this.idCard = idCard;
        this.cardHeadsPic = cardHeadsPic;
        this.cardTailPic = cardTailPic;
        this.xsHeadsPic = xsHeadsPic;
        this.xsTailPic = xsTailPic;
        this.birthday=birthday;
    }
}
