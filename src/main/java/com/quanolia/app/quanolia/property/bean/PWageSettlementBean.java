/*
 * Maps a paged response for wage settlements, with msg and code at the top and data holding
 * totalPage and the rows list. Each RowsBean is one settlement and feeds PWageSettlementAdapter,
 * which picks headcounts, amounts, jobCycle and status according to its display type. Rows
 * implement Serializable, so a single row can be passed on by itself; the outer types do not
 * implement it.
 */
package com.quanolia.app.quanolia.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业端 工资结算管理 实体类
 *
 */
public class PWageSettlementBean {


    /**
     * The envelope fields stay null or 0 until set; code and msg are carried as received and are
     * not checked here.
     */
    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int totalPage;
        /**
         * rows stays null until set, so callers must handle a missing list before handing it to an
         * adapter.
         */
        private List<RowsBean> rows;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Serializable lets a row be put into an Intent or Bundle, and since every field is a
         * primitive or a String, the whole row serializes.
         */
        public static class RowsBean implements Serializable {

            /**
             * jsNum, signNum and lynum are headcounts that the adapter shows with 人 appended;
             * signNum 0 turns the type 1 button into a refund request.
             */
            private int jsNum;
            /**
             * payMoney is shown for types 1 and 2, while totalMoney, memberSalary, servicePrice
             * and salary appear only in the type 0 section.
             */
            private double payMoney;
            private int lynum;
            private int signNum;
            private String time;
            private double totalMoney;
            private double memberSalary;
            private double serviceRate;
            private double servicePrice;
            /**
             * jobCycle is an int code that the adapter passes to AndroidUtils.getJoType to get the
             * unit shown after 元/.
             */
            private int jobCycle;
            private long recruitId;
            private long id;
            //结算状态
            private int status;
            //实际结算工价
            private double gzrealMoney;
            /**
             * salary is the base amount shown in the type 0 section, and gzrealMoney is shown as
             * the amount sent in type 2.
             */
            private double salary;

            public int getJobCycle() {
                return jobCycle;
            }

            public void setJobCycle(int jobCycle) {
                this.jobCycle = jobCycle;
            }

            public double getGzrealMoney() {
                return gzrealMoney;
            }

            public void setGzrealMoney(double gzrealMoney) {
                this.gzrealMoney = gzrealMoney;
            }

            /**
             * In type 2 the adapter reads status 2 as 待退款 and status 3 as 已完成; any other value
             * hides that label.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(long recruitId) {
                this.recruitId = recruitId;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }


            public int getJsNum() {
                return jsNum;
            }

            public void setJsNum(int jsNum) {
                this.jsNum = jsNum;
            }

            public int getSignNum() {
                return signNum;
            }

            public void setSignNum(int signNum) {
                this.signNum = signNum;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }

            public double getSalary() {
                return salary;
            }

            public double getMemberSalary() {
                return memberSalary;
            }

            public void setMemberSalary(double memberSalary) {
                this.memberSalary = memberSalary;
            }

            public void setSalary(double salary) {
                this.salary = salary;
            }

            public int getLynum() {
                return lynum;
            }

            public void setLynum(int lynum) {
                this.lynum = lynum;
            }

            public double getServicePrice() {
                return servicePrice;
            }

            public void setServicePrice(double servicePrice) {
                this.servicePrice = servicePrice;
            }


            public double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public double getServiceRate() {
                return serviceRate;
            }

            public void setServiceRate(double serviceRate) {
                this.serviceRate = serviceRate;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
