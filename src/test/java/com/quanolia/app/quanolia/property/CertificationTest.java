/*
 * Robolectric tests that walk an employer through certifying the person in charge and then the
 * enterprise, both on the forms and at the publish tab's gate. Each test uses its own phone number
 * and starts from Employer.home, certified only as far as that test needs. Steps the test is not
 * about go through Accounts.api() and Host.backend().review instead of the screens, so each test
 * drives only the screens it checks. After a review, or after a form closes, Employer.comeBack
 * pauses and resumes the home screen, and only then are the my-page badges read.
 */
package com.quanolia.app.quanolia.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.property.activity.PEnterpriseCertificationActivity;
import com.quanolia.app.quanolia.property.activity.PMainActivity;
import com.quanolia.app.quanolia.property.activity.PPersonCertificationActivity;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.host.Host;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/** Certifying the person in charge and the enterprise, and the publish tab's gate. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void personInChargeIsSubmittedWithBothIdPhotosAndWaitsForReview() throws Exception {
        // Nothing is certified yet, so the my page offers the person-in-charge form and shows no
        // badge but the one being tested.
        PMainActivity home = Employer.home("13950000011", false, false);
        Employer.tap(home, R.id.tv_tab_my);
        Employer.tap(home, R.id.st_person_certification);
        // Host.next() gives the form that the tap opened, and settling lets it finish starting
        // before any field is typed into.
        Activity form = Host.next();
        Host.settle();
        Employer.type(form, R.id.et_name, "王五");
        Employer.type(form, R.id.et_id_card, "110101199001011234");
        // Both sides of the ID card are picked, because the validation test shows that one side
        // alone is refused with 请上传身份证正反面.
        Employer.pickPhoto(form, form.findViewById(R.id.iv_auth_idcard_positive));
        Employer.pickPhoto(form, form.findViewById(R.id.iv_auth_idcard_back));
        Employer.confirm(form);
        // A successful submit closes the form, so the test waits for isFinishing to know that the
        // upload and the submission went through.
        Host.waitFor(form::isFinishing);

        // The badge is read only after a pause and resume, as happens when the form on top closes.
        Employer.comeBack(home);
        assertEquals("审核中", right(home, R.id.st_person_certification));
        // The form also stores the name and both photo URLs locally; the URLs start with http
        // rather than being the local file paths that were picked.
        assertEquals("王五", PreferenceUtils.getInstance().getLegalPerson());
        assertTrue(PreferenceUtils.getInstance().getZmPic().startsWith("http"));
        assertTrue(PreferenceUtils.getInstance().getFmPic().startsWith("http"));
        // Approving by user id moves the badge from 审核中 to 已认证, but only once the page is resumed
        // again.
        Host.backend().review(PreferenceUtils.getInstance().getUserId(), true);
        Employer.comeBack(home);
        assertEquals("已认证", right(home, R.id.st_person_certification));
    }

    @Test
    public void enterpriseIsSubmittedWithItsRegionAndLicenceAndWaitsForReview() throws Exception {
        // The person in charge is certified up front, because the validation test shows the
        // enterprise form is refused until that is done.
        PMainActivity home = Employer.home("13950000012", true, false);
        Employer.tap(home, R.id.tv_tab_my);
        Employer.tap(home, R.id.st_enterprise_certification);
        Activity form = Host.next();
        Host.settle();
        Employer.type(form, R.id.et_enterprise_name, "东莞测试企业");
        Employer.type(form, R.id.et_legal_representative, "王五");
        Employer.type(form, R.id.et_social_credit_code, "91441900MA2AAAAA1X");
        // 广东省 - 东莞市, a city without districts
        Employer.tap(form, R.id.st_location);
        // Each index picks one picker level: province 3, city 3, district 0. The center text joins
        // the levels with dashes, and 东莞市 has no district, so the text ends in an empty part:
        // 广东省-东莞市-.
        Employer.pick(3, 3, 0);
        assertEquals("广东省-东莞市-", ((SuperTextView) form.findViewById(R.id.st_location)).getCenterString());
        // and the city before it still gets its own districts: 广东省 - 佛山市 - 南海区
        Employer.tap(form, R.id.st_location);
        // Picking 3, 2, 1 afterwards shows that a city with districts still gets its district
        // level after one without, so the district list is chosen per city.
        Employer.pick(3, 2, 1);
        assertEquals("广东省-佛山市-南海区", ((SuperTextView) form.findViewById(R.id.st_location)).getCenterString());
        // The location is set back to 东莞市, so the enterprise is submitted without a district.
        Employer.tap(form, R.id.st_location);
        Employer.pick(3, 3, 0);
        Employer.type(form, R.id.et_detailed_address, "松山湖大道1号");
        Employer.pickPhoto(form, form.findViewById(R.id.iv_business_license));
        Employer.confirm(form);
        Host.waitFor(form::isFinishing);

        Employer.comeBack(home);
        assertEquals("审核中", right(home, R.id.st_enterprise_certification));
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        // The area is empty, so the joined string has two spaces between 东莞市 and 松山湖大道1号.
        assertEquals("东莞测试企业 王五 广东省 东莞市  松山湖大道1号", prefs.getUnitName() + " " + prefs.getUnitFr() + " "
                + prefs.getProvince() + " " + prefs.getCity() + " " + prefs.getArea() + " " + prefs.getAddress());
        assertTrue(prefs.getBusinessLicense().startsWith("http"));
    }

    @Test
    public void certificationFormsAskForEachFieldInTurn() throws Exception {
        PMainActivity home = Employer.home("13950000013", false, false);
        Employer.tap(home, R.id.tv_tab_my);
        Employer.tap(home, R.id.st_enterprise_certification);
        // Without person certification, the enterprise row only shows a toast and opens no screen.
        assertEquals("请您先负责人认证", Employer.toast());

        Employer.tap(home, R.id.st_person_certification);
        Activity person = Host.next();
        Host.settle();
        Employer.confirm(person);
        assertEquals("请输入姓名", Employer.toast());
        Employer.type(person, R.id.et_name, "王五");
        // A 14-digit ID is refused with 身份证号错误; the 18-digit one typed next gets past that check.
        Employer.type(person, R.id.et_id_card, "11010119900101");
        Employer.confirm(person);
        assertEquals("身份证号错误", Employer.toast());
        Employer.type(person, R.id.et_id_card, "110101199001011234");
        Employer.pickPhoto(person, person.findViewById(R.id.iv_auth_idcard_positive));
        // Only the front photo is picked, so the photo check is the one that refuses this submit.
        Employer.confirm(person);
        assertEquals("请上传身份证正反面", Employer.toast());

        // The person certification is submitted and approved through the API rather than the form
        // covered above, which unlocks the enterprise form.
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("王五", "110101199001011234",
                "http://a/zm.jpg", "http://a/fm.jpg")).execute();
        Host.backend().review(PreferenceUtils.getInstance().getUserId(), true);
        Employer.comeBack(home);
        Employer.tap(home, R.id.st_enterprise_certification);
        Activity enterprise = Host.next();
        Host.settle();
        // These are the toasts in the order the enterprise form checks its fields; each confirm
        // stops at the first field that is still missing.
        String[] asks = {"请输入企业名称", "请输入法人代表", "请输入信用代码", "请选择所在地区", "请输入地址", "请上传营业执照"};
        // Iteration i confirms, expects asks[i], then fills field i, so the next confirm stops at
        // field i+1. The licence (i = 5) is never picked, so all six confirms are refused.
        for (int i = 0; i < asks.length; i++) {
            Employer.confirm(enterprise);
            assertEquals(asks[i], Employer.toast());
            switch (i) {
                case 0: Employer.type(enterprise, R.id.et_enterprise_name, "某企业"); break;
                case 1: Employer.type(enterprise, R.id.et_legal_representative, "王五"); break;
                case 2: Employer.type(enterprise, R.id.et_social_credit_code, "91330100MA2AAAAA1X"); break;
                // The region picker gets province 4, city 0, district 1.
                case 3: Employer.tap(enterprise, R.id.st_location); Employer.pick(4, 0, 1); break;
                case 4: Employer.type(enterprise, R.id.et_detailed_address, "黄龙路1号"); break;
                default: break;
            }
        }
        // After six refused confirms, the stored auth status still reads -2.
        assertEquals(-2, PreferenceUtils.getInstance().getUserAuthStatus());
    }

    @Test
    public void publishTabLeadsToPersonThenEnterpriseCertification() throws Exception {
        // Nothing is certified, so the gate should ask for the person in charge first.
        PMainActivity home = Employer.home("13950000014", false, false);
        Employer.tap(home, R.id.tv_tab_job);
        Employer.tap(home, R.id.bt_on_line);
        Host.settle();
        // confirmAuthDialog returns the dialog's title and text joined by a space, then taps its
        // left button; that tap opens the person form checked on the next line.
        assertEquals("负责人认证 您还未进行负责人认证，未保护您的账户安全和合法权益，请先进行验证", Employer.confirmAuthDialog());
        assertTrue(Host.next() instanceof PPersonCertificationActivity);

        // Once the person in charge is approved, the offline button's gate asks for the enterprise
        // instead.
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("王五", "110101199001011234",
                "http://a/zm.jpg", "http://a/fm.jpg")).execute();
        Host.backend().review(PreferenceUtils.getInstance().getUserId(), true);
        Employer.tap(home, R.id.bt_Offline);
        Host.settle();
        assertEquals("企业认证 您还未进行企业认证，未保护您的账户安全和合法权益，请先进行验证", Employer.confirmAuthDialog());
        assertTrue(Host.next() instanceof PEnterpriseCertificationActivity);
    }

    @Test
    public void publishTabWaitsWhileAReviewIsPendingAndOffersTheFormAgainAfterARejection() throws Exception {
        PMainActivity home = Employer.home("13950000015", false, false);
        // The id is read before any screen runs; every review below, for the person and for the
        // enterprise, goes by this user id.
        long id = PreferenceUtils.getInstance().getUserId();
        Employer.tap(home, R.id.tv_tab_job);
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("王五", "110101199001011234",
                "http://a/zm.jpg", "http://a/fm.jpg")).execute();
        Employer.tap(home, R.id.bt_on_line);
        Host.settle();
        // While a submission waits for review, the gate shows only a toast and no dialog.
        assertEquals("您的负责人认证还在审核中", Employer.toast());
        Host.backend().review(id, false);
        Employer.tap(home, R.id.bt_on_line);
        Host.settle();
        // After a rejection, the gate's dialog offers the form again.
        assertEquals("负责人认证 您的负责人认证审核不通过,请重新填写", Employer.confirmAuthDialog());

        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("王五", "110101199001011234",
                "http://a/zm.jpg", "http://a/fm.jpg")).execute();
        Host.backend().review(id, true);
        // The enterprise goes through the same submit call as the person, using the nine-argument
        // info, and the review by user id then acts on it.
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("某企业", "王五",
                "91330100MA2AAAAA1X", "黄龙路1号", "http://a/yyzz.jpg", "", "浙江省", "杭州市", "西湖区")).execute();
        Employer.tap(home, R.id.bt_on_line);
        Host.settle();
        assertEquals("您的企业认证还在审核中", Employer.toast());
        Host.backend().review(id, false);
        Employer.tap(home, R.id.bt_on_line);
        Host.settle();
        assertEquals("企业认证 您的企业认证审核不通过,请重新填写", Employer.confirmAuthDialog());
    }

    @Test
    public void aPhotoTakenWhileTheFormWasRecreatedStillOpensItsPreview() throws Exception {
        // The test signs in without Employer.home and builds the form directly with Robolectric,
        // so it holds the form's controller and can recreate the form.
        Accounts.signIn("13950000016", Accounts.EMPLOYER, true);
        Employer.grantPermissions();
        ActivityController<PPersonCertificationActivity> form = Robolectric.buildActivity(PPersonCertificationActivity.class).setup();
        Host.settle();
        Employer.tap(form.get().findViewById(R.id.iv_auth_idcard_positive));
        // Item 0 of the photo slot's list is the camera; pickPhoto uses item 1, the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The camera intent carries its output Uri in MediaStore.EXTRA_OUTPUT, which is read back
        // at the end of the test.
        Intent camera = Employer.startedForResult(form.get());
        // Recreating stands for the system rebuilding the form while the camera is open; the
        // result is then delivered to the new instance.
        form.recreate();
        // The result intent is empty, so the recreated form has to find the photo's path without
        // any help from the result.
        shadowOf(form.get()).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent preview = shadowOf(form.get()).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The preview opened from the result must select exactly the path the camera was told to
        // write to.
        assertEquals(Collections.singletonList(photo.getPath()), BGAPhotoPickerActivity.getSelectedPhotos(preview));
    }

    /**
     * Returns the right-hand text of a SuperTextView row, which is where the my page shows each
     * certification badge.
     */
    private static String right(Activity activity, int id) {
        return ((SuperTextView) activity.findViewById(id)).getRightString();
    }
}
