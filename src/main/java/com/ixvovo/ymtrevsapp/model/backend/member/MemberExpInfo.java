package com.ixvovo.ymtrevsapp.model.backend.member;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

/**
 * Member解析-等級明細 Body
 */
public class MemberExpInfo extends BaseResponse<MemberExpInfo.Results> {

    /**
     * 回應資料
     */
    public class Results
    {
        /**
         * 問候語
         */
        private String greetings;

        /**
         * LV會員等級
         */
        private String level;

        /**
         * EXP 經驗值
         */
        private Exp exp;

        /**
         * 可用紅利點數
         */
        private String points;

        /**
         * 代金券數量
         */
        private String tickets;

        /**
         * 未讀通知數量
         */
        private String noRead;

        /**
         * 圖片連結
         */
        private String imgUrl;

        /**
         * Getter-問候語
         * @return - 問候語
         */
        public String getGreetings()
        {
            return greetings;
        }

        /**
         * Setter-問候語
         * @param greetings - 問候語
         */
        public void setGreetings(String greetings)
        {
            this.greetings = greetings;
        }

        /**
         * Getter-LV會員等級
         * @return - LV會員等級
         */
        public String getLevel()
        {
            return level;
        }

        /**
         * Setter-LV會員等級
         * @param level - LV會員等級
         */
        public void setLevel(String level)
        {
            this.level = level;
        }

        /**
         * Getter-EXP 經驗值
         * @return - EXP 經驗值
         */
        public Exp getExp()
        {
            return exp;
        }

        /**
         * Setter-EXP 經驗值
         * @param exp - EXP 經驗值
         */
        public void setExp(Exp exp)
        {
            this.exp = exp;
        }

        /**
         * Getter-可用紅利點數
         * @return - 可用紅利點數
         */
        public String getPoints()
        {
            // Only points falls back to an empty string when missing; the other getters here
            // return null as stored, so callers must check them.
            return (points != null ? points : "");
        }

        /**
         * Setter-可用紅利點數
         * @param points - 可用紅利點數
         */
        public void setPoints(String points)
        {
            this.points = points;
        }

        /**
         * Getter-代金券數量
         * @return - 代金券數量
         */
        public String getTickets()
        {
            return tickets;
        }

        /**
         * Setter-代金券數量
         * @param tickets - 代金券數量
         */
        public void setTickets(String tickets)
        {
            this.tickets = tickets;
        }

        /**
         * Getter-未讀通知數量
         * @return - 未讀通知數量
         */
        public String getNoReadMsg()
        {
            return noRead;
        }

        /**
         * Setter-未讀通知數量
         * @param noRead - 未讀通知數量
         */
        public void setNoRead(String noRead)
        {
            this.noRead = noRead;
        }

        /**
         * Getter-圖片連結
         * @return 圖片連結
         */
        public String getImgUrl()
        {
            return imgUrl;
        }
    }

    /**
     * EXP 經驗值
     */
    public class Exp
    {
        /**
         * These are boxed Integers and stay null when the response leaves them out; unboxing a
         * null into an int throws NullPointerException, so check before doing arithmetic.
         */
        private Integer now;
        private Integer upper;

        public Integer getUpper() {
            return upper;
        }

        public void setUpper(Integer upper) {
            this.upper = upper;
        }

        public Integer getNow() {
            return now;
        }

        public void setNow(Integer now) {
            this.now = now;
        }
    }

    /**
     * Getter-Member解析-等級明細 回應資料
     * @return Member解析-等級明細 回應資料
     */
    @Override
    public Results getData()
    {
        // Returns the inherited result field as is, with no null fallback.
        return result;
    }

    /**
     * 確認回應資料是否為空
     * @return 回應資料為空回傳true,反之回傳false
     */
    @Override
    public boolean isEmpty()
    {
        // Counts as empty when the base check says so or when no Results object is present; test
        // this before reading getData().
        return super.isEmpty() || getData() == null;
    }
}
