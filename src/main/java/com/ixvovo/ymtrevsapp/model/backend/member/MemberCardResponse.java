/*
 * Response wrapper whose result holds one CardInfo.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class MemberCardResponse extends BaseResponse<MemberCardResponse.Results> {
    public class Results {
        private CardInfo card_info;

        public CardInfo getCard_info() {
            return card_info;
        }
    }

    @Override
    public Results getData() {
        return result;
    }

    /**
     * A missing card_info also counts as empty. The getData() null check must come first, because
     * result.getCard_info() would throw on a null result.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null || result.getCard_info() == null;
    }
}
