/*
 * Holds the button configuration lists for four screen sections, and its field names match the
 * snake_case keys in the sample JSON below. Each getter returns a new empty list when its field is
 * null, so callers can iterate without null checks. Each setter stores the given list as is, and
 * null is allowed.
 */
package com.ixvovo.ymtrevsapp.model.local;

import java.util.ArrayList;
import java.util.List;

// WMCRM ButtonString 主容器
public class ButtonObject {

    /**
     * moto_home : [{"button_id":4,"config_type":"image","config_key":"","control_config_key":"","title":"","ga_screen_name_key":"","ga_event_label_key":"Banner"}]
     * moto_setting : [{"button_id":1,"config_type":"text","config_key":"","control_config_key":"","title":"","ga_screen_name_key":""}],
     * maintenance_record_detail : [{"button_id": 10		,"config_type": "text"		,"config_key": ""			,"control_config_key": "show_maintenance_and_record_detail_check","ga_screen_name_key": "maintenance_record_screen_name_key","ga_event_label_key": "","title": ""}],
     * yamaha_info : [{"button_id":3,"config_type":"text","config_key":"","control_config_key":"","title":""}]
     */

    private List<WMCRMButtonModel> moto_home;
    private List<WMCRMButtonModel> moto_setting;
    /**
     * The maintenance section uses its own element type, while the other three sections share
     * WMCRMButtonModel.
     */
    private List<MaintenanceRecordDetail> maintenance_record_detail;
    private List<WMCRMButtonModel> yamaha_info;

    /**
     * The empty list returned for a null field is not stored back, so items added to it are lost
     * and the next call returns another empty list.
     */
    public List<WMCRMButtonModel> getMoto_home() {
        return moto_home == null ? new ArrayList<>() : moto_home;
    }

    public List<WMCRMButtonModel> getMoto_setting() {
        return moto_setting == null ? new ArrayList<>() : moto_setting;
    }

    public List<MaintenanceRecordDetail> getMaintenance_record_detail() {
        return maintenance_record_detail == null ? new ArrayList<>() : maintenance_record_detail;
    }

    public List<WMCRMButtonModel> getYamaha_info() {
        return yamaha_info == null ? new ArrayList<>() : yamaha_info;
    }

    public void setMoto_home(List<WMCRMButtonModel> moto_home) {
        this.moto_home = moto_home;
    }

    public void setMoto_setting(List<WMCRMButtonModel> moto_setting) {
        this.moto_setting = moto_setting;
    }

    public void setMaintenance_record_detail(List<MaintenanceRecordDetail> maintenance_record_detail) {
        this.maintenance_record_detail = maintenance_record_detail;
    }

    /**
     * Passing null here makes getYamaha_info return a fresh empty list from then on.
     */
    public void setYamaha_info(List<WMCRMButtonModel> yamaha_info) {
        this.yamaha_info = yamaha_info;
    }
}
