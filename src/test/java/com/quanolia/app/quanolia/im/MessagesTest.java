/*
 * Exercises the messages features under Robolectric: the chat list and badge on the job-seeker and
 * employer homes, one-to-one chat with text and images, starting a chat from a job's details, and
 * the system-message list with its read, routing and delete rules. Tests build their data through
 * API calls and backend reviews first, switching accounts with Accounts.signIn, since sendText and
 * every API helper act as whoever signed in last. Only then does home() launch the app as that
 * final account. Certification reviews and published jobs leave system messages, which is where
 * the expected counts come from. The private helpers open screens, pick list rows by activity type
 * and wait for them to fill.
 */
package com.quanolia.app.quanolia.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanolia.app.quanolia.Accounts;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.http.ApiUrl;
import com.quanolia.app.quanolia.owner.activity.OAuthActivity;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.property.activity.PEnterpriseCertificationActivity;
import com.quanolia.app.quanolia.property.activity.PJobDetailsActivity;
import com.quanolia.app.quanolia.property.activity.PMessageListActivity;
import com.quanolia.app.quanolia.property.activity.PPersonCertificationActivity;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PMessageListBean;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

/** The messages tab of both homes, chat, the image browser, chat from a job's details, system messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void seekerTabShowsChatsAndSystemMessagesAndTheBadgeSumsTheirUnread() throws IOException {
        // Approving the seeker's real-name info leaves one system message; the employer then sends
        // one chat text; signing the seeker in last makes home() open the seeker's view.
        LoginBean.DataBean seeker = Accounts.signIn("13980000101", Accounts.JOB_SEEKER, true);
        Accounts.api().submitAuthInfo(new OAuthInfo("李四", "420101199001011234", "/f/a.jpg", "/f/b.jpg", null, null, "1990-01-01")).execute();
        Host.backend().review(seeker.getId(), true);
        LoginBean.DataBean employer = Accounts.signIn("13981000101", Accounts.EMPLOYER, true);
        sendText(seeker.getChatId(), "明天九点到岗");
        Accounts.signIn("13980000101", Accounts.JOB_SEEKER, true);

        Activity home = home();
        TextView badge = home.findViewById(R.id.tv_message_count);
        // The badge sums both unread kinds: 1 chat text plus 1 system message gives 2.
        Host.waitFor(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The community tab shows the system count apart from the chat row, which carries its own
        // unread count of 1.
        home.findViewById(R.id.cl_community).performClick();
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_system_message_count)).getText().toString());
        View row = row(home, 0);
        assertEquals(employer.getChatId(), text(row, R.id.tv_title));
        assertEquals("明天九点到岗", text(row, R.id.tv_last_message));
        assertEquals("1", text(row, R.id.tv_unread));

        // Opening the row shows the chat titled with the sender's chat id, with the received text
        // as its first row.
        row.performClick();
        Activity chat = Host.next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals(employer.getChatId(), ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("明天九点到岗", text(row(chat, 0), R.id.tv_content));
    }

    @Test
    public void employerTabShowsTheSystemMessageCountAndOpensTheList() throws IOException {
        // Personal and enterprise certification are both approved, leaving two system messages and
        // no chats, so the badge reads 2 while the empty-conversation view shows.
        certifiedEmployer("13981000102");
        Activity home = home();
        TextView badge = home.findViewById(R.id.tv_message_count);
        Host.waitFor(() -> "2".equals(badge.getText().toString()));
        home.findViewById(R.id.cl_community).performClick();
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_system_message_count)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.null_conversation).getVisibility());

        home.findViewById(R.id.cl_system_message).performClick();
        assertTrue(Host.next() instanceof PMessageListActivity);
    }

    @Test
    public void employerRepliesInTheChatAndTheSeekerReceivesItUnread() throws IOException {
        // The seeker writes first, so the employer's chat list has a row to open; the employer
        // signs in last and does the replying.
        LoginBean.DataBean employer = Accounts.signIn("13981000103", Accounts.EMPLOYER, true);
        LoginBean.DataBean seeker = Accounts.signIn("13980000103", Accounts.JOB_SEEKER, true);
        sendText(employer.getChatId(), "请问还招人吗");
        Accounts.signIn("13981000103", Accounts.EMPLOYER, true);

        Activity home = home();
        home.findViewById(R.id.cl_community).performClick();
        row(home, 0).performClick();
        Activity chat = Host.next();
        ((EditText) chat.findViewById(R.id.et_message)).setText("还招，明天来面试");
        // Sending puts the reply after the received text, at row 1, and clears the input.
        chat.findViewById(R.id.btn_send).performClick();
        Host.settle();

        assertEquals("还招，明天来面试", text(row(chat, 1), R.id.tv_content));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());
        // Seen from the seeker's side, the conversation holds the reply as its latest message with
        // one unread.
        Conversation atSeeker = Conversation.listOf(UserInfo.registered(seeker.getChatId())).get(0);
        assertEquals(1, atSeeker.getUnReadMsgCnt());
        assertEquals("还招，明天来面试", ((TextContent) atSeeker.getLatestMessage().getContent()).getText());
    }

    @Test
    public void aPickedImageIsSentAndOpensInTheImageBrowser() throws IOException {
        LoginBean.DataBean seeker = Accounts.signIn("13980000104", Accounts.JOB_SEEKER, true);
        Accounts.signIn("13981000104", Accounts.EMPLOYER, true);
        sendText(seeker.getChatId(), "发张照片看看");
        Accounts.signIn("13980000104", Accounts.JOB_SEEKER, true);
        // A three-byte file in the cache directory is the photo the picker result hands back; its
        // path is checked again in the browser.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }

        Activity home = home();
        home.findViewById(R.id.cl_community).performClick();
        row(home, 0).performClick();
        Activity chat = Host.next();
        chat.findViewById(R.id.iv_more).performClick();
        GridView apps = chat.findViewById(R.id.gv_apps);
        // Idling first lets the grid's children exist before getChildAt reads them.
        Host.idle(100);
        assertEquals("图片", text(apps.getChildAt(0), R.id.tv_name));
        apps.getChildAt(0).performClick();
        // The image entry starts the photo picker for a result; the test answers that start
        // directly, with a result carrying the photo's path.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(chat)
                .selectedPhotos(new ArrayList<>(Collections.singletonList(photo.getPath()))).build());
        Host.settle();

        // Row 1 follows the received text and shows the sent image.
        View image = row(chat, 1).findViewById(R.id.iv_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops the picker's start, so that next() sees what the image opens
        }
        // Tapping the image opens the browser with the file path as its path extra; tapping the
        // browser's image finishes it.
        image.performClick();
        Activity browser = Host.next();
        assertTrue(browser instanceof BrowserImageActivity);
        assertEquals(photo.getPath(), browser.getIntent().getStringExtra("path"));
        browser.findViewById(R.id.iv_image).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void seekerChatsWithTheEmployerFromAJobsDetails() throws IOException {
        // The employer publishes an approved job, and the seeker, signed in last, finds it in the
        // home job list.
        LoginBean.DataBean employer = certifiedEmployer("13981000105");
        publish("会展引导员13981000105");
        Accounts.signIn("13980000105", Accounts.JOB_SEEKER, true);

        Activity home = home();
        RecyclerView jobs = home.findViewById(R.id.rv_job_list);
        // The title check makes sure row 0 is this test's job before it is opened.
        Host.waitFor(() -> jobs.getChildCount() > 0 && "会展引导员13981000105".equals(text(jobs.getChildAt(0), R.id.tv_job_name)));
        jobs.getChildAt(0).performClick();
        Activity details = Host.next();
        assertTrue(details instanceof PJobDetailsActivity);
        Host.waitFor(() -> "会展引导员13981000105".equals(((TextView) details.findViewById(R.id.tv_job_title)).getText().toString()));
        // Online service starts a chat whose target id is the employer's chat id, and the home's
        // conversation list gains that row at the top.
        details.findViewById(R.id.tv_online_service).performClick();
        Host.settle();

        Activity chat = Host.next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals(employer.getChatId(), chat.getIntent().getStringExtra("targetId"));
        assertEquals(employer.getChatId(), text(row(home, 0), R.id.tv_title));
    }

    @Test
    public void systemMessagesAreReadRoutedAndDeletedInEditMode() throws IOException {
        certifiedEmployer("13981000106");
        PMessageListActivity list = messageList();
        // The two certifications leave two messages; row 0 is the enterprise one, marked unread by
        // its point.
        assertEquals(2, rows(list).getChildCount());
        assertEquals("企业认证", text(row(list, 0), R.id.tv_tips));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_point).getVisibility());

        row(list, 0).performClick();
        Host.settle();
        // Opening it routes to enterprise certification and marks it read, so the unread count
        // drops from 2 to 1.
        assertTrue(Host.next() instanceof PEnterpriseCertificationActivity);
        assertEquals(1, Accounts.api().getSystemMessageCount(ApiUrl.EMPLOYER_MESSAGE_COUNT).execute().body().getData().getCount());

        // Edit mode turns the right action into 完成; after select all, the dialog's tv_left
        // confirms and deletes every message, leaving 0.
        tap(list.findViewById(R.id.tv_right));
        assertEquals("完成", ((TextView) list.findViewById(R.id.tv_right)).getText().toString());
        tap(list.findViewById(R.id.tv_select_all));
        tap(list.findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除系统消息？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_left).performClick();
        Host.settle();
        assertEquals(0, messages().size());
    }

    @Test
    public void aTapMarksTheMessageReadAndOpensThePageOfItsType() throws IOException {
        certifiedEmployer("13981000107");
        // Publishing adds a third message, the part-time review, as row 0, which leaves the
        // personal certification message at row 2.
        publish("促销员13981000107");
        PMessageListActivity list = messageList();
        assertEquals("兼职审核", text(row(list, 0), R.id.tv_tips));
        tap(row(list, 0));
        Host.settle();
        // This type opens no page, as Host.next is null, yet the tap still marks it read and hides
        // its point.
        assertNull(Host.next());
        Host.waitFor(() -> row(list, 0).findViewById(R.id.iv_point).getVisibility() == View.INVISIBLE);
        tap(row(list, 2));
        Host.settle();
        assertTrue(Host.next() instanceof PPersonCertificationActivity);

        // A rejected seeker review leaves a rejection message; tapping it opens OAuthActivity,
        // read from the application's started activities after the main looper idles, and marks it
        // read, so the seeker's count reaches 0.
        LoginBean.DataBean seeker = Accounts.signIn("13980000107", Accounts.JOB_SEEKER, true);
        Accounts.api().submitAuthInfo(new OAuthInfo("驳回李四", "420101199001011234", "/f/a.jpg", "/f/b.jpg", null, null, "1990-01-01")).execute();
        Host.backend().review(seeker.getId(), false);
        PMessageListActivity mine = messageList();
        assertEquals("您的实名认证被驳回，请重新提交", text(row(mine, 0), R.id.tv_content));
        tap(row(mine, 0));
        Host.settle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OAuthActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Accounts.api().getSystemMessageCount(ApiUrl.MESSAGE_COUNT).execute().body().getData().getCount());
    }

    @Test
    public void deleteNeedsASelectionAndAConfirmationAndRemovesOnlyTheSelected() throws IOException {
        certifiedEmployer("13981000108");
        PMessageListActivity list = messageList();
        tap(list.findViewById(R.id.tv_right));
        // With nothing selected, delete shows no dialog: the shown-dialog count stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        tap(list.findViewById(R.id.tv_delete));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Only row 1 is selected; the dialog's tv_right cancels, so both messages remain.
        tap(row(list, 1).findViewById(R.id.iv_select));
        tap(list.findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        Host.settle();
        assertEquals(2, messages().size());
        // tv_left confirms: only the selected row goes, the enterprise message stays, and the list
        // leaves edit mode, showing 编辑 again.
        tap(list.findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        Host.settle();
        assertEquals("企业认证", messages().get(0).getTitle());
        assertEquals(1, messages().size());
        assertEquals("编辑", ((TextView) list.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void onlyTheOwnersUnreadMessagesCountUntilReadOrDeleted() throws IOException {
        certifiedEmployer("13981000109");
        List<PMessageListBean.DataBean.RowsBean> rows = messages();
        assertEquals(2, unread());
        // Reading the same message twice counts once: 2 unread drop to 1, not 0.
        Accounts.api().readMessage(ApiUrl.EMPLOYER_READ_MESSAGE, rows.get(1).getId()).execute();
        Accounts.api().readMessage(ApiUrl.EMPLOYER_READ_MESSAGE, rows.get(1).getId()).execute();
        assertEquals(1, unread());

        // Another employer gets the not-found message when reading or deleting the first owner's
        // message, and has no unread of its own.
        Accounts.signIn("13981000110", Accounts.EMPLOYER, true);
        assertEquals("消息不存在", Accounts.api().readMessage(ApiUrl.EMPLOYER_READ_MESSAGE, rows.get(0).getId()).execute().body().getMsg());
        assertEquals("消息不存在", Accounts.api().deleteMessage(ApiUrl.EMPLOYER_DELETE_MESSAGE, rows.get(0).getId() + "").execute().body().getMsg());
        assertEquals(0, unread());

        // Back as the owner, the other employer's calls changed nothing; deleting the still unread
        // message brings the count to 0 and leaves one message.
        Accounts.signIn("13981000109", Accounts.EMPLOYER, true);
        assertEquals(1, unread());
        Accounts.api().deleteMessage(ApiUrl.EMPLOYER_DELETE_MESSAGE, rows.get(0).getId() + "").execute();
        assertEquals(0, unread());
        assertEquals(1, messages().size());
    }

    /** Publishes an offline job in the device's city (杭州市) tomorrow, approved by the platform. */
    private static void publish(String title) throws IOException {
        // Takes the first child of the first job category returned by getJobType(1).
        JobTypeBean.DataBean.ChildrenBean type = Accounts.api().getJobType(1).execute().body().getData().get(0).getChildren().get(0);
        // Tomorrow: now plus 86,400,000 ms, one day, formatted as yyyy-MM-dd; the same day fills
        // all three date fields.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86_400_000L));
        Accounts.api().addRecruit(new PPublishPartTimeInfo(title, "2", type, day, day, "09:00", "17:00", day, "150", "3",
                "浙江省", "杭州市", "西湖区", "黄龙路1号", "不限", "会说普通话", "引导来宾", false, "120.1373", "30.2676", "1")).execute();
        // Approves the first row of the recruit list, which this code takes to be the job just
        // added.
        Host.backend().review(Accounts.api().getRecruitList("0", 1, 10).execute().body().getData().getRows().get(0).getId(), true);
    }

    private static List<PMessageListBean.DataBean.RowsBean> messages() throws IOException {
        // Employer endpoint, answered for whoever signed in last.
        return Accounts.api().getMessageList(ApiUrl.EMPLOYER_MESSAGE).execute().body().getData().getRows();
    }

    private static int unread() throws IOException {
        return Accounts.api().getSystemMessageCount(ApiUrl.EMPLOYER_MESSAGE_COUNT).execute().body().getData().getCount();
    }

    private static LoginBean.DataBean certifiedEmployer(String phone) throws IOException {
        // Submits and approves personal certification, then the enterprise form through the same
        // call with more fields, and approves again; the tests count two system messages from
        // this.
        LoginBean.DataBean employer = Accounts.signIn(phone, Accounts.EMPLOYER, true);
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("王五", "420101198001011234", "/f/z.jpg", "/f/f.jpg")).execute();
        Host.backend().review(employer.getId(), true);
        Accounts.api().submitPersonCertificationInfo(new PPersonCertificationInfo("测试企业", "王五", "91420100MA4K000000",
                "光谷大道1号", "/f/l.jpg", null, "湖北省", "武汉市", "洪山区")).execute();
        Host.backend().review(employer.getId(), true);
        return employer;
    }

    private static PMessageListActivity messageList() {
        // Goes home, then into the community tab and the system-message entry, and waits until the
        // list shows a row.
        Activity home = home();
        home.findViewById(R.id.cl_community).performClick();
        home.findViewById(R.id.cl_system_message).performClick();
        PMessageListActivity list = (PMessageListActivity) Host.next();
        Host.waitFor(() -> rows(list).getChildCount() > 0);
        return list;
    }

    /** Taps as a user does: the app's debounced buttons take the next tap once the screen has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The logged-in user's IM sends a text to this user, as the other side of a chat. */
    private static void sendText(String toChatId, String text) {
        JMessageClient.sendMessage(Conversation.createSingleConversation(toChatId, "").createSendTextMessage(text));
        Host.settle();
    }

    /** Opens the app on a device where its permissions were granted. */
    private static Activity home() {
        // Grants the permissions the app asks for, launches it and returns the first activity
        // Host.next yields, the home screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Host.launch();
        Host.idle(1100);
        return Host.next();
    }

    private static RecyclerView rows(Activity activity) {
        // Picks the list by screen: chat messages in a chat, the message list in
        // PMessageListActivity, otherwise a home's conversation list.
        return activity.findViewById(activity instanceof ChatActivity ? R.id.rv_messages
                : activity instanceof PMessageListActivity ? R.id.rl_list : R.id.conv_list_view);
    }

    private static View row(Activity activity, int i) {
        RecyclerView list = rows(activity);
        // Waits until row i exists, which needs i + 1 children; row 1, for example, waits for two.
        Host.waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
