/*
 * Request body with no fields of its own; it sends only the access token inherited from
 * MemberBaseBody.
 */
package com.ixvovo.ymtrevsapp.model.backend.maintenance;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class MaintenanceHistoryBody extends MemberBaseBody {

}
