package cn.zenrito.search.presenter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot words of one search context (/app/hotword/queryList, by sourceType). A missing list reads
 * as empty.
 */
public class HotWordModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
