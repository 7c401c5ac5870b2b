/*
 * Drives the assistant screen under Robolectric against backend replies that each test registers
 * by path before any screen is built. The first test sends a typed question and checks that the
 * request carries the keyword, user id and org code, that the answer becomes a third chat item
 * with its related recordings, that tapping one opens the details screen, and that a new screen
 * shows the same chat. The second taps a hot question and checks that an error reply leaves the
 * waiting title. The third checks that the voice button asks for the microphone before it opens
 * the recorder popup.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.jobs.SearchTest.find;
import static com.ellavik.neiquan.spirit.jobs.SearchTest.item;
import static com.ellavik.neiquan.spirit.TestSupport.started;
import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static com.ellavik.neiquan.spirit.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.MyServerSearchActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The AI assistant: asking a question, the answer with related content, the voice button. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest extends AppJob {


    @Test
    public void aTypedQuestionGetsTheAnswerAndItsContentOpens() {
        // Both replies are registered first, because the hot-question request goes out while the
        // screen opens and the search request goes out as soon as send is tapped.
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/es/queryHotContent", "{\"code\":\"0\",\"response\":[{\"content\":\"客户说太贵了\"}]}");
        backend.answer("jt/es/search", "{\"code\":\"0\",\"response\":{"
                + "\"keywordRecordings\":[{\"dataId\":\"r31\",\"title\":\"价格异议三步法\",\"type\":\"0\"}],"
                + "\"levelRecordings\":[{\"dataId\":\"r32\",\"title\":\"优秀录音：化解嫌贵\",\"type\":\"0\"}]}}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_ai));
        // Robolectric does not launch started activities itself, so the assistant is built from
        // the intent MainActivity started, with whatever extras that intent carries.
        ActivityController<MyServerSearchActivity> first = Robolectric.buildActivity(MyServerSearchActivity.class, started(main, MyServerSearchActivity.class)).setup();
        MyServerSearchActivity assistant = first.get();
        RecyclerView chat = assistant.findViewById(R.id.recycleview);
        // the first open greets
        assertEquals(1, chat.getAdapter().getItemCount());
        assertTrue(greets(chat));
        TestSupport.idleUntil("the hot questions", () -> assistant.findViewById(R.id.ll1).isShown());
        assertEquals("客户说太贵了", ((TextView) assistant.findViewById(R.id.tv_question1)).getText().toString());

        EditText input = assistant.findViewById(R.id.chat_message_input);
        input.setText("客户嫌保费太贵怎么办");
        tap(assistant.findViewById(R.id.send_btn));
        // Send clears the input box at once, before any answer comes back.
        assertEquals("", input.getText().toString());
        // The title changes only when the search reply has been handled, so waiting on it is how
        // the test knows the answer arrived.
        TestSupport.idleUntil("the answer", () -> "你的问题答案来啦".equals(((TextView) assistant.findViewById(R.id.title_title)).getText().toString()));
        // The search request body is JSON, so its fields are read with Gson instead of as form
        // values.
        JsonObject sent = JsonParser.parseString(backend.last("jt/es/search").body).getAsJsonObject();
        assertEquals("客户嫌保费太贵怎么办", sent.get("keyword").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("ORG1", sent.get("orgCode").getAsString());
        // Three items: the greeting, the question and the answer.
        assertEquals(3, chat.getAdapter().getItemCount());
        // RecyclerView binds only rows in view, so each row is scrolled to before its texts are
        // looked for.
        chat.scrollToPosition(1);
        assertNotNull(find(assistant, "客户嫌保费太贵怎么办"));
        chat.scrollToPosition(2);
        // Both headings and both recording groups, keywordRecordings and levelRecordings, sit in
        // the single answer row.
        assertNotNull(find(assistant, "下面，这些技能是你需要掌握的"));
        assertNotNull(find(assistant, "这些内容，也可以帮到你"));
        assertNotNull(find(assistant, "优秀录音：化解嫌贵"));

        // The tap goes to the item that holds the title text, not to the text view itself.
        tap(item(find(assistant, "价格异议三步法")));
        Intent open = shadowOf(assistant).getNextStartedActivity();
        assertEquals(DesActivity_.class.getName(), open.getComponent().getClassName());
        // The extras carry the keyword recording's dataId and title from the search reply.
        assertEquals("r31", open.getStringExtra("intent_to_des_dataid"));
        assertEquals("价格异议三步法", open.getStringExtra("des_name"));

        // a later open shows the kept chat
        first.pause().stop().destroy();
        tap(main.findViewById(R.id.main_tab_ai));
        MyServerSearchActivity again = Robolectric.buildActivity(MyServerSearchActivity.class, started(main, MyServerSearchActivity.class)).setup().get();
        RecyclerView kept = again.findViewById(R.id.recycleview);
        assertEquals(3, kept.getAdapter().getItemCount());
        assertTrue(greets(kept));
        kept.scrollToPosition(1);
        assertNotNull(find(again, "客户嫌保费太贵怎么办"));
        kept.scrollToPosition(2);
        assertNotNull(find(again, "价格异议三步法"));
    }

    /**
     * Scrolls to the top so the greeting row is bound, then looks for any text that starts with
     * the greeting.
     */
    private static boolean greets(RecyclerView chat) {
        chat.scrollToPosition(0);
        return texts(chat).stream().anyMatch(t -> t.startsWith("你好，我是你的专属AI学习助手"));
    }

    /**
     * Two hot contents fill two question slots, so the third slot, ll3, stays gone.
     */
    @Test
    public void aHotQuestionIsAskedAsShownAndAFailedAnswerLeavesTheTitleWaiting() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/es/queryHotContent", "{\"code\":\"0\",\"response\":[{\"content\":\"客户说太贵了\"},{\"content\":\"客户不接电话\"}]}");
        backend.answer("jt/es/search", "{\"code\":\"1\",\"errorMessage\":\"暂无答案\"}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_ai));
        // Here the next started intent is taken straight from the shadow, with no check of its
        // target class.
        MyServerSearchActivity assistant = Robolectric.buildActivity(MyServerSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil("the hot questions", () -> assistant.findViewById(R.id.ll2).isShown());
        assertEquals(View.GONE, assistant.findViewById(R.id.ll3).getVisibility());

        tap(assistant.findViewById(R.id.ll2));
        // A reply with code "1" shows its errorMessage as a toast, and the keyword sent is the
        // second hot question exactly as it was shown.
        TestSupport.idleUntil("the error", () -> "暂无答案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("客户不接电话", JsonParser.parseString(backend.last("jt/es/search").body).getAsJsonObject().get("keyword").getAsString());
        // The error leaves the title on its waiting text instead of switching it to the answer
        // title.
        assertEquals("正在回答中....", ((TextView) assistant.findViewById(R.id.title_title)).getText().toString());
    }

    @Test
    public void theVoiceButtonAsksForTheMicrophoneThenOpensTheRecorder() {
        TestSupport.backend();
        TestSupport.signIn("TSR");
        // Built with no intent, since only the voice controls are used.
        MyServerSearchActivity assistant = Robolectric.buildActivity(MyServerSearchActivity.class).setup().get();

        tap(assistant.findViewById(R.id.voice_input_switch));
        // Without the permission the first tap only requests RECORD_AUDIO, and the bottom bar
        // stays visible.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(assistant).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.VISIBLE, assistant.findViewById(R.id.ll_btm).getVisibility());

        // Once the permission is granted the same button shows the recorder popup, whose content
        // holds iv_admin, and it hides the bottom bar.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(assistant.findViewById(R.id.voice_input_switch));
        PopupWindow recorder = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(recorder.isShowing());
        assertNotNull(recorder.getContentView().findViewById(R.id.iv_admin));
        assertEquals(View.GONE, assistant.findViewById(R.id.ll_btm).getVisibility());
    }
}
