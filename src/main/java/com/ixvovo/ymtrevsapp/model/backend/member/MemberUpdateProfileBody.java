package com.ixvovo.ymtrevsapp.model.backend.member;

/**
 * 更新會員資料 Body
 */
public class MemberUpdateProfileBody extends MemberBaseBody {

    private String name;
    private String gender;
    private String tel;
    private String email;
    private String address;
    private String birthday;
    private String county;
    private String city;
    private String reedeem;

    /**
     * 建構子
     * @param name 姓名
     * @param gender 性別
     * @param tel 行動電話
     * @param email 電子信箱
     * @param address 寄件地址
     * @param birthday 生日
     * @param county 市
     * @param city 縣
     * @param reedeem 實物獎項名單
     */
    public MemberUpdateProfileBody(String name, String gender, String tel,
                                   String email, String address, String birthday,
                                   String county,String city, String reedeem) {
        // All nine arguments are Strings in field order, with county before city. The compiler
        // will not catch swapped arguments, so match the order exactly.
        this.name = name;
        this.gender = gender;
        this.tel = tel;
        this.email = email;
        this.address = address;
        this.birthday = birthday;
        this.county = county;
        this.city = city;
        this.reedeem = reedeem;
    }
}
