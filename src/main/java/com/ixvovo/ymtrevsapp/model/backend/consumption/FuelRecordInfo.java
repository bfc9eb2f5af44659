/*
 * Holds one fuel record as strings and derives display values from them. Cost is parsed into a
 * Double or a grouped number. fuel_date arrives with a T between date and time; the getters
 * replace it with a space before returning it or parsing it as yyyy-MM-dd HH:mm:ss in the device's
 * default time zone.
 */
package com.ixvovo.ymtrevsapp.model.backend.consumption;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FuelRecordInfo implements Serializable {
    private String fuelrecord_id;
    private String fuel_date;
    private String avgFuel;
    private String fuel_price;
    private String fuel_type;
    private String fuelliter;
    private String Total_KM;
    private String Trip_KM;
    private String cost;
    private String fuelrecord_date;


    public String getFuelrecord_id() {
        return fuelrecord_id;
    }

    /**
     * Parses server dates once the T separator is replaced by a space. Transient, so Gson, which
     * ApiHelper runs over every reply, reads and writes the record's values alone.
     */
    transient SimpleDateFormat serverDate = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    transient SimpleDateFormat displayDate = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public String getCostFormat()
    {
        // "#,###" groups thousands and drops the fraction with DecimalFormat's default half-even
        // rounding, so cost "12345.6" becomes "12,346".
        DecimalFormat df = new DecimalFormat("#,###");
        // A null cost throws NullPointerException, and a non-numeric cost throws
        // NumberFormatException. The same holds for getCost.
        return df.format(Double.parseDouble(cost));
    }
    public Double getCost()
    {
        return Double.parseDouble(cost);
    }

    public String getFuel_date() {
        // fuel_date must not be null. Only the T separator changes, and the rest of the string is
        // returned unchanged.
        return fuel_date.replace("T"," ");
    }

    public String getFuel_date_format() {

        // A new target format is built on each call, while parsing uses the record's shared
        // serverDate instance. SimpleDateFormat is not thread-safe, so concurrent calls on one
        // record should be avoided.
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd");
        String tempData = "";
        try {
            // A value missing the seconds, or not matching the pattern, raises ParseException. The
            // stack trace is printed and the method returns an empty string.
            Date data = serverDate.parse(fuel_date.replace("T"," "));
            tempData = targetFormat.format(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tempData;
    }

    public Date getFuelDate()
    {
        // Builds a fresh parser rather than using serverDate, with the same pattern. A parse
        // failure prints the trace and falls through to return null, so callers must handle null.
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return targetFormat.parse(fuel_date.replace("T"," "));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    public String getAvgFuel() {
        return avgFuel;
    }
    public String getFuel_price() {
        return fuel_price;
    }
    public String getFuel_type() {
        return fuel_type;
    }
    public String getFuelliter() {
        return fuelliter;
    }
    public String getTotal_KM() {
        return Total_KM;
    }
    public String getTrip_KM() {
        return Trip_KM;
    }
}
