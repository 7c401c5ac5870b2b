/*
 * Drives the app's search screen through Robolectric: a signed-in user's search, the results
 * grouped by content type, opening one result, the kept history and clearing the box. Each test
 * sets the backend's answer for the search path before it searches. It then reads back the request
 * body the screen sent and asserts on the laid-out views. The `search`, `layout`, `find` and
 * `item` helpers at the end share one pattern: run the main looper so posted and delayed work
 * finishes, then look up views in the window's decor view.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.SearchTypeActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.ClassFrigment;
import com.ellavik.neiquan.spirit.util.SerachUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Searching all content from the Courses tab, and the kept search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppJob {

    /** The history store lives as long as the process; a fresh install starts without one. */
    @Before
    public void freshHistory() {
        // Runs before every test, so a history written by one test is not read by the next.
        SerachUtils.getInstance("home").clear();
    }

    /**
     * One class entry and one topic entry with an empty record list. The first test expects a
     * section for each non-empty list and none for the empty one.
     */
    private static final String RESULTS = "{\"code\":\"0\",\"response\":{"
            + "\"classList\":[{\"dataId\":\"c11\",\"title\":\"异议处理入门\",\"type\":\"0\"}],"
            + "\"topicList\":[{\"dataId\":\"t21\",\"title\":\"价格异议话术\",\"type\":\"2\"}],"
            + "\"recordList\":[]}}";

    /**
     * Follows the path a user takes: the Courses tab, then its search bar, then a search. It
     * checks the request fields, the section headers, and the extras handed to the detail screen.
     */
    @Test
    public void searchAllContentShowsResultsByTypeAndOpensOne() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/index/searchByOrgCode", RESULTS);
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_audimax));
        // After the tab tap, the Courses fragment is expected at index 1 of the fragment manager's
        // list. The next line checks both its class and that it is showing.
        Fragment courses = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(courses instanceof ClassFrigment && courses.isVisible());
        tap(courses.getView().findViewById(R.id.ll_search));
        // The search screen is only recorded as a started intent. It is then built from that same
        // intent, so it receives whatever extras the Courses screen put on it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchTypeActivity.class.getName(), next.getComponent().getClassName());
        SearchTypeActivity search = Robolectric.buildActivity(SearchTypeActivity.class, next).setup().get();
        // When the screen is reached from the Courses tab, this button is expected to stay hidden.
        assertEquals(View.GONE, search.findViewById(R.id.btn_subment).getVisibility());

        search(search, "异议");
        // The answer arrives off the main thread, so the test waits for a row text that exists
        // only in the answer.
        TestSupport.idleUntil("the results", () -> find(search, "价格异议话术") != null);
        JsonObject sent = JsonParser.parseString(backend.last("jt/index/searchByOrgCode").body).getAsJsonObject();
        // The request carries the typed words plus the user id and organisation code. The sign-in
        // helper is expected to set those to the two values checked here.
        assertEquals("异议", sent.get("keyWord").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("ORG1", sent.get("orgCode").getAsString());
        assertNotNull(find(search, "课程"));
        assertNotNull(find(search, "话术案例"));
        // `recordList` is empty in `RESULTS`, so no header for it may appear.
        assertNull(find(search, "录音案例"));

        // A tap on the title text would not open anything. `item` climbs to the whole row, and the
        // row is what takes the click.
        tap(item(find(search, "异议处理入门")));
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(DesActivity_.class.getName(), open.getComponent().getClassName());
        // The three extras are the clicked entry's `dataId`, `title` and `type`, passed through
        // unchanged.
        assertEquals("c11", open.getStringExtra("intent_to_des_dataid"));
        assertEquals("异议处理入门", open.getStringExtra("des_name"));
        assertEquals("0", open.getStringExtra("des_type"));
    }

    /**
     * Three searches with one repeated word must leave two history rows, and the row order is
     * checked. Tapping a row reruns its search, and clearing must also survive a fresh screen.
     */
    @Test
    public void theHistoryIsKeptOnceShownAgainAndCleared() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/index/searchByOrgCode", RESULTS);
        TestSupport.signIn("TSR");
        SearchTypeActivity first = Robolectric.buildActivity(SearchTypeActivity.class).setup().get();
        // A screen with no history hides the delete bar.
        assertEquals(View.GONE, first.findViewById(R.id.delete_rl).getVisibility());
        search(first, "异议");
        search(first, "开场白");
        search(first, "异议");
        // Waits until all three requests have reached the backend, so each search has had its
        // chance to be recorded in the history.
        TestSupport.idleUntil("three searches", () -> backend.calls("jt/index/searchByOrgCode").size() >= 3);

        SearchTypeActivity again = Robolectric.buildActivity(SearchTypeActivity.class).setup().get();
        // A new screen's list has no children until it is laid out, and `getChildAt` below needs
        // them.
        layout();
        RecyclerView history = again.findViewById(R.id.fluid_layout_hot);
        assertEquals(View.VISIBLE, again.findViewById(R.id.delete_rl).getVisibility());
        // Three searches give two rows because the repeated word is kept once. `开场白` is expected
        // at index 0 and `异议` at index 1.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("开场白", ((TextView) history.getChildAt(0).findViewById(R.id.type)).getText().toString());

        tap(history.getChildAt(1));
        assertEquals("异议", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        // A history tap puts the word in the box and sends a fourth request with that same
        // keyword.
        TestSupport.idleUntil("the search again", () -> backend.calls("jt/index/searchByOrgCode").size() >= 4);
        assertEquals("异议", JsonParser.parseString(backend.last("jt/index/searchByOrgCode").body).getAsJsonObject().get("keyWord").getAsString());

        tap(again.findViewById(R.id.clear_all_history));
        // Clearing empties the adapter at once, with no looper run beyond the one `tap` does.
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.delete_rl).getVisibility());
        SearchTypeActivity later = Robolectric.buildActivity(SearchTypeActivity.class).setup().get();
        // A screen built after the clear also starts empty, so the clear reached the stored
        // history and not only this adapter.
        assertEquals(0, ((RecyclerView) later.findViewById(R.id.fluid_layout_hot)).getAdapter().getItemCount());
    }

    /**
     * Covers the answer with no entries, and the clear button that empties both the box and the
     * list.
     */
    @Test
    public void noResultsHideTheListAndClearEmptiesBoxAndResults() {
        BackendStandIn backend = TestSupport.backend();
        // An answer whose lists are all empty hides the results view. That is the only sign the
        // test waits for.
        backend.answer("jt/index/searchByOrgCode", "{\"code\":\"0\",\"response\":{\"classList\":[],\"mealList\":[]}}");
        TestSupport.signIn("TSR");
        SearchTypeActivity search = Robolectric.buildActivity(SearchTypeActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.xrecyclerview);
        // Before anything is typed, the clear button is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.clear).getVisibility());
        search(search, "无此内容");
        TestSupport.idleUntil("the empty answer", () -> results.getVisibility() == View.GONE);

        // A later `answer` call for the same path is what the second search receives, as the wait
        // below depends on.
        backend.answer("jt/index/searchByOrgCode", RESULTS);
        search(search, "异议");
        TestSupport.idleUntil("the results", () -> find(search, "异议处理入门") != null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.clear).getVisibility());
        tap(search.findViewById(R.id.clear));
        assertEquals("", ((EditText) search.findViewById(R.id.et_content)).getText().toString());
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.clear).getVisibility());
    }

    /**
     * Puts the words in the box and fires the keyboard's search action on it. That reaches the
     * screen's editor-action listener just as the keyboard key would. Posted work is then run, but
     * a backend reply may still be pending, which is why callers wait with `idleUntil`.
     */
    private static void search(SearchTypeActivity screen, String words) {
        EditText box = screen.findViewById(R.id.et_content);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens lay out their lists. */
    static void layout() {
        // Advances the main looper's clock by 100 ms, so delayed posts such as RecyclerView layout
        // passes run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown TextView with exactly this text, or null. */
    static View find(Activity activity, String text) {
        // Lays out first, because rows that are not yet bound hold no text to match.
        layout();
        return TestSupport.findText(activity.getWindow().getDecorView(), text);
    }

    /** The list row that holds the view. */
    static View item(View view) {
        // Precondition: the view must sit inside a RecyclerView. The loop climbs parents until the
        // parent is the list, then returns that child, which is the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
