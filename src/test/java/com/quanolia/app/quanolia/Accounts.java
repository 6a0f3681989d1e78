package com.quanolia.app.quanolia;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.activity.bean.LoginInfo;
import com.quanolia.app.quanolia.activity.bean.RegisterInfo;
import com.quanolia.app.quanolia.activity.bean.SelectRoleInfo;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OImproveInformationInfo;
import com.quanolia.app.quanolia.property.bean.PImproveInformationInfo;
import com.quanolia.host.Host;

import java.io.IOException;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * Test setup: an account made on the backend replacement through the app's own ApiService, and
 * stored on the device as the login screens store it, so a test can start the app logged in.
 */
public final class Accounts {

    public static final String PASSWORD = "123456";
    public static final int EMPLOYER = 1;
    public static final int JOB_SEEKER = 2;

    private Accounts() {
    }

    public static ApiService api() {
        Host.backend();
        return ApiManager.getInstance().createApi(ApiService.class);
    }

    /** Registers the phone (if new) with {@link #PASSWORD}. */
    public static void register(String phone) throws IOException {
        api().getVerifyCode(phone, "REG").execute();
        api().register(new RegisterInfo(phone, PASSWORD, Host.backend().lastSmsCode(phone), "test", 1)).execute();
    }

    /**
     * Registers, logs in and picks the role; with a profile, fills it in as the profile form
     * would. The device then holds the login, as after the login screen.
     */
    public static LoginBean.DataBean signIn(String phone, int userType, boolean withProfile) throws IOException {
        Host.quiet();
        register(phone);
        api().login(new LoginInfo(phone, PASSWORD, "", "test", 1)).execute();
        LoginBean.DataBean data = api().selectRole(new SelectRoleInfo(userType, phone)).execute().body().getData();
        save(data);
        if (withProfile) {
            if (userType == EMPLOYER) {
                PImproveInformationInfo info = new PImproveInformationInfo();
                info.setEmail(phone + "@qq.com");
                info.setUnitName("测试企业" + phone.substring(7));
                info.setInformation("企业简介");
                info.setLinkMan("张三");
                info.setLinkMobile(phone);
                info.setMobile(phone);
                data = api().editEnterpriseInfo(info).execute().body().getData();
            } else {
                OImproveInformationInfo info = new OImproveInformationInfo();
                info.setEmail(phone + "@qq.com");
                info.setName("李四");
                info.setSex("男");
                info.setMobile(phone);
                data = api().editInfo(info).execute().body().getData();
            }
            save(data);
        }
        final boolean[] done = {false};
        JMessageClient.login(data.getChatId(), data.getChatPassword(), new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                done[0] = true;
            }
        });
        Host.waitFor(() -> done[0]);
        return data;
    }

    private static void save(LoginBean.DataBean data) {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.setMasterPhone(data.getMobile());
        prefs.setIsLogin(true);
        prefs.setFirstBoot(false);
        if (data.getUserType() == EMPLOYER) {
            prefs.saveEnterpriseInfo(data);
        } else {
            prefs.saveUserInfo(data);
        }
    }
}
