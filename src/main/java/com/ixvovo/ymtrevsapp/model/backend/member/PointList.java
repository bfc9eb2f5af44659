package com.ixvovo.ymtrevsapp.model.backend.member;

import java.io.Serializable;

/**
 * Member解析-點數歷程項目
 */
public class PointList implements Serializable {

    /**
     * 點數
     */
    private int points;

    /**
     * 日期
     */
    private String writetime;

    /**
     * 點數內容備註
     */
    private String remark;

    /**
     * Getter-點數
     *
     * @return - 點數
     */
    public int getPoints() {
        // points is a primitive int, so a missing value reads as 0 and cannot be told apart from a
        // real zero.
        return points;
    }

    /**
     * Setter-點數
     *
     * @param points - 點數
     */
    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Getter-日期
     *
     * @return - 日期
     */
    public String getDate() {
        // getDate and setDate map onto writetime. Parsing fills the field by its own name, so
        // renaming the field breaks the mapping even though the accessor names stay the same.
        return writetime != null ? writetime : "";
    }

    /**
     * Setter-日期
     *
     * @param writetime - 日期
     */
    public void setDate(String writetime) {
        this.writetime = writetime;
    }

    /**
     * Getter-點數內容備註
     *
     * @return - 點數內容備註
     */
    public String getRemark() {
        return remark != null ? remark : "";
    }

    /**
     * Setter-點數內容備註
     *
     * @param remark - 點數內容備註
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
