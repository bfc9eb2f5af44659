/*
 * Parses member profile data: Results holds the profile fields, and BaseResponse exposes them
 * through the result field. Most Results getters turn a null string into "" so screens can show or
 * compare values without null checks, while setters store values as given. County, city, birthday
 * and reedeemeditable have getters but no setters. The outer getAccount and getName read straight
 * through result, so callers should check isEmpty first; it is true when the base check fails or
 * no Results was parsed. Display text for gender comes from Util and needs an Android Context.
 */
package com.ixvovo.ymtrevsapp.model.backend.member;

import android.content.Context;

import com.ixvovo.ymtrevsapp.model.BaseResponse;
import com.ixvovo.ymtrevsapp.utils.Util;

/**
 * Member解析-會員資料 Body
 */
public class MemberInfo extends BaseResponse<MemberInfo.Results> {

    /**
     * 回應資料
     */
    public class Results
    {
        /**
         * 顯示號碼（電子郵件/行動電話）
         */
        private String account;

        /**
         * 姓名
         */
        private String name;

        /**
         * 性別 Male Female
         */
        private String gender;

        /**
         * 電話
         */
        private String tel;

        /**
         * 電子郵件
         */
        private String email;

        /**
         * 地址
         */
        private String address;

        /**
         * 生日
         */
        private String birthday;

        /**
         * 市
         */
        private String county;

        /**
         * 縣
         */
        private String city;

        /**
         * 兌換獎項名單（enum:true=有兌換,false=無兌換）
         */
        private String reedeem;

        /**
         * 是否可編輯兌換名單
         */
        private Boolean reedeemeditable;

        /**
         * 寫入時間
         */
        private String writetime;

        /**
         * Getter-生日
         * @return 生日
         */
        public String getBirthday()
        {
            // An absent birthday yields "" rather than null, so string operations on the returned
            // value need no null check.
            return (birthday != null ? birthday : "");
        }

        /**
         * Returns county, or "" when null; with no setter in this class, the value comes from the
         * parsed response.
         */
        public String getCounty()
        {
            return (county != null ? county : "");
        }

        public String getCity()
        {
            return (city != null ? city : "");
        }

        /**
         * Getter-顯示號碼（電子郵件/行動電話）
         * @return - 顯示號碼（電子郵件/行動電話）
         */
        public String getAccount()
        {
            return (account != null ? account : "");
        }

        /**
         * Setter-顯示號碼（電子郵件/行動電話）
         * @param account - 顯示號碼（電子郵件/行動電話）
         */
        public void setAccount(String account)
        {
            this.account = account;
        }

        /**
         * Getter-姓名
         * @return - 姓名
         */
        public String getName()
        {
            return (name != null ? name : "");
        }

        /**
         * Setter-姓名
         * @param name - 姓名
         */
        public void setName(String name)
        {
            this.name = name;
        }

        /**
         * Getter-性別
         * @return - 性別
         */
        public String getGender()
        {
            // Returns the raw gender code as received, or "" when it is missing; use getGenderName
            // when text for display is needed.
            return (gender != null ? gender : "");
        }

        /**
         * Getter-性別名稱
         * @return - 性別名稱
         */
        public String getGenderName(Context context)
        {
            // Passes the raw field, which may be null, to Util.getGenderFromAbbr rather than the
            // "" that getGender would give; what a null produces depends on that method.
            return Util.getGenderFromAbbr(context, gender);
        }

        /**
         * Setter-性別
         * @param gender - 性別
         */
        public void setGender(String gender)
        {
            this.gender = gender;
        }

        /**
         * Getter-電話
         * @return - 電話
         */
        public String getTel()
        {
            return (tel != null ? tel : "");
        }

        /**
         * Setter-電話
         * @param tel - 電話
         */
        public void setTel(String tel)
        {
            this.tel = tel;
        }

        /**
         * Getter-電子郵件
         * @return - 電子郵件
         */
        public String getEmail()
        {
            return (email != null ? email : "");
        }

        /**
         * Setter-電子郵件
         * @param email - 電子郵件
         */
        public void setEmail(String email)
        {
            this.email = email;
        }

        /**
         * Getter-地址
         * @return - 地址
         */
        public String getAddress()
        {
            return (address != null ? address : "");
        }

        /**
         * Setter-地址
         * @param address - 地址
         */
        public void setAddress(String address)
        {
            this.address = address;
        }

        /**
         * Getter-兌換獎項名單
         * @return - 兌換獎項名單
         */
        public String getReedeem()
        {
            // Returns the redeem flag as text, "" if absent, so callers compare strings such as
            // "true" rather than reading a boolean.
            return (reedeem != null ? reedeem : "");
        }

        /**
         * Setter-兌換獎項名單
         * @param reedeem - 兌換獎項名單
         */
        public void setReedeem(String reedeem)
        {
            this.reedeem = reedeem;
        }

        /**
         * Getter-寫入時間
         * @return - 寫入時間
         */
        public String getWritetime()
        {
            return (writetime != null ? writetime : "");
        }

        /**
         * Setter-寫入時間
         * @param writetime - 寫入時間
         */
        public void setWritetime(String writetime)
        {
            this.writetime = writetime;
        }

        /**
         * 是否可編輯兌換名單
         * @return 是否可編輯兌換名單
         */
        public boolean getReedeemeditable()
        {
            // Unboxes the Boolean field, so it needs the value to be present in the response; a
            // null field raises NullPointerException here instead of returning false.
            return reedeemeditable;
        }
    }

    /**
     * Getter-Member解析-會員資料 回應資料
     * @return Member解析-會員資料 回應資料
     */
    @Override
    public Results getData()
    {
        // Returns the parsed Results as is, which may be null; check isEmpty before reading its
        // fields.
        return result;
    }

    /**
     * Getter-顯示號碼（電子郵件/行動電話）
     * @return - 顯示號碼（電子郵件/行動電話）
     */
    public String getAccount()
    {
        // Reads through result directly, so this throws NullPointerException when result is null;
        // the "" fallback only covers a missing account inside a present result.
        return result.getAccount();
    }

    /**
     * Getter-姓名
     * @return - 姓名
     */
    public String getName()
    {
        return result.getName();
    }

    /**
     * 確認回應資料是否為空
     * @return 回應資料為空回傳true,反之回傳false
     */
    @Override
    public boolean isEmpty()
    {
        // The || stops at the first true, so getData is only consulted when the base check passes;
        // either failing marks the response empty.
        return super.isEmpty() || getData() == null;
    }
}
