// Stand-in backend for the app's remote server (not part of the app): system messages and feedback.
package com.quanolia.backend;

import com.quanolia.backend.Store.Feedback;
import com.quanolia.backend.Store.Message;
import com.quanolia.backend.Store.Profile;

import java.util.ArrayList;
import java.util.List;

import static com.quanolia.backend.Store.check;
import static com.quanolia.backend.Store.map;

/** System messages (made by other events; unread until read; deletable) and feedback, for both roles. */
class MessageRoutes {

    private final Store st;

    MessageRoutes(BackendServer s) {
        st = s.store;
        s.onBoth("messages", r -> {
            Profile p = st.owner(r);
            List<Object> rows = new ArrayList<>();
            for (Message m : st.list(Message.class))
                if (m.owner == p)
                    rows.add(0, map("id", m.id, "title", m.title, "content", m.content, "addTime", m.addTime,
                            "readstatus", m.read, "type", m.type, "mid", m.mid));
            return map("rows", rows);
        });
        s.onBoth("setMessageForRead", r -> {
            Message m = st.get(r.l("id"), Message.class);
            check(m != null && m.owner == st.owner(r), "消息不存在");
            m.read = true;
            return null;
        });
        s.onBoth("delMessage", r -> {
            Profile p = st.owner(r);
            check(!r.s("message_id").isEmpty(), "请选择要删除的消息");
            List<Message> del = new ArrayList<>();
            for (String id : r.s("message_id").split(",")) {
                Message m = st.get(Long.parseLong(id.trim()), Message.class);
                check(m != null && m.owner == p, "消息不存在");
                del.add(m);
            }
            for (Message m : del)
                st.all.remove(m.id);
            return null;
        });
        s.onBoth("xtmessageCount", r -> {
            Profile p = st.owner(r);
            int n = 0;
            for (Message m : st.list(Message.class))
                n += m.owner == p && !m.read ? 1 : 0;
            r.msg = String.valueOf(n);
            return map("count", n);
        });
        s.onBoth("feedback", r -> {
            Profile p = st.owner(r);
            check(!r.s("msgContent").isEmpty(), "请输入反馈内容");
            Feedback f = st.add(new Feedback());
            f.owner = p;
            f.msgContent = r.s("msgContent");
            f.messageImg = r.s("messageImg");
            f.time = System.currentTimeMillis();
            return null;
        });
    }
}
