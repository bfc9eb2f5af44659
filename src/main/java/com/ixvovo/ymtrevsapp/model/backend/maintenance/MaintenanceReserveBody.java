/*
 * Request body for a maintenance reservation: plate, service id, date, hours, mileage,
 * description, photo and type, plus the inherited access token.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MaintenanceReserveBody extends MemberBaseBody {
    private String plate;
    private String service_id;
    private String date;
    private String hours;
    private String mileage;
    private String description;
    private String photo;
    private String type;

    /**
     * Every value, including date, hours and mileage, is kept as the caller's string with no
     * parsing or checks, so any formatting must happen first. All eight parameters are Strings, so
     * arguments passed in the wrong order still compile.
     */
    public MaintenanceReserveBody(String plate, String service_id, String date, String hours,
                                  String mileage, String description, String photo, String type) {
        this.plate = plate;
        this.service_id = service_id;
        this.date = date;
        this.hours = hours;
        this.mileage = mileage;
        this.description = description;
        this.photo = photo;
        this.type = type;
    }

    /**
     * The getters return the stored values unchanged, null included.
     */
    public String getPlate() {
        return plate;
    }

    public String getService_id() {
        return service_id;
    }

    public String getDate() {
        return date;
    }

    public String getHours() {
        return hours;
    }

    public String getMileage() {
        return mileage;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }
}
