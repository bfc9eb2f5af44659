package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

/**
 * Member解析-登入 Response
 */
public class MemberLoginResponse extends BaseResponse<MemberLoginResponse.Results> {


    /**
     * Only the two tokens and the reset flag have getters; mobileNo is parsed but not exposed by
     * this class.
     */
    public class Results
    {
        /**
         * 需要變更密碼的手機號碼
         */
        private String mobileNo;

        /**
         * 是否需要變更密碼
         */
        private boolean pwd_reset;

        /**
         * secret token
         */
        private String secret_token;

        /**
         * access token
         */
        private String access_token;

        /**
         * Getter-access token
         * @return - access token
         */
        public String getAccess_token() {
            return access_token;
        }

        /**
         * Getter-secret token
         * @return - secret token
         */
        public String getSecret_token() {
            return secret_token;
        }

        /**
         * pwd_reset is a primitive boolean, so a response without it reads as false.
         */
        public boolean isPwd_reset() {
            return pwd_reset;
        }
    }

    /**
     * Getter-Member解析-登入 回應資料
     * @return Member解析-登入 回應資料
     */
    @Override
    public Results getData()
    {
        return result;
    }

    /**
     * 確認回應資料是否為空
     * @return 回應資料為空回傳true,反之回傳false
     */
    @Override
    public boolean isEmpty()
    {
        return super.isEmpty() || getData() == null;
    }
}
