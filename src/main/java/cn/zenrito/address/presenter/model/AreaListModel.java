package cn.zenrito.address.presenter.model;

import java.util.List;

/**
 * One area of /app/area/getArea (a province, city or district) with the areas under it; the list goes
 * as JSON to the city picker.
 */
public class AreaListModel {
    private String code;
    private String name;
    private List<AreaListModel> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaListModel> getChildren() {
        return children;
    }

    public void setChildren(List<AreaListModel> children) {
        this.children = children;
    }
}
