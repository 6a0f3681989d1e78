package com.quanolia.app.quanolia.owner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.activity.OMainActivity;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.host.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test setup for the job seeker's job screens: a certified employer who publishes jobs through the
 * backend's own paths (approved by its review hook), job seekers with or without an approved
 * real-name check, and reading and tapping the job lists.
 */
final class Jobs {

    private Jobs() {
    }

    /** An employer whose person in charge and enterprise the platform approved, signed in on the device. */
    static void employer(String phone) throws IOException {
        LoginBean.DataBean e = Accounts.signIn(phone, Accounts.EMPLOYER, true);
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("王五", "330106199001011234",
                "http://127.0.0.1/zm.jpg", "http://127.0.0.1/fm.jpg")).execute();
        Host.backend().review(e.getId(), true);
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("测试企业" + phone.substring(7), "王五",
                "91330106MA27XXXX1", "黄龙路1号", "http://127.0.0.1/lic.jpg", "", "浙江省", "杭州市", "西湖区")).execute();
        Host.backend().review(e.getId(), true);
    }

    /** The job type "服务员" (offline types, first child). */
    static JobTypeBean.DataBean.ChildrenBean waiter() throws IOException {
        return Accounts.api().getJobType(2).execute().body().getData().get(0).getChildren().get(0);
    }

    /**
     * Publishes an offline job (jobCycle 1 daily, 2 weekly, 3 monthly) for 2 people as the signed-in
     * employer, and lets the platform approve it. Returns its id.
     */
    static long publish(String title, String city, String area, int jobCycle, double price, String begin, String end)
            throws IOException {
        return publish(new PPublishPartTimeInfo(title, "2", waiter(), begin, end, "09:00", "18:00", "",
                String.valueOf(price), "2", "浙江省", city, area, "黄龙路1号", "不限", "准时到岗", "发传单", false,
                "120.1373", "30.2676", String.valueOf(jobCycle)));
    }

    static long publish(PPublishPartTimeInfo info) throws IOException {
        Accounts.api().addRecruit(info).execute();
        long id = Accounts.api().getRecruitList("0", 1, 1).execute().body().getData().getRows().get(0).getId();
        Host.backend().review(id, true);
        return id;
    }

    /** A job seeker signed in on the device; with {@code certified} the platform approved the real-name check. */
    static LoginBean.DataBean seeker(String phone, boolean certified) throws IOException {
        LoginBean.DataBean m = Accounts.signIn(phone, Accounts.JOB_SEEKER, true);
        if (certified) {
            Accounts.api().submitAuthInfo(new OAuthInfo("李四", "330106199001011234", "http://127.0.0.1/a.jpg",
                    "http://127.0.0.1/b.jpg", "", "", "1990-01-01")).execute();
            Host.backend().review(m.getId(), true);
            PreferenceUtils.getInstance().saveUserInfo(Accounts.api().getUserInfo("/newmember/userInfo").execute().body().getData());
        }
        return m;
    }

    /**
     * Starts the app and returns the job seeker's home once its first replies are in. ButterKnife
     * ignores taps until its "enable again" message has run on the main looper; a test that ended
     * before that leaves taps disabled in this sandbox, so they are enabled first.
     */
    static OMainActivity home() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Host.launch();
        Host.idle(1100);
        OMainActivity home = (OMainActivity) Host.next();
        Host.settle();
        return home;
    }

    /** A tap on the view, after the main looper has run what the previous tap left. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * The screen that the app opens next, opened and resumed. ARouter hands the start to the main
     * looper from its own thread, and the permission requests that screens make are passed over.
     */
    static Activity opened() {
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            screen = i.getComponent() != null ? i : screen;
        return screen == null ? null : Host.open(screen);
    }

    /** The text of the latest toast, also when the app shows it in a view of its own (UiTools). */
    static String toast() {
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view instanceof ViewGroup ? ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** The titles of the rows a job list shows. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
            out.add(((OJobTypeBean.DataBean.RowsBean) row).getTitle());
        return out;
    }

    /** Taps the row with this title and returns the screen it opens. */
    static Activity tapRow(RecyclerView list, String title) {
        int position = titles(list).indexOf(title);
        layOut(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        return opened();
    }

    /** Measures and lays out the view on a tall screen, so that lists bind their rows and headers. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** A view inside a list's header or rows, found after laying the screen out. */
    static <T extends View> T find(View root, int id) {
        layOut(root);
        return root.findViewById(id);
    }
}
