/*
 * Detail response for one sign-up, covering its descriptive strings, a list of item strings and
 * its questions as SignUpRequision entries. isEmpty also treats a null payload as empty, so a
 * false answer means getData returns a non-null Results. Only the picture and the question list
 * are null-guarded; the other getters return their raw values.
 */
package com.ixvovo.ymtrevsapp.model.backend.signup;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SignUpResponse extends BaseResponse<SignUpResponse.Results> {

    public class Results {
        private String signup_seq;
        private String signup_title;
        private String signup_description;
        private String signup_icon;
        private String signup_address;
        private String signup_gmap;
        private String signup_pic;
        private String signup_warning;
        private List<String> signup_items;
        private List<SignUpRequision> signup_requision;
        /**
         * signup_status has no getter in this class.
         */
        private String signup_status;

        public String getSignup_title() {
            return signup_title;
        }

        public String getSignup_icon() {
            return signup_icon;
        }

        public String getSignup_seq() {
            return signup_seq;
        }

        public String getSignup_address() {
            return signup_address;
        }

        public String getSignup_warning(){return signup_warning;}

        public String getSignup_description() {
            return signup_description;
        }

        public String getSignup_gmap() {return signup_gmap;}

        /**
         * A null picture becomes an empty string.
         */
        public String getSignup_pic(){return signup_pic == null ? "" : signup_pic;}

        /**
         * Returned as is, so this is null when no items were given, unlike getSignUpRequision.
         */
        public List<String> getSignupItems() {
            return signup_items;
        }

        /**
         * A missing list yields a new empty list on each call; adding to it does not reach the
         * response.
         */
        public List<SignUpRequision> getSignUpRequision() {
            return signup_requision == null ? new ArrayList<>() : signup_requision;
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
