/*
 * Maps one Table element of the XML Dataset to string fields. strict = false makes the parser
 * ignore child elements not listed here, and required = false on each field leaves it null when
 * that element is absent. All values stay strings, so callers must parse any prices or dates
 * themselves.
 */
package com.ixvovo.ymtrevsapp.model.backend.consumption;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Table", strict = false)
public class Table {
    @Element(name = "包裝", required = false)
    public String b;

    @Element(name = "計價單位", required = false)
    public String d;

    @Element(name = "貨物稅", required = false)
    public String h;

    @Element(name = "產品名稱", required = false)
    public String name;

    @Element(name = "產品編號", required = false)
    public String no;

    @Element(name = "交貨地點", required = false)
    public String place;

    @Element(name = "參考牌價_金額", required = false)
    public String price;

    @Element(name = "備註", required = false)
    public String remark;

    @Element(name = "牌價生效日期", required = false)
    public String time;

    @Element(name = "銷售對象", required = false)
    public String to;

    @Element(name = "型別名稱", required = false)
    public String type;

    @Element(name = "營業稅", required = false)
    public String y;

}
