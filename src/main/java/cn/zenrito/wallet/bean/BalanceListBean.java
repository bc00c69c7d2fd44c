/*
 * Holds one page of wallet records as a list of entries, each with its text, its date, two
 * code-and-description pairs and two integer amounts. A JSON mapper or a caller fills it through
 * the setters. The list and both code pairs start non-null, so an entry read before they are set
 * still yields objects. getList also turns a null passed in later into a fresh empty list.
 */
package cn.zenrito.wallet.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of wallet records (/app/wallet/record): classify 10 balance, 20 points; type 10 income,
 * 20 expense; count and afterCount (the amount after it) in hundredths.
 */
public class BalanceListBean {
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        // A new list is returned each time the field is null, so adding to that result does not
        // change the bean.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String content;
        private String creationDate;
        /**
         * Both code pairs start as empty CodeBeans (code 0, desc null), but a setter can still
         * store null here, which the getters then return.
         */
        private CodeBean classify = new CodeBean();
        private CodeBean type = new CodeBean();
        private int count;
        private int afterCount;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public CodeBean getClassify() {
            return classify;
        }

        public void setClassify(CodeBean classify) {
            this.classify = classify;
        }

        public CodeBean getType() {
            return type;
        }

        public void setType(CodeBean type) {
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAfterCount() {
            return afterCount;
        }

        public void setAfterCount(int afterCount) {
            this.afterCount = afterCount;
        }
    }

    public static class CodeBean {
        private int code;
        private String desc;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
