/*
 * Read-only model of the part-time job detail reply, shared by the detail page and the edit form.
 * DataBean holds the posting. Its job type reuses the child class from JobTypeBean's data, its
 * dates and clock times stay strings, and its place is given both as address text and as a
 * longitude and latitude pair. A nested EmployerBean carries the poster's id, picture, unitName,
 * pjnum, score and chat user name.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 兼职详情（recruit）返回，用于兼职详情页和修改兼职表单。
 */
public class PPublishPartTimeBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * jobType reuses JobTypeBean.DataBean.ChildrenBean, so a change to that class also changes
         * what this reply can hold.
         */
        private JobTypeBean.DataBean.ChildrenBean jobType;
        /**
         * beginDate, endDate, beginTime and endTime are kept as the server's strings, and nothing
         * here parses them or checks their format.
         */
        private String beginDate;
        private String endDate;
        private String beginTime;
        private String endTime;
        //报名截止日期
        private String jzDate;
        /**
         * price is a double, while jobCycle and num are ints, so any of them that the reply omits
         * reads as 0.
         */
        private double price;
        private int jobCycle;
        private int num;
        private String province;
        private String city;
        private String area;
        private String address;
        //经度
        private double pointX;
        //纬度
        private double pointY;
        private String sexType;
        //工作要求
        private String detail;
        //工作内容
        private String information;
        /**
         * The getter for isLyApply is named isIsLyApply because the is prefix is added to a field
         * name that already starts with is.
         */
        private boolean isLyApply;
        private int bmAmount;
        //0 未收藏
        private int beiyong;
        /**
         * collectId is separate from the beiyong flag above, so code that needs both has to read
         * each one.
         */
        private long collectId;
        //1 线上兼职
        private int jobStatus;
        /**
         * employer is null when the reply has no employer object, so callers must check
         * getEmployer before reading its fields.
         */
        private EmployerBean employer;

        public String getTitle() {
            return title;
        }

        public JobTypeBean.DataBean.ChildrenBean getJobType() {
            return jobType;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getJzDate() {
            return jzDate;
        }

        public double getPrice() {
            return price;
        }

        public int getJobCycle() {
            return jobCycle;
        }

        public int getNum() {
            return num;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public double getPointX() {
            return pointX;
        }

        public double getPointY() {
            return pointY;
        }

        public String getSexType() {
            return sexType;
        }

        public String getDetail() {
            return detail;
        }

        public String getInformation() {
            return information;
        }

        public boolean isIsLyApply() {
            return isLyApply;
        }

        public int getBmAmount() {
            return bmAmount;
        }

        public int getBeiyong() {
            return beiyong;
        }

        public long getCollectId() {
            return collectId;
        }

        public int getJobStatus() {
            return jobStatus;
        }

        public EmployerBean getEmployer() {
            return employer;
        }

        public static class EmployerBean {
            private long id;
            private String headpic;
            private String unitName;
            private int pjnum;
            /**
             * score is a double beside the int pjnum, and neither is range-checked here.
             */
            private double score;
            //极光 IM 用户名
            private String chatId;

            public long getId() {
                return id;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getUnitName() {
                return unitName;
            }

            public int getPjnum() {
                return pjnum;
            }

            public double getScore() {
                return score;
            }

            public String getChatId() {
                return chatId;
            }
        }
    }
}
