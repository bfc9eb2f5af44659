/*
 * Response wrapper whose result holds a list of MemberCertificateInfo entries.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MemberCertificateResponse extends BaseResponse<MemberCertificateResponse.Results> {

    public class Results {
        private List<MemberCertificateInfo> certificate_info;

        public List<MemberCertificateInfo> getCertificate_info() {
            return certificate_info == null ? new ArrayList<>() : certificate_info;
        }
    }

    /**
     * Never returns null: a missing result gives a new empty list, and Results also swaps a null
     * list for an empty one.
     */
    @Override
    public List<MemberCertificateInfo> getData() {
        return result != null ? result.getCertificate_info() : new ArrayList<>();
    }

    /**
     * Because getData is never null, this reduces to the base test; to detect a response with no
     * certificates, check the list size.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
