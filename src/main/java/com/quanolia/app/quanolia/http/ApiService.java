/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds an implementation
 * whose methods each return a Call typed to a bean, and the caller then executes or enqueues that
 * Call. GET requests carry data as @Query parameters. POST requests carry it as a
 * converter-serialized @Body or as @FormUrlEncoded @Field values, and image uploads send multipart
 * parts. Most methods fix their path in the annotation; those taking @Url get the path from the
 * caller, so one method can target either a /newmember or a /newemployer path of the kind listed
 * in ApiUrl.
 */
package com.quanolia.app.quanolia.http;

import com.quanolia.app.quanolia.activity.bean.ChangePassWordInfo;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.activity.bean.LoginInfo;
import com.quanolia.app.quanolia.activity.bean.MessageBean;
import com.quanolia.app.quanolia.activity.bean.RegisterInfo;
import com.quanolia.app.quanolia.activity.bean.SelectRoleInfo;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OAddAccountInfo;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.bean.OCheckPayPasswordInfo;
import com.quanolia.app.quanolia.owner.bean.OClockInBean;
import com.quanolia.app.quanolia.owner.bean.OClockInInfo;
import com.quanolia.app.quanolia.owner.bean.OClockRecordBean;
import com.quanolia.app.quanolia.owner.bean.OCompanyPagesBean;
import com.quanolia.app.quanolia.owner.bean.OEducationalInfo;
import com.quanolia.app.quanolia.owner.bean.OEvaluateInfo;
import com.quanolia.app.quanolia.owner.bean.OImproveInformationInfo;
import com.quanolia.app.quanolia.owner.bean.OInvitationBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobInfo;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;
import com.quanolia.app.quanolia.owner.bean.OResumeTypeInfo;
import com.quanolia.app.quanolia.owner.bean.OSignUpBean;
import com.quanolia.app.quanolia.owner.bean.OTransactionDetailsBean;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalAccountBean;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalPasswordInfo;
import com.quanolia.app.quanolia.owner.bean.OWorkExperienceInfo;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;
import com.quanolia.app.quanolia.owner.bean.PClockManagementBean;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PAdjustWagesInfo;
import com.quanolia.app.quanolia.property.bean.PApplyForInvoiceInfo;
import com.quanolia.app.quanolia.property.bean.PBillDetailsBean;
import com.quanolia.app.quanolia.property.bean.PCorporateBillsBean;
import com.quanolia.app.quanolia.property.bean.PEmploymentManagementBean;
import com.quanolia.app.quanolia.property.bean.PEnrollmentManagementBean;
import com.quanolia.app.quanolia.property.bean.PFeedBackInfo;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;
import com.quanolia.app.quanolia.property.bean.PImproveInformationInfo;
import com.quanolia.app.quanolia.property.bean.PInvoiceDetailsBean;
import com.quanolia.app.quanolia.property.bean.PInvoiceHistoryBean;
import com.quanolia.app.quanolia.property.bean.PInvoiceMangerBean;
import com.quanolia.app.quanolia.property.bean.PMessageListBean;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.app.quanolia.property.bean.PSalaryDetailsBean;
import com.quanolia.app.quanolia.property.bean.PWageSettlementBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;
import com.quanolia.app.quanolia.property.bean.PersonnelEvaluationBean;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    //个信接口相关--------------------------------------------------------------------

    /**
     * 获取消息数量
     */
    @GET
    Call<MessageBean> getSystemMessageCount(@Url String url);

    /**
     * 获取消息列表
     */
    @GET
    Call<PMessageListBean> getMessageList(@Url String url);

    /**
     * 消息已读
     */
    @GET
    Call<BaseBean> readMessage(@Url String url,
                               @Query("id") long id);

    /**
     * 删除消息
     */
    @GET
    Call<BaseBean> deleteMessage(@Url String url,
                                 @Query("message_id") String messageId);

    /**
     * 获取验证码
     */
    @GET("/newcommons/newSendSms")
    Call<BaseBean> getVerifyCode(@Query("mobile") String mobile,
                                 @Query("type") String type);

    /**
     * 版本更新
     */
    @GET("/newcommons/getVersion")
    Call<SyncNewVersion> getNewVersion(@Query("type") int type);

    /**
     * 登陆
     */
    @POST("/newcommons/newlogin")
    Call<LoginBean> login(@Body LoginInfo info);

    /**
     * 注册
     */
    @POST("/newcommons/newregister")
    Call<BaseBean> register(@Body RegisterInfo info);

    /**
     * 选择角色公用
     */
    @POST("/newcommons/changeversion")
    Call<LoginBean> selectRole(@Body SelectRoleInfo info);

    /**
     * 更新用户信息
     */
    @GET
    Call<LoginBean> getUserInfo(@Url String url);

    /**
     * 我的兼职
     * 普工个人中心 and 普工-兼职
     */
    @POST("/newmember/joblist")
    Call<OMyPartTimeJobBean> getMyPartTimeJobList(@Body OMyPartTimeJobInfo info);

    /**
     * 普工-兼职[根据ID获取兼职详情]
     */
    @GET("/newcommons/recruit")
    Call<PPublishPartTimeBean> getUserRecruitDetails(@Query("id") long id);

    /**
     * 企业端-兼职详情
     */
    @GET("/newemployer/recruit")
    Call<PPublishPartTimeBean> getRecruitDetails(@Query("id") long id);

    /**
     * 查询兼职类型
     */
    @GET("/newcommons/jobtypes")
    Call<JobTypeBean> getJobType(@Query("type") int type);

    /**
     * 普工-首页-兼职类型搜索列表
     */
    @GET("/newmember/recruitList")
    Call<OJobTypeBean> getJobTypeList(@Query("myorder") String myorder,
                                      @Query("pageSize") int pageSize,
                                      @Query("pageNumber") int pageNumber,
                                      @Query("search_LIKE_tag") String tag,
                                      @Query("city") String city,
                                      @Query("jobType") String jobType,
                                      @Query("area") String area,
                                      @Query("moneyType") int moneyType,
                                      @Query("cycle") int cycle,
                                      @Query("title") String title,
                                      @Query("jobStatus") String jobStatus);

    /**
     * 企业端-查询用户信息
     */
    @GET("/newemployer/employInfo")
    Call<LoginBean> getEnterpriseUserInfo();

    /**
     * 编辑用户信息
     */
    @POST("/newmember/editUser")
    Call<LoginBean> editInfo(@Body OImproveInformationInfo info);

    /**
     * 企业端编辑用户信息
     */
    @POST("/newemployer/editUser")
    Call<LoginBean> editEnterpriseInfo(@Body PImproveInformationInfo info);

    /**
     * 企业端-简历
     */
    @GET("/newemployer/seeResume")
    Call<OResumeBean> getResume(@Query("memberId") long memberId);

    /**
     * 企业端-作品
     */
    @GET("/newemployer/works")
    Call<OWorksBean> getWorks(@Query("memberId") long memberId);

    /**
     * 多张图片上传的方法
     */
    @Multipart
    @POST("/newcommons/manyupload")
    Call<ImagesUploaderResponseBean> imageMultipleUploader(@Part List<MultipartBody.Part> list);

    /**
     * 一张图片上传的方法
     */
    @Multipart
    @POST("/newcommons/upload")
    Call<ImagesUploaderResponseBean> imageUploader(@Part List<MultipartBody.Part> file);

    /**
     * 普工-我的简历
     */
    @GET("/newmember/myResume")
    Call<OResumeBean> getResume();

    /**
     * 编辑简历
     */
    @POST("/newmember/editResume")
    Call<BaseBean> editResumeType(@Body OResumeTypeInfo info);

    /**
     * 普工作品
     */
    @GET("/newmember/works")
    Call<OWorksBean> getWorks();

    /**
     * 删除工作经历
     */
    @GET("/newmember/delWorkHis")
    Call<BaseBean> delWorkHis(@Query("id") long id);

    /**
     * 添加工作经历
     */
    @POST("/newmember/addWorkHis")
    Call<BaseBean> addWorkHis(@Body OWorkExperienceInfo info);

    /**
     * 添加教育
     */
    @POST("/newmember/addEducation")
    Call<BaseBean> addEducation(@Body OEducationalInfo info);

    /**
     * 删除教育
     */
    @GET("/newmember/delEducation")
    Call<BaseBean> delEducation(@Query("id") long id);

    /**
     * 添加收藏
     */
    @GET("/newmember/addCollect")
    Call<BaseBean> addCollect(@Query("recruitId") long id);

    /**
     * 删除收藏
     */
    @GET("/newmember/delCollect")
    Call<BaseBean> delCollect(@Query("recruitId") long id);

    /**
     * 收藏列表
     */
    @GET("/newmember/collectList")
    Call<OJobTypeBean> getCollectionList();

    /**
     * 简历完善
     */
    @GET("/newmember/jsResume")
    Call<BaseBean> getResumePerfection();

    /**
     * 申请简历简历完善
     */
    @GET("/newmember/applyJS")
    Call<BaseBean> applyJS(@Query("id") long id);

    /**
     * 普工-添加意向
     */
    @GET("/newmember/addJobWant")
    Call<BaseBean> addJobWant(@Query("recruitId") long recruitId,
                              @Query("times") String times,
                              @Query("type") int type);

    /**
     * 企业端-调整普工工资
     */
    @POST("/newemployer/editJobwant")
    Call<BaseBean> editJobWant(@Body PAdjustWagesInfo info);

    /**
     * 普工-删除意向
     */
    @GET("/newmember/deleteJobWant")
    Call<BaseBean> deleteJobWant(@Query("id") long id);

    /**
     * 普工-添加意向-判断简历是否有空缺
     */
    @GET("/newmember/checkAddJobWant")
    Call<BaseBean> checkAddJobWant(@Query("recruitId") long recruitId);

    /**
     * 普工-签到
     */
    @POST("/newmember/addSignin")
    Call<OClockInBean> addSingIn(@Body OClockInInfo info);

    /**
     * 企业端获取打卡列表
     */
    @GET("/newemployer/dkSigninlist")
    Call<PClockManagementBean> getClockManagementList(@Query("recruitId") long recruitId,
                                                      @Query("time") String time,
                                                      @Query("type") String type);

    /**
     * 取消报名
     */
    @GET("/newmember/cancelJobWant")
    Call<BaseBean> cancelJobWant(@Query("id") long id);

    /**
     * 报名提交数据
     */
    @GET("/newmember/jobWantTJ")
    Call<OSignUpBean> getSingUpData(@Query("id") long id);

    /**
     * 企业端-添加签到
     */
    @FormUrlEncoded//表示当前方法体是表单方式提交
    @POST("/newemployer/addSignin")
    Call<BaseBean> addSigning(@Field("id") long id, @Field("jobWantId") long jobWantId);

    /**
     * 普工-今日签到信息
     */
    @GET("/newmember/todaySignin")
    Call<OClockInBean> getToDaySignIn(@Query("type") int type);

    /**
     * 签到列表-已报名
     */
    @GET("/newmember/signinlist")
    Call<OClockRecordBean> getClockRecordList(@Query("pageNumber") int pageNumber,
                                              @Query("pageSize") int pageSize,
                                              @Query("search_GT_status") String status,
                                              @Query("type") int type);

    /**
     * 上传普工认证
     */
    @POST("/newmember/editIdent")
    Call<BaseBean> submitAuthInfo(@Body OAuthInfo info);

    /**
     * 上传企业端个人认证
     */
    @POST("/newemployer/editIdent")
    Call<BaseBean> submitPersonCertificationInfo(@Body PPersonCertificationInfo info);

    /**
     * 普工-账单流水列表-所有
     */
    @GET("/newmember/jiaoyiList")
    Call<OTransactionDetailsBean> getTransactionDetailsList(@Query("type") String type,
                                                            @Query("pageNumber") int pageNumber,
                                                            @Query("pageSize") int pageSize);

    /**
     * 企业端-账单流水列表-所有
     */
    @GET("/newemployer/jiaoyiList")
    Call<PCorporateBillsBean> getCorporateBillsList(@Query("pageSize") int pageSize,
                                                    @Query("pageNumber") int pageNumber);

    /**
     * 普工校验交易密码
     */
    @POST
    Call<BaseBean> checkPayPassword(@Url String url, @Body OCheckPayPasswordInfo info);

    /**
     * 普工[添加历史账号]
     */
    @POST
    Call<BaseBean> addAccount(@Url String url, @Body OAddAccountInfo info);

    /**
     * 普工[删除历史账号]
     */
    @GET
    Call<BaseBean> delBank(@Url String url,
                           @Query("id") long id);

    /**
     * 普工[历史账号列表]
     */
    @GET
    Call<OWithdrawalAccountBean> getWithdrawalAccountList(@Url String url);

    /**
     * 普工提现
     */
    @FormUrlEncoded
    @POST
    Call<BaseBean> withdrawal(@Url String url,
                              @Field("bankId") long bankId,
                              @Field("money") String money);

    /**
     * 普工设置提现密码
     */
    @POST
    Call<BaseBean> withdrawalPassword(@Url String url, @Body OWithdrawalPasswordInfo info);

    /**
     * 普工邀请好友
     */
    @POST("/newmember/inviteFriend")
    Call<OInvitationBean> userInviteFriend();

    /**
     * 查询公司简介
     */
    @GET("/newcommons/getEmployerInformation")
    Call<OCompanyPagesBean> getCompanyPages(@Query("id") long id);

    /**
     * 普工意见反馈
     */
    @POST("/newmember/feedback")
    Call<BaseBean> userFeedBack(@Body PFeedBackInfo info);

    /**
     * 企业端意见反馈
     */
    @POST("/newemployer/feedback")
    Call<BaseBean> employerFeedBack(@Body PFeedBackInfo info);

    /**
     * 评价
     */
    @POST
    Call<BaseBean> addEvaluate(@Url String url, @Body OEvaluateInfo info);

    //企业端接口相关-----------------------------------------------------------------------

    /**
     * 发布兼职的方法
     */
    @POST("/newemployer/addRecruit")
    Call<BaseBean> addRecruit(@Body PPublishPartTimeInfo info);

    /**
     * 企业端-兼职列表
     */
    @GET("/newemployer/recruitList")
    Call<PHomeJobBean> getRecruitList(@Query("status") String status,
                                      @Query("pageNumber") int pageNumber,
                                      @Query("pageSize") int pageSize);

    /**
     * 企业端-编辑兼职
     */
    @POST("/newemployer/editRecruit")
    Call<BaseBean> editRecruit(@Body PPublishPartTimeInfo info);

    /**
     * 企业端-删除兼职
     */
    @GET("/newemployer/deleteRecruit")
    Call<BaseBean> delRecruit(@Query("id") String recruitId);

    /**
     * 企业端-结束兼职
     */
    @GET("/newemployer/recruitEnd")
    Call<BaseBean> dismountRecruit(@Query("id") String recruitId);

    /**
     * 企业端-取消发布兼职
     */
    @GET("/newemployer/recruitCancel")
    Call<BaseBean> cancelRecruit(@Query("id") String recruitId);

    /**
     * 企业端-再次上架发布
     */
    @GET("/newemployer/recruitSJ")
    Call<BaseBean> onlineRecruitment(@Query("id") String recruitId);

    /**
     * 企业端-已报名
     */
    @GET("/newemployer/baominglist")
    Call<PEnrollmentManagementBean> getEnrollmentManagementList(@Query("id") long id,
                                                                @Query("time") String time,
                                                                @Query("type") int type,
                                                                @Query("status") int status);

    /**
     * 企业端审核报名
     */
    @FormUrlEncoded//表示当前方法体是表单方式提交
    @POST("/newemployer/shenhe")
    Call<BaseBean> toExamine(@Field("id") long id, @Field("status") int status);

    /**
     * 企业端-未入驻
     */
    @GET("/newemployer/NotEmployed")
    Call<PEmploymentManagementBean> getEmploymentManagementList(@Query("recruitId") long recruitId,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("pageNumber") int pageNumber);

    /**
     * 企业端-签到列表-发工资
     */
    @GET("/newemployer/signinlist2")
    Call<PaymentOfWagesBean> getPaymentOfWagesList(@Query("recruitId") long recruitId,
                                                   @Query("time") String time,
                                                   @Query("type") int type);

    /**
     * 企业端-发工资
     */
    @POST("newemployer/fagongzi")
    Call<BaseBean> paymentOfWages(@Body PaymentOfWagesInfo info);

    /**
     * 企业端-工资详情
     */
    @GET("/newemployer/jobwant")
    Call<PSalaryDetailsBean> getPSalaryDetails(@Query("id") long id);

    /**
     * 企业端-工资结算
     */
    @GET("/newemployer/billList")
    Call<PWageSettlementBean> getWageSettlementList(@Query("recruitId") long recruitId,
                                                    @Query("status") int status,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageNumber") int pageNumber);

    /**
     * 企业端-人员评价
     */
    @GET("/newemployer/pjlist")
    Call<PersonnelEvaluationBean> getPersonnelEvaluationList(@Query("id") long id);

    /**
     * 企业端-支付
     */
    @GET("/newemployer/enroll")
    Call<BaseBean> pay(@Query("payType") int payType, @Query("billid") long billId);

    /**
     * 修改密码
     */
    @POST("/newcommons/editPassword")
    Call<BaseBean> changePassword(@Body ChangePassWordInfo info);

    /**
     * 企业端-报名总数支付详情
     */
    @GET("/newemployer/billInfo")
    Call<PBillDetailsBean> getBillInfo(@Query("billId") long billId);

    /**
     * 企业端请求开发票的请求
     */
    @POST("/newemployer/addfapiao")
    Call<BaseBean> addInvoice(@Body PApplyForInvoiceInfo info);

    /**
     * 企业端获取开票信息历史
     */
    @GET("/newemployer/fapiaoList")
    Call<PInvoiceHistoryBean> getInvoiceHistoryList(@Query("pageSize") int pageSize,
                                                    @Query("pageNumber") int pageNumber);

    /**
     * 企业端获取开票信息详情
     */
    @GET("/newemployer/fapiaoDetail")
    Call<PInvoiceDetailsBean> getInvoiceDetails(@Query("id") long id);

    /**
     * 企业端开票管理页面数据
     */
    @GET("/newemployer/billFapiaos")
    Call<PInvoiceMangerBean> getInvoiceMangerList();

    /**
     * 企业端邀请好友
     */
    @POST("/newemployer/inviteFriend")
    Call<OInvitationBean> employerInviteFriend();
}
