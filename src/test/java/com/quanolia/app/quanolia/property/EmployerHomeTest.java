/*
 * Robolectric tests of the employer's home screen, the my page, and the enterprise profile form,
 * which is first reached from role selection and later edited from the my page. Most tests start
 * from Employer.home, which names the enterprise 测试企业 followed by the last four digits of the
 * phone. The role-selection test instead registers an account and goes through the login screen
 * itself. Assertions check both what the screens show and what they stored in PreferenceUtils.
 */
package com.quanolia.app.quanolia.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.LoginActivity;
import com.quanolia.app.quanolia.activity.SelectRoleActivity;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.property.activity.PImproveInformationActivity;
import com.quanolia.app.quanolia.property.activity.PMainActivity;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.JMessageClient;

/** The employer's home and my page, and the enterprise profile. */
@RunWith(RobolectricTestRunner.class)
public class EmployerHomeTest {

    @Test
    public void homeSwitchesItsFourTabsAndMyPageShowsTheCertifications() throws Exception {
        PMainActivity home = Employer.home("13950000001", true, false);
        ViewPager vp = home.findViewById(R.id.vp);
        // The view pager's indexes are job 1, community 2, my 3.
        Employer.tap(home, R.id.tv_tab_job);
        assertEquals(1, vp.getCurrentItem());
        Employer.tap(home, R.id.cl_community);
        assertEquals(2, vp.getCurrentItem());
        Employer.tap(home, R.id.tv_tab_my);
        assertEquals(3, vp.getCurrentItem());
        // The name is 测试企业 plus "13950000001".substring(7), which is 测试企业0001.
        assertEquals("测试企业0001", Employer.text(home, R.id.tv_name));
        assertEquals("已认证", ((SuperTextView) home.findViewById(R.id.st_person_certification)).getRightString());
        assertEquals("未认证", ((SuperTextView) home.findViewById(R.id.st_enterprise_certification)).getRightString());
        // With only the person in charge certified, the header badge reads 负责人认证; it reads 企业已认证
        // once the enterprise passes.
        assertEquals("负责人认证", Employer.text(home, R.id.tv_enterprise_certification));

        // the enterprise certification passes; the badge says so when the page comes back
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("测试企业0001", "王五",
                "91330100MA2AAAAA1X", "黄龙路1号", "http://a/yyzz.jpg", "", "浙江省", "杭州市", "西湖区")).execute();
        Host.backend().review(PreferenceUtils.getInstance().getUserId(), true);
        // The my page refreshes its badges on resume, so a pause and resume is needed after the
        // review.
        Employer.comeBack(home);
        assertEquals("已认证", ((SuperTextView) home.findViewById(R.id.st_enterprise_certification)).getRightString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_person_certification).getVisibility());
        assertEquals("企业已认证", Employer.text(home, R.id.tv_enterprise_certification));
    }

    @Test
    public void firstProfileFromRoleSelectionLogsIntoChatAndOpensTheHome() throws Exception {
        Accounts.register("13950000002");
        // Setting these two flags skips the first-boot and agreement steps, so the launch ends at
        // the login screen.
        PreferenceUtils.getInstance().setFirstBoot(false);
        PreferenceUtils.getInstance().setIsAgreement(true);
        Employer.grantPermissions();
        Host.launch();
        Host.idle(1100);
        Activity login = Host.next();
        assertTrue(login instanceof LoginActivity);
        Employer.type(login, R.id.et_phone, "13950000002");
        Employer.type(login, R.id.et_pwd, Accounts.PASSWORD);
        Employer.tap(login, R.id.btn_login);
        // Login is finished once the stored login flag turns true, and by then the role screen has
        // been opened.
        Host.waitFor(() -> PreferenceUtils.getInstance().getIsLogin());
        Activity role = Host.next();
        assertTrue(role instanceof SelectRoleActivity);
        // Choosing to recruit opens the enterprise profile form.
        Employer.tap(role, R.id.bt_recruit);
        Host.settle();
        Activity form = Host.next();
        assertTrue(form instanceof PImproveInformationActivity);

        fill(form, "甲企业", "张三", "13950000002", "a@qq.com", "做兼职");
        Employer.pickPhoto(form, form.findViewById(R.id.iv_avatar));
        // Picking the avatar leads to a crop request. Answering it with an empty RESULT_OK intent
        // lets the form continue with the picked file.
        Intent crop = Employer.startedForResult(form);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Employer.confirm(form);
        // A change in the stored unit name is the sign that the profile was saved.
        Host.waitFor(() -> "甲企业".equals(PreferenceUtils.getInstance().getUnitName()));
        Activity home = Host.next();
        assertTrue(String.valueOf(home), home instanceof PMainActivity);
        // The chat account's nickname becomes the enterprise name, and the stored role name is
        // property.
        assertEquals("甲企业", JMessageClient.getMyInfo().getNickname());
        assertEquals("property a@qq.com", PreferenceUtils.getInstance().getRoleName() + " " + PreferenceUtils.getInstance().getEmail());
        assertTrue(PreferenceUtils.getInstance().getAvatarUrl().startsWith("http"));
    }

    @Test
    public void profileEditedFromMyPageIsSavedAndTheFormCloses() throws Exception {
        PMainActivity home = Employer.home("13950000003", false, false);
        Employer.tap(home, R.id.tv_tab_my);
        // The head image on the my page opens the profile form, prefilled with the current
        // enterprise name.
        Employer.tap(home, R.id.iv_head);
        Activity form = Host.next();
        assertEquals("测试企业0003", Employer.text(form, R.id.et_enterprise_name));
        Employer.type(form, R.id.et_enterprise_name, "乙企业");
        Employer.confirm(form);
        // Saving closes the form and shows the toast 提交成功.
        Host.waitFor(form::isFinishing);
        assertEquals("提交成功", Employer.toast());
        assertEquals("乙企业", PreferenceUtils.getInstance().getUnitName());
    }

    @Test
    public void profileFormAsksForEachFieldInTurn() throws Exception {
        PMainActivity home = Employer.home("13950000004", false, false);
        Employer.tap(home, R.id.tv_tab_my);
        Employer.tap(home, R.id.iv_head);
        Activity form = Host.next();
        // Each case breaks one field, in the order the form checks them, and ends with the toast
        // it expects. For example, the phone has only 10 digits and the email lacks .com.
        String[][] cases = {
                {"", "张三", "13950000004", "a@qq.com", "简介", "请输入企业名称"},
                {"丙", "", "13950000004", "a@qq.com", "简介", "请输入联系人"},
                {"丙", "张三", "1395000000", "a@qq.com", "简介", "请输入正确的手机号码"},
                {"丙", "张三", "13950000004", "", "简介", "请输入邮箱地址"},
                {"丙", "张三", "13950000004", "a@qq", "简介", "邮箱格式不正确"},
                {"丙", "张三", "13950000004", "a@qq.com", "", "请输入企业简介信息"},
        };
        // fill overwrites all five fields every time, so the field broken in one case does not
        // carry into the next.
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3], c[4]);
            Employer.confirm(form);
            assertEquals(c[5], Employer.toast());
        }
        // No case was saved, so the name is still the one Employer.home gave it.
        assertEquals("测试企业0004", PreferenceUtils.getInstance().getUnitName());
    }

    /**
     * Writes all five profile fields, including empty strings, which is how a case blanks a field.
     */
    private static void fill(Activity form, String name, String contact, String phone, String email, String profile) {
        Employer.type(form, R.id.et_enterprise_name, name);
        Employer.type(form, R.id.et_contacts, contact);
        Employer.type(form, R.id.et_contact_number, phone);
        Employer.type(form, R.id.et_email, email);
        Employer.type(form, R.id.et_company_profile, profile);
    }
}
