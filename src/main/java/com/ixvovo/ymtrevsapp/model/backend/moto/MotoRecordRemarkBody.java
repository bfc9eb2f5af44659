/*
 * Request body carrying a company id, a repair id and a remark text, set only by the constructor.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MotoRecordRemarkBody extends MemberBaseBody {
    private String ComID;
    /**
     * The repair id is an int here, while MotoRecord stores it as a string.
     */
    private int RepairID;
    private String Remark;

    public MotoRecordRemarkBody(String comID, int repairID, String remark) {
        ComID = comID;
        RepairID = repairID;
        Remark = remark;
    }

}
