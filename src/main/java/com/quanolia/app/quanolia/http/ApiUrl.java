/*
 * Holds the server paths as string constants, which Java makes public, static and final in an
 * interface, so any class can use them without an instance. Many repeat the literal already
 * written in an ApiService annotation. Others, such as MESSAGE_COUNT and EMPLOYER_MESSAGE_COUNT or
 * ADD_ACCOUNT and EMPLOYER_ADD_ACCOUNT, come in /newmember and /newemployer pairs that match
 * ApiService methods taking their path through @Url.
 */
package com.quanolia.app.quanolia.http;

/**
 * Editing a constant here does not change a path fixed in an ApiService annotation, because each
 * annotation holds its own copy of the literal, so a path change must be made in both places.
 * Paths starting with "/" resolve from the host root of the Retrofit base URL, whereas PAYMENT,
 * which lacks the leading slash, resolves relative to the base URL's path.
 */
public interface ApiUrl {

    //App更新地址
    String GET_VERSION_URL = "/newcommons/getVersion";

    //获取验证码
    String VERIFY_CODE = "/newcommons/newSendSms";

    //登陆接口
    String LOGIN = "/newcommons/newlogin";

    //注册
    String REGISTER = "/newcommons/newregister";

    //选择角色公用
    String SELECT_ROLE = "/newcommons/changeversion";

    //修改密码
    String CHANGE_PASSWORD = "/newcommons/editPassword";

    //多张图片上传
    String IMAGE_MULTIPLE_UPLOAD = "/newcommons/manyupload";

    //一张图片上传
    String IMAGE_UPLOAD = "/newcommons/upload";

    //普工基本信息-查询
    String USER_INFO = "/newmember/userInfo";

    //企业基本信息-查询
    String USER_ENTER_PRISE_INFO = "/newemployer/employInfo";

    //普工-兼职[根据ID获取兼职详情]
    String USER_JOB_RECRUIT_DETAILS = "/newcommons/recruit";

    //查询兼职类型
    String JOB_TYPE = "/newcommons/jobtypes";

    //普工-首页-兼职类型搜索列表
    String JOB_TYPE_LIST = "/newmember/recruitList";

    //企业-我的招聘
    String JOB_RECRUIT_LIST = "/newemployer/recruitList";

    //普工编辑基本信息
    String EDIT_USER = "/newmember/editUser";

    //企业入户编辑信息
    String CHANGE_EDIT_EMPLOYEE = "/newemployer/editUser";

    //企业端-简历
    String GET_RESUME_BY_ID = "/newemployer/seeResume";

    //企业端-作品
    String GET_WORKS_BY_ID = "/newemployer/works";

    //普工-我的简历
    String GET_RESUME = "/newmember/myResume";

    //编辑简历
    String EDIT_RESUME_TYPE = "/newmember/editResume";

    //普工-作品
    String GET_WORKS = "/newmember/works";

    //删除工作经历
    String DEL_WORKS = "/newmember/delWorkHis";

    //添加工作经历
    String ADD_WORK_HIS = "/newmember/addWorkHis";

    //添加教育
    String ADD_EDUCATION = "/newmember/addEducation";

    //删除教育
    String DEL_EDUCATION = "/newmember/delEducation";

    //添加收藏
    String ADD_COLLECT = "/newmember/addCollect";

    //删除收藏
    String DEL_COLLECT = "/newmember/delCollect";

    //收藏列表
    String COLLECT_LIST = "/newmember/collectList";

    //简历完善
    String RESUME_PERFECTION = "/newmember/jsResume";

    //申请简历简历完善
    String APPLY_JS = "/newmember/applyJS";

    //普工-添加意向
    String ADD_JOB_WANT = "/newmember/addJobWant";

    //普工-删除意向
    String DELETE_JOB_WANT = "/newmember/deleteJobWant";

    //普工-添加意向-判断简历是否有空缺
    String CHECK_ADD_JOB_WANT = "/newmember/checkAddJobWant";

    //发布兼职
    String ADD_RECRUIT = "/newemployer/addRecruit";

    //编辑兼职
    String EDIT_RECRUIT = "/newemployer/editRecruit";

    //企业端-调整普工工资
    String EDIT_JOB_WANT = "/newemployer/editJobwant";

    //签到列表-已报名
    String CLOCK_RECORD = "/newmember/signinlist";

    //企业-打卡管理
    String GET_CLOCK_MANAGEMENT = "/newemployer/dkSigninlist";

    //普工-我的兼职
    String GET_MY_JOB_LIST = "/newmember/joblist";

    //普工-今日签到
    String GET_TO_DAY_SIGN_IN = "/newmember/todaySignin";

    //普工-签到
    String ADD_SING_IN = "/newmember/addSignin";

    //企业-添加签到
    String ADD_SIGNING = "/newemployer/addSignin";

    //普工-报名数据提交
    String SING_UP_DATA = "/newmember/jobWantTJ";

    //删除消息
    String DELETE_MESSAGE = "/newmember/delMessage";

    //设置消息为已读状态
    String READ_MESSAGE = "/newmember/setMessageForRead";

    //普工性上传-认证
    String SUBMIT_AUTH_INFO = "/newmember/editIdent";

    //企业性上传-认证
    String PERSON_CERTIFICATION_INFO = "/newemployer/editIdent";

    //普工账单流水-全部
    String GET_TRANSACTION_DETAILS = "/newmember/jiaoyiList";

    //企业账单流水-全部
    String GET_CORPORATE_BILLS = "/newemployer/jiaoyiList";

    //普工校验交易密码
    String CHECK_PAY_PASSWORD = "/newmember/checkPayPassword";

    //普工[添加银行账号]
    String ADD_ACCOUNT = "/newmember/addBank";

    //普工[银行账号列表]
    String GET_WITHDRAWAL_ACCOUNT = "/newmember/bankList";

    //普工[删除银行账号]
    String DEL_BANK = "/newmember/delBank";

    //普工提现
    String WITHDRAWAL = "/newmember/tixian";

    //普工提现设置支付密码
    String WITHDRAWAL_PASSWORD = "/newmember/editPayPassword";

    //普工邀请好友
    String USER_INVITATION = "/newmember/inviteFriend";

    //普工-取消报名
    String CANCEL_JOB_WANT = "/newmember/cancelJobWant";

    //获取消息数量
    String MESSAGE_COUNT = "/newmember/xtmessageCount";

    //获消息列表
    String MESSAGE_LIST = "/newmember/messages";

    //报名总数支付详情
    String GET_BILL_INFO = "/newemployer/billInfo";

    //请求开发票
    String ADD_INVOICE = "/newemployer/addfapiao";

    //已开发票-列表
    String GET_INVOICE_HISTORY = "/newemployer/fapiaoList";

    //已开发票-查看详情
    String GET_INVOICE_DETAILS = "/newemployer/fapiaoDetail";

    //未开发票-列表
    String GET_INVOICE_MANGER_LIST = "/newemployer/billFapiaos";

    //查询公司简介
    String GET_COMPANY_PAGES = "/newcommons/getEmployerInformation";

    //普工意见反馈
    String PERSON_FEED_BACK = "/newmember/feedback";

    //企业端意见反馈
    String EMPLOYER_FEED_BACK = "/newemployer/feedback";

    //普工点评
    String ADD_EVALUATE = "/newmember/addEvaluate";

    //企业点评
    String ADD_EMPLOYER_EVALUATE = "/newemployer/addEvaluate";

    //企业邀请好友
    String EMPLOYER_INVITATION = "/newemployer/inviteFriend";

    //企业-获取消息数量
    String EMPLOYER_MESSAGE_COUNT = "/newemployer/xtmessageCount";

    //企业-获取消息列表
    String EMPLOYER_MESSAGE = "/newemployer/messages";

    //企业-消息已读
    String EMPLOYER_READ_MESSAGE = "/newemployer/setMessageForRead";

    //企业-删除消息
    String EMPLOYER_DELETE_MESSAGE = "/newemployer/delMessage";

    //企业-获取提现账号列表
    String GET_EMPLOYER_WITHDRAWAL_ACCOUNT = "/newemployer/bankList";

    //企业-提现
    String EMPLOYER_WITHDRAWAL = "/newemployer/tixian";

    //企业-校验交易密码
    String EMPLOYER_CHECK_PAY_PASSWORD = "/newemployer/checkPayPassword";

    //企业-设置提现密码
    String EMPLOYER_WITHDRAWAL_PASSWORD = "/newemployer/editPayPassword";

    //企业-[添加历史账号]
    String EMPLOYER_ADD_ACCOUNT = "/newemployer/addBank";

    //企业-[删除历史账号]
    String EMPLOYER_DEL_BANK = "/newemployer/delBank";

    //企业-签到列表-发工资
    String GET_PAYMENT_OF_WAGES = "/newemployer/signinlist2";

    //发工资
    String PAYMENT = "newemployer/fagongzi";

    //企业-工资详情
    String GET_SALARY_DETAILS = "/newemployer/jobwant";

    //企业-工资结算
    String GET_WAGE_SETTLEMENT = "/newemployer/billList";

    //企业-人员评价
    String GET_PERSONNEL_EVALUATION = "/newemployer/pjlist";

    //企业-支付
    String GET_PAY = "/newemployer/enroll";

    //企业端审核报名
    String TO_EXAMINE = "/newemployer/shenhe";

    //企业端未入驻人员
    String GET_EMPLOYMENT_MANAGEMENT = "/newemployer/NotEmployed";

    //企业端已报名管理
    String GET_ENROLLMENT_MANAGEMENT = "/newemployer/baominglist";

    //企业端兼职详情
    String JOB_RECRUIT_DETAILS = "/newemployer/recruit";

    //企业端下架发布
    String JOB_DISMOUNT_RECRUIT = "/newemployer/recruitEnd";

    //企业端删除发布
    String JOB_DEL_RECRUIT = "/newemployer/deleteRecruit";

    //企业端取消发布
    String JOB_CANCEL_RECRUIT = "/newemployer/recruitCancel";

    //企业端再次上架发布
    String JOB_ONLINE_RECRUITMENT = "/newemployer/recruitSJ";
}
