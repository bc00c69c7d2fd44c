/*
 * Holds one page of system messages. Each DataBean carries the server's fields plus an isSelected
 * flag, which defaults to false and changes only through setSelected.
 */
package cn.zenrito.message.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of system messages (/app/message/queryList); isSelected is the list's own edit-mode mark.
 */
public class MessageModel {
    /**
     * Starts as an empty list, but setData(null) can still null it. getData covers that case by
     * returning a fresh empty list that is not stored.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int messageId;
        private String title;
        private String content;
        private String creationDate;
        private boolean isSelected;

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The setter is named for the selected property, so isSelected and setSelected pair as one
         * boolean bean property.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
