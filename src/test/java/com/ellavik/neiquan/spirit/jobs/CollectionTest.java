/*
 * Tests the collection screen that is reached from the Me tab, against backend replies registered
 * before it opens. openFromMe signs in, switches to the Me tab, taps the collection row, checks
 * the started intent and builds CollectionActivity from it, so every test goes through the real
 * entry point. The tests cover the list request and opening a row, swiping a row to delete it, and
 * the empty-list note.
 */
package com.ellavik.neiquan.spirit.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.CollectionActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My collection (Me > 我的收藏): the collected lessons, opening one, removing one. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends AppJob {

    /**
     * One page with hasNext false and two items; the second item's type "6" is the value later
     * expected in the des_type extra.
     */
    private static final String LIST = "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
            + "{\"dataId\":\"C1\",\"title\":\"价格异议三步法\",\"type\":\"3\",\"dtCreat\":\"2024-05-01\"},"
            + "{\"dataId\":\"C9\",\"title\":\"开场白示范\",\"type\":\"6\",\"dtCreat\":\"2024-05-02\"}]}}";

    private static CollectionActivity openFromMe() {
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // Runs the main-looper tasks already posted by the tab switch before the collection row is
        // clicked.
        TestSupport.idleFor(0);
        main.findViewById(R.id.rl_shoucang).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CollectionActivity.class, next).setup().get();
    }

    @Test
    public void myCollectionListsTheCollectedLessonsAndOpensOne() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("collection/list.do", LIST);
        CollectionActivity collection = openFromMe();
        assertEquals("我的收藏", ((TextView) collection.findViewById(R.id.title_title)).getText().toString());
        RecyclerView list = collection.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the collection", () -> TestSupport.row(list, "开场白示范") != null);
        // The list request is form-encoded, so form() is used, and the first load asks for
        // pageIndex 1 with type 1.
        Map<String, String> asked = backend.last("collection/list.do").form();
        assertEquals("1", asked.get("pageIndex"));
        assertEquals("1", asked.get("type"));

        // The click goes to item_sale_linear inside the row, the part that opens the lesson.
        TestSupport.row(list, "开场白示范").findViewById(R.id.item_sale_linear).performClick();
        Intent lesson = shadowOf(collection).getNextStartedActivity();
        assertEquals(DesActivity_.class.getName(), lesson.getComponent().getClassName());
        assertEquals("C9", lesson.getStringExtra("intent_to_des_dataid"));
        // The lesson intent carries the row's own dataId and type from the list reply.
        assertEquals("6", lesson.getStringExtra("des_type"));
    }

    @Test
    public void swipingARowOpensItsDeleteButtonWhichRemovesTheItem() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("collection/list.do", LIST);
        backend.answer("collection/delete.do", "{\"code\":\"0\",\"response\":{}}");
        CollectionActivity collection = openFromMe();
        RecyclerView list = collection.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the collection", () -> TestSupport.row(list, "价格异议三步法") != null);

        View row = TestSupport.row(list, "价格异议三步法");
        // A drag from x 300 to x 40 at the row's mid-height is a leftward swipe that uncovers the
        // delete button, and the 500 ms idle lets it open before it is clicked.
        CoursesTest.swipe(row, 300, row.getHeight() / 2f, 40, row.getHeight() / 2f);
        TestSupport.idleFor(500);
        row.findViewById(R.id.delete).performClick();
        TestSupport.idleUntil("the removal", () -> TestSupport.row(list, "价格异议三步法") == null);
        // The delete request names only the removed item's dataId, and the other row stays in the
        // list.
        assertEquals("C1", backend.last("collection/delete.do").form().get("dataId"));
        assertTrue(TestSupport.row(list, "开场白示范") != null);
    }

    @Test
    public void anEmptyCollectionShowsTheNoDataNote() {
        BackendStandIn backend = TestSupport.backend();
        // An empty list on the only page.
        backend.answer("collection/list.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":[]}}");
        CollectionActivity collection = openFromMe();
        View none = collection.findViewById(R.id.ll_bg);
        TestSupport.idleUntil("the empty collection", none::isShown);
        // The empty note and the list are shown one at a time, never both.
        assertTrue(!collection.findViewById(R.id.xrecyclerview).isShown());
    }
}
