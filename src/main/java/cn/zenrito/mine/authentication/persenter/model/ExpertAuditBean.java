/*
 * Holds an expert's certification details as plain private fields, each with one getter and one
 * setter. A form can fill it a piece at a time and a request can read it back. The numeric fields
 * id, sex and catagoryId start at 0 and stay 0 until set. The String fields start null, and every
 * String getter hides that null.
 */
package cn.zenrito.mine.authentication.persenter.model;

/**
 * The expert certification form sent to /app/expert/verify. Java, as the form sets avatarUrl from a
 * nullable value and then reads it as a String; the text getters answer "" for null.
 */
public class ExpertAuditBean {
    /**
     * A long, so an id above Integer.MAX_VALUE still fits. It reads 0 both when never set and when
     * set to 0.
     */
    private long id;
    private String avatarUrl;
    private String realName;
    private String cardId;
    /**
     * A bare int code with no range check. Any value given to setSex is kept as is, and 0 is what
     * an unset form reports.
     */
    private int sex;
    private String cardFront;
    private String cardBack;
    /**
     * The spelling stands as written. The accessor names getCatagoryId and setCatagoryId make the
     * bean property catagoryId, so renaming one side alone splits the property in two.
     */
    private int catagoryId;
    private String company;
    private String dept;
    private String title;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * certifyUrls and pactUrls are single Strings. Nothing in this class splits or joins several
     * values, so any packing of many URLs into one String is left to the caller.
     */
    private String certifyUrls;
    private String pactUrls;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    /**
     * The setter stores null as given, but this getter turns it into "". A reader therefore cannot
     * tell an avatar that was never set from one that was set to an empty string.
     */
    public String getAvatarUrl() { return avatarUrl == null ? "" : avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getRealName() { return realName == null ? "" : realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getCardId() { return cardId == null ? "" : cardId; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getCardFront() { return cardFront == null ? "" : cardFront; }
    public void setCardFront(String cardFront) { this.cardFront = cardFront; }
    public String getCardBack() { return cardBack == null ? "" : cardBack; }
    public void setCardBack(String cardBack) { this.cardBack = cardBack; }
    public int getCatagoryId() { return catagoryId; }
    public void setCatagoryId(int catagoryId) { this.catagoryId = catagoryId; }
    public String getCompany() { return company == null ? "" : company; }
    public void setCompany(String company) { this.company = company; }
    public String getDept() { return dept == null ? "" : dept; }
    public void setDept(String dept) { this.dept = dept; }
    public String getTitle() { return title == null ? "" : title; }
    public void setTitle(String title) { this.title = title; }
    public String getProvinceName() { return provinceName == null ? "" : provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getCityName() { return cityName == null ? "" : cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getDistrictName() { return districtName == null ? "" : districtName; }
    public void setDistrictName(String districtName) { this.districtName = districtName; }
    public String getCertifyUrls() { return certifyUrls == null ? "" : certifyUrls; }
    public void setCertifyUrls(String certifyUrls) { this.certifyUrls = certifyUrls; }
    public String getPactUrls() { return pactUrls == null ? "" : pactUrls; }
    public void setPactUrls(String pactUrls) { this.pactUrls = pactUrls; }
}
