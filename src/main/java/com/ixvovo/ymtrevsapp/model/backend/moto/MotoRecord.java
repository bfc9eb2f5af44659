/*
 * One service record parsed by Gson: the company with its id and type, the repair id, date and
 * mileage, the repaired items and a remark. Each field carries @SerializedName, so Java names such
 * as companyType or repairID differ from the JSON keys company_type and repair_id; the annotation
 * string, not the field name, decides what is parsed. Every string getter returns an empty string
 * in place of null.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MotoRecord implements Serializable{
    @SerializedName("comid")
    @Expose
    private String comid;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("company_type")
    @Expose
    private String companyType;
    @SerializedName("repair_id")
    @Expose
    private String repairID;
    @SerializedName("repair_date")
    @Expose
    private String repairDate;
    @SerializedName("repair_km")
    @Expose
    private String repairKm;
    /**
     * Starts null and stays null when the JSON has no repair_item key.
     */
    @SerializedName("repair_item")
    @Expose
    private List<String> repairItem = null;
    @SerializedName("remark")
    @Expose
    private String remark;

    public String getCompany() {
        if (company == null) {
            return "";
        } else {
            return company;
        }
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getComID() {
        if (comid == null) {
            return "";
        } else {
            return comid;
        }
    }

    public void setComID(String comid) {
        this.comid = comid;
    }

    public String getCompanyType() {
        if (companyType == null) {
            return "";
        } else {
            return companyType;
        }
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getRepairDate() {
        if (repairDate == null) {
            return "";
        } else {
            return repairDate;
        }
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public String getRepairID() {
        if (repairID == null) {
            return "";
        } else {
            return repairID;
        }
    }

    public void setRepairID(String repairID) {
        this.repairID = repairID;
    }

    public String getRepairKm() {
        if (repairKm == null) {
            return "";
        } else {
            return repairKm;
        }
    }

    public void setRepairKm(String repairKm) {
        this.repairKm = repairKm;
    }

    /**
     * Unlike the string getters, this returns the list as stored, so callers must handle null.
     */
    public List<String> getRepairItem() {
        return repairItem;
    }

    public void setRepairItem(List<String> repairItem) {
        this.repairItem = repairItem;
    }

    public String getRemark() {
        if (remark == null) {
            return "";
        } else {
            return remark;
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
