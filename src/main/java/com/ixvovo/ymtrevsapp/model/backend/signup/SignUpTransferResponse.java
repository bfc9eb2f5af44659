/*
 * Transfer response whose payload carries a description, an end date, a token and a plate, with
 * the same null-payload rule for isEmpty.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class SignUpTransferResponse extends BaseResponse<SignUpTransferResponse.Results>{
    public class Results {
        private String transfer_description;
        private String transfer_edate;
        private String user_tokenid;
        private String plate;

        public String getTransfer_description() {
            return transfer_description;
        }

        /**
         * Swaps every capital T for a space, so a date and time joined by T come back separated by
         * a space.
         */
        public String getTransfer_edate() {
            return transfer_edate.replace("T" , " ");
        }

        /**
         * Reads user_tokenid and replaces each occurrence of the text null with one space, so a
         * value of exactly null becomes a single space.
         */
        public String getAccess_token() {
            return user_tokenid.replace("null" , " ");
        }

        /**
         * A null plate becomes an empty string.
         */
        public String getPlate() {
            return plate == null? "" : plate;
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
