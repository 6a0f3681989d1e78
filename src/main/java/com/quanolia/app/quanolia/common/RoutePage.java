package com.quanolia.app.quanolia.common;

/**
 * Centralizes routing paths.
 */
public interface RoutePage {
    //app启动页
    public final static String PAGE_SPLASH = "/launch/splash";
    //引导页
    public final static String PAGE_GUIDE = "/first/guide";
    //登录
    public final static String PAGE_LOGIN = "/login/login";
    //注册
    public final static String PAGE_REGISTER = "/login/register";
    //修改密码
    public final static String PAGE_CHANGE_PASSWORD = "/login/change";
    //忘记密码
    public final static String PAGE_FORGET_PASSWORD = "/login/forget";
    //选择角色
    public final static String PAGE_SELECT_ROLE = "/select/role";
    //个人简历
    public final static String O_PAGE_EDIT_RESUME = "/owner/edit/resume";
    //个人简历 - 简历预览
    public final static String O_PAGE_RESUME_PREVIEW = "/owner/resume/preview";
    //个人简历 - 工作经历
    public final static String O_PAGE_WORK_EXPERIENCE = "/owner/work/experience";
    //个人简历 - 教育经历
    public final static String O_PAGE_EDUCATION_EXPERIENCE = "/owner/education/experience";
    //个人简历 - 自我评价
    public final static String O_SELF_EVALUATION = "/owner/self/evaluation";
    //兼职工作详情
    public final static String O_PART_TIME_JOB_DETAILS = "/owner/job/details";
    //切换身份
    public final static String PAGE_SWITCH_IDENTITY = "/switch/identity";
    //个人首页
    public final static String O_PAGE_HOME = "/owner/home";
    //求职端 完善资料页面
    public final static String O_PAGE_IMPROVE_INFORMATION = "/owner/job/information";
    //报名成功 - 选择工作类型
    public final static String O_JOB_TYPE = "/owner/job/type";
    //业主搜索界面
    public final static String O_SEARCH_JOB = "/owner/search/job";
    //搜索结果
    public final static String O_SEARCH_JOB_RESULT = "/owner/search/result";
    //个人中心 -设置
    public final static String O_PAGE_SETTING = "/owner/setting";
    //个人中心 -我的钱包
    public final static String O_MY_WALLET = "/my/wallet";
    //个人中心 -立即提现
    public final static String O_PAGE_WITHDRAWAL = "/owner/withdrawal";
    //个人中心 -提现账户
    public final static String O_PAGE_WITHDRAWAL_ACCOUNT = "/withdrawal/account";
    //个人中心 -设置提现密码
    public final static String O_PAGE_WITHDRAWAL_PASSWORD = "/withdrawal/password";
    //业主 -添加提现账户
    public final static String O_PAGE_ADD_ACCOUNT = "/add/account";
    //个人中心 -我的兼职
    public final static String O_MY_PART_TIME_JOB = "/my/job";
    //个人中心 -我的邀约
    public final static String O_PAGE_INVITATION = "/my/invitation";
    //个人中心 -我的评价
    public final static String O_PAGE_EVALUATE = "/my/evaluate";
    //个人中心 -我的打卡
    public final static String O_CLOCK_LIST = "/owner/clock/list";
    //个人中心 -打卡 - 签到
    public final static String O_CLOCK_IN = "/owner/clock/in";
    //个人中心 -打卡- 打卡记录
    public final static String O_CLOCK_RECORD = "/owner/clock/record";
    //个人中心 -我的收藏夹
    public final static String O_MY_COLLECTION = "/owner/my/collection";
    //带有H5网页的界面
    public final static String H5 = "/web/h5";
    //企业信息详情
    public final static String O_COMPANY_PAGES = "/company/pages";
    //个人 -选择区域
    public final static String O_PAGE_CHOSE_CITY = "/owner/job/city";
    //个人 -实名认证
    public final static String O_PAGE_AUTH = "/owner/auth";
    //个人 -交易明细
    public final static String O_PAGE_TRANSACTION_DETAILS = "/transaction/details";
    //个人 -报名成功界面
    public final static String O_PAGE_SIGN_UP = "/sign/up";

    //企业信息认证界面
    public final static String P_PAGE_ENTERPRISE_CERTIFICATION = "/enterprise/certification";
    //个人信息认证
    public final static String P_PAGE_PERSON_CERTIFICATION = "/enterprise/person/certification";
    //选择企业区域
    public final static String P_PAGE_CHOSE_EMPLOYER_AREA = "/enterprise/area";
    //企业端 完善企业信息
    public final static String P_PAGE_IMPROVE_INFORMATION = "/enterprise/job/information";
    //企业端 首页个人中心
    public final static String P_PAGE_HOME = "/enterprise/home";
    //企业端 意见反馈
    public final static String P_PAGE_FEED_BACK = "/enterprise/feed/back";
    //企业端 信息列表界面
    public final static String P_PAGE_MESSAGE_LIST = "/message/list";
    //企业端 在线发布兼职
    public final static String P_PAGE_RELEASE_ON_LINE = "/release/on/line";
    //企业端 兼职详情
    public final static String P_PAGE_JOB_DETAILS = "/job/details";
    //企业端 修改兼职
    public final static String P_PAGE_MODIFY_PART_TIME = "/modify/part/time";
    //企业端 个人评价
    public final static String P_PAGE_PERSON_EVALUATION = "/person/evaluation";
    //企业端 兼职管理
    public final static String P_PAGE_PART_TIME_MANAGER = "/job/manager";
    //企业端 录用管理
    public final static String P_PAGE_EMPLOYMENT_MANAGEMENT = "/employment/management";
    //企业端 报名管理
    public final static String P_PAGE_ENROLLMENT_MANAGEMENT = "/job/enrollment/management";
    //企业端 工资结算
    public final static String P_PAGE_WAGE_SETTLEMENT = "/wage/settlement";
    //企业端  打卡管理
    public final static String P_PAGE_PART_CLOCK_MANAGEMENT = "/clock/management";
    //企业端 手动调整薪资
    public final static String P_PAGE_ADJUST_WAGES = "/adjust/wages";
    //企业端 企业账单
    public final static String P_PAGE_CORPORATE_BILL = "/corporate/bill";
    //企业端 工资支付
    public final static String P_PAGE_PAYMENT_OF_WAGES = "/payment/of/wages";
    //企业端  账单详情
    public final static String P_PAGE_BILL_DETAILS = "/bill/details";
    //企业端  薪酬发放
    public final static String P_PAGE_SALARY_PAYMENT = "/salary/payment";
    //企业端  薪酬详情
    public final static String P_PAGE_SALARY_DETAILS = "/salary/details";
    //企业端  发票管理
    public final static String P_PAGE_INVOICE_MANAGE = "/invoice/manage";
    //企业端  申请发票
    public final static String P_PAGE_APPLY_FOR_INVOICE = "/apply/invoice";
    //企业端  开票历史
    public final static String P_PAGE_INVOICE_HISTORY = "/invoice/history";
    //企业端  发票详情
    public final static String P_PAGE_INVOICE_DETAILS = "/invoice/details";

    //聊天界面
    public final static String CHAT = "/im/chat";
    //点击图片
    public final static String IM_BROWSER_VIEW_PAGE = "/browser/img";
    //退出登录
    public final static String LOG_OUT = "/log/out";


}
