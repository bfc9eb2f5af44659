/*
 * Confirmation response whose payload gives confirm text, transfer details, the submitted answers
 * as SignUp_Requision entries, a token and a plate. isEmpty also treats a null payload as empty,
 * so a false answer means getData is non-null. Most getters turn null into an empty string or
 * list, while confirm_text and transfer_description come back raw.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SignUpConfirmResponse extends BaseResponse<SignUpConfirmResponse.Results> {

    public class Results {
        private String confirm_text;
        private String transfer_date;
        private String transfer_description;
        private List<SignUp_Requision> signup_requision;
        private String user_tokenid;
        private String plate;

        public String getConfirm_text() {
            return confirm_text;
        }

        /**
         * Swaps every capital T for a space, so a date and time joined by T come back separated by
         * a space; a null date gives an empty string.
         */
        public String getTransfer_date() {
            return transfer_date != null ? transfer_date.replace("T", " ") : "";
        }

        public String getTransfer_description() {
            return transfer_description;
        }

        /**
         * A missing list yields a new empty list that is not stored, so adding to it does not
         * change the response.
         */
        public List<SignUp_Requision> getSignUpRequision() {
            return signup_requision == null ? new ArrayList<>() : signup_requision;
        }

        /**
         * The access token is read from user_tokenid; null becomes an empty string.
         */
        public String getAccess_token() {
            return user_tokenid == null ? "" : user_tokenid;
        }

        public String getPlate() {
            return plate == null? "": plate;
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }

    @Override
    public Results getData() {
        return result;
    }

}
