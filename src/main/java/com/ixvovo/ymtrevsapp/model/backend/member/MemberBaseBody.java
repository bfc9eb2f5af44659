/*
 * Base class for request bodies that need the member's access token.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.MyApplication;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

public class MemberBaseBody {
    /**
     * This initializer runs whenever a subclass is built, before that subclass's constructor body,
     * so the token is read at that moment; a body built before the token changes keeps the old
     * value.
     */
    private String access_token = MemberHelper.getAccessToken(MyApplication.getInstance().getContext());
}
