/*
 * Carries two public int fields, attributeId and type, each with a plain getter and setter; both
 * read 0 until set.
 */
package cn.zenrito.okhttp.retrofit2.bean;

public class UNLinkBean {
    public int attributeId;  //属性id
    public int type;//操作类型

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
