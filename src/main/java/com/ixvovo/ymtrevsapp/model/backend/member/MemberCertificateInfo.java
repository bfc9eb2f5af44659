/*
 * One certificate record: a name, a certificate_id and a certificate_seq, edate and sdate strings,
 * and a title. Every getter returns the raw field, so any of them may be null.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

public class MemberCertificateInfo {
    private String name;
    private String certificate_id;
    private String certificate_seq;
    private String edate;
    private String sdate;
    private String title;

    public String getName() {
        return name;
    }

    public String getCertificate_id() {
        return certificate_id;
    }

    public String getCertificate_seq() {
        return certificate_seq;
    }

    public String getEdate() {
        return edate;
    }

    public String getSdate() {
        return sdate;
    }

    public String getTitle() {
        return title;
    }
}
