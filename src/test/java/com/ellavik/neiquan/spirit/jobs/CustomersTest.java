/*
 * Robolectric tests that drive the customer screens end to end. Each test gives canned JSON
 * answers to backend paths through TestSupport.backend(), signs in, builds the activities with
 * Robolectric, taps their views, and checks both what the screens show and the JSON bodies they
 * posted. Robolectric does not carry results between activities that were built separately, so
 * each test chains them by hand. It reads the next started intent from the launching activity's
 * shadow, builds the target activity from that intent, and passes any result back with
 * receiveResult. Answers arrive asynchronously, so waits go through TestSupport.idleUntil
 * conditions. The helpers at the end walk the view tree to find label tags, list rows and views by
 * text.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.ok;
import static com.ellavik.neiquan.spirit.TestSupport.pictureFile;
import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static com.ellavik.neiquan.spirit.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.spirit.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.LabelListActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.NewCustomerActivity;
import com.ellavik.neiquan.spirit.activity.SalesSupportActivity;
import com.ellavik.neiquan.spirit.activity.SearchTypeActivity;
import com.ellavik.neiquan.spirit.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.spirit.activity.SupperSpeechActivity;
import com.ellavik.neiquan.spirit.activity.headimg.AllAlbumActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Customers: add, tag, browse, view, edit and delete prospects, and the sales support for one. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest extends AppJob {

    /**
     * Label groups in their own envelope with code "0", not wrapped by ok(). G1 has restrictType 1
     * and its tags are shown as single choice. G2 has restrictType 4 and keeps several ticks. L4
     * carries isSelect "1", so the label screen shows it ticked on arrival, and L4 ends up in
     * saved label lists that never tap it.
     */
    private static final String LABELS = "{\"code\":\"0\",\"response\":["
            + "{\"dataId\":\"G1\",\"title\":\"年龄段\",\"restrictType\":1,\"children\":[{\"dataId\":\"L1\",\"title\":\"30-40岁\"},{\"dataId\":\"L2\",\"title\":\"40-50岁\"}]},"
            + "{\"dataId\":\"G2\",\"title\":\"关注点\",\"restrictType\":4,\"children\":[{\"dataId\":\"L3\",\"title\":\"子女教育\"},{\"dataId\":\"L4\",\"title\":\"养老\",\"isSelect\":\"1\"}]}]}";

    /**
     * One page with hasNextPage false, so the prospect list shows the single row K1 and asks for
     * no further page.
     */
    private static final String PROSPECTS = ok("{\"pageNum\":1,\"hasNextPage\":false,\"list\":["
            + "{\"customerId\":\"K1\",\"name\":\"王女士\",\"age\":\"45\",\"phone\":\"13700001111\",\"nodeTitle\":\"待面谈\",\"strategyTitle\":\"养老规划\"}]}");
    /**
     * S1 has two nodes and S2 has none. The new-customer form opens on S1's first node, N1.
     * Choosing S2 leaves the node picker without values.
     */
    private static final String STRATEGIES = ok("{\"strategyNodeList\":[{\"dataId\":\"S1\",\"title\":\"养老规划\","
            + "\"children\":[{\"dataId\":\"N1\",\"title\":\"首次接触\"},{\"dataId\":\"N2\",\"title\":\"需求分析\"}]},{\"dataId\":\"S2\",\"title\":\"子女教育金\"}]}");

    /**
     * The stored record used by the details screen and by editIntent(). The details screen shows
     * birthday as 1979-03-15, and the edit form shows sex "1" as 女. It carries one label, L2, with
     * its title.
     */
    private static final String CUSTOMER = ok("{\"id\":\"K1\",\"customerId\":\"K1\",\"name\":\"王女士\",\"age\":\"45\",\"sex\":\"1\","
            + "\"level\":\"B\",\"phone\":\"13700001111\",\"birthday\":\"290347200000\",\"userLabelList\":[\"L2\"],\"userLabelNameList\":[\"40-50岁\"]}");


    /**
     * Home flow: tapping rl_linggan on the main screen opens the new-customer form for a result.
     * The form names the customer itself, asks for labels at once, saves when the labels come
     * back, and then opens the sales support screen.
     */
    @Test
    public void aProspectAddedFromHomeIsTaggedSavedAndGetsItsSalesTips() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/queryUserLabelList", LABELS);
        backend.answer("customer/createCustomer", ok("{\"id\":\"K1\",\"customerId\":\"K1\"}"));
        backend.answer("customer/querySaleSupportLatelyClass", ok("[{\"dataId\":\"C7\",\"title\":\"养老话题怎么开\",\"type\":\"3\"}]"));
        TestSupport.signIn("TSR");
        // setup() runs the activity through create, start and resume, so the main screen is ready
        // to be tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rl_linggan));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        NewCustomerActivity form = Robolectric.buildActivity(NewCustomerActivity.class, asked.intent).setup().get();
        // The number in the generated name follows the stored "newCustomer" value. The test that
        // stores "3" sees "虚拟客户 3", and here the name comes out as 1.
        assertEquals("虚拟客户 1", text(form, R.id.tv_name));

        // the form goes straight on to the portrait labels
        ShadowActivity.IntentForResult labelsAsked = shadowOf(form).getNextStartedActivityForResult();
        LabelListActivity labels = Robolectric.buildActivity(LabelListActivity.class, labelsAsked.intent).setup().get();
        assertEquals("第一步：勾选准客户画像", text(labels, R.id.title_title));
        // The home label screen shows title_complete, while the label screen opened from the edit
        // form hides it (see the retagging test).
        assertTrue(labels.findViewById(R.id.title_complete).isShown());
        RecyclerView groups = labels.findViewById(R.id.recycleview);
        // Waits for the queryUserLabelList answer to be bound. 养老 is looked up because it is the
        // server-ticked tag.
        TestSupport.idleUntil("the labels", () -> tag(groups, "养老") != null);
        // Ticks L1 in the single-choice age group. With the server-ticked L4 already present, the
        // create call must carry ["L1","L4"].
        tap(tag(groups, "30-40岁"));
        tap(labels.findViewById(R.id.btn_add));
        // btn_add sets the chosen labels as the result and finishes the label screen.
        assertTrue(labels.isFinishing());
        ShadowActivity labelsShadow = shadowOf(labels);
        // Handing the result back is all the form needs; no save tap follows, and the create call
        // is made on its own.
        shadowOf(form).receiveResult(labelsAsked.intent, labelsShadow.getResultCode(), labelsShadow.getResultIntent());

        // The form finishes only after the create call has been answered, so finishing marks the
        // end of the save.
        TestSupport.idleUntil("the save", form::isFinishing);
        JsonObject sent = JsonParser.parseString(backend.last("customer/createCustomer").body).getAsJsonObject();
        assertEquals("虚拟客户 1", sent.get("name").getAsString());
        // u1001 is the user id that signIn("TSR") leaves behind, and every posted body in this
        // class expects it.
        assertEquals("u1001", sent.get("userId").getAsString());
        // Label ids follow group order: L1 from 年龄段 comes before L4 from 关注点.
        assertEquals("[\"L1\",\"L4\"]", sent.get("userLabelList").toString());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SalesSupportActivity.class.getName(), next.getComponent().getClassName());
        // The id from the create answer, K1, becomes the support screen's "userId" extra.
        assertEquals("K1", next.getStringExtra("userId"));
        // The titles of the ticked labels travel along in "list" for the support screen to show.
        assertEquals("[30-40岁, 养老]", next.getStringArrayListExtra("list").toString());

        SalesSupportActivity support = Robolectric.buildActivity(SalesSupportActivity.class, next).setup().get();
        // This heading appears when no "type" extra is given; with type "home" the same screen
        // shows 客户能量包 instead.
        assertEquals("第二部：查看营销技巧", text(support, R.id.title_title));
        RecyclerView recent = support.findViewById(R.id.recyclerView_courseList);
        // Recent lessons come from querySaleSupportLatelyClass, which is answered with one lesson,
        // C7.
        TestSupport.idleUntil("the recent lessons", () -> row(recent, "养老话题怎么开") != null);
        // tv_title is checked only after the recent lessons have loaded.
        assertTrue(support.findViewById(R.id.tv_title).isShown());
        JsonObject asked2 = JsonParser.parseString(backend.last("customer/querySaleSupportLatelyClass").body).getAsJsonObject();
        // The recent lessons are asked for by the customer id from the create answer.
        assertEquals("K1", asked2.get("customerId").getAsString());
        RecyclerView kinds = support.findViewById(R.id.recyclerView);
        // 相关案例 is a fixed row of the kinds grid, not something from a backend answer.
        tap(row(kinds, "相关案例"));
        Intent material = shadowOf(support).getNextStartedActivity();
        assertEquals(SupperSpeechActivity.class.getName(), material.getComponent().getClassName());
        assertEquals("K1", material.getStringExtra("id"));
        // The grid passes position + 2 as "labeId" (see the material test), so 相关案例 at position 0
        // gives "2".
        assertEquals("2", material.getStringExtra("labeId"));
    }

    /**
     * Adding from the prospect list fills every field by hand: the level, both pickers, the labels
     * and a photo. It then checks each value in the create body.
     */
    @Test
    public void aCustomerWithAPhotoIsAddedFromMyProspects() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("strategy/customer/queryList", PROSPECTS);
        backend.answer("strategy/customer/searchConditionList", STRATEGIES);
        backend.answer("BankPremiumTotal/queryProductTypeList", ok("[{\"type\":\"1\",\"title\":\"期缴保费\"},{\"type\":\"2\",\"title\":\"趸缴保费\"}]"));
        backend.answer("customer/queryUserLabelList", LABELS);
        backend.answer("customer/createCustomer", ok("{\"id\":\"K2\",\"customerId\":\"K2\",\"amount\":\"20000\"}"));
        TestSupport.signIn("TSR");
        // as the label screen's "过往记录" and a saved edit open it
        AcquisitionMangerActivity prospects = Robolectric.buildActivity(AcquisitionMangerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcquisitionMangerActivity.class).putExtra("userId", "")).setup().get();
        // The list asks strategy/customer/queryList on open. That first call counts toward the
        // three reloads checked at the end.
        RecyclerView list = prospects.findViewById(R.id.recyclerView);
        TestSupport.idleUntil("my prospects", () -> row(list, "王女士") != null);
        tap(prospects.findViewById(R.id.iv_addpolicy));
        ShadowActivity.IntentForResult asked = shadowOf(prospects).getNextStartedActivityForResult();
        // Request code 4 comes back as the form's result code after saving (asserted after the
        // save).
        assertEquals(4, asked.requestCode);
        ActivityController<NewCustomerActivity> controller = Robolectric.buildActivity(NewCustomerActivity.class, asked.intent).setup();
        NewCustomerActivity form = controller.get();
        assertEquals("新增客户信息", text(form, R.id.title_title));
        // Both answers must be bound before the pickers are used: the first node of the first
        // strategy and the first amount type are preselected.
        TestSupport.idleUntil("the strategies", () -> "首次接触".equals(text(form, R.id.tv_insurance_link)) && "期缴保费".equals(text(form, R.id.title_pay_type)));

        ((EditText) form.findViewById(R.id.tv_name)).setText("李先生");
        ((EditText) form.findViewById(R.id.et_phonecode)).setText("13911112222");
        ((EditText) form.findViewById(R.id.tv_follow_money)).setText("20000");
        // The level is a row of tappable letters, and the last one tapped is sent; here it is "B".
        tap(form.findViewById(R.id.tv_b));
        // the birthday and the sales progress from their pickers
        tap(form.findViewById(R.id.rl_brithday));
        // The birthday dialog's NumberPickers come back in layout order: year, month, day.
        List<View> wheels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
        ((NumberPicker) wheels.get(0)).setValue(1985);
        ((NumberPicker) wheels.get(1)).setValue(6);
        ((NumberPicker) wheels.get(2)).setValue(1);
        // The confirm button is found by its text, since the dialog's buttons are looked up as
        // TextViews.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").get(0));
        assertEquals("1985/06/01", text(form, R.id.tv_brithday));
        // a strategy without nodes leaves none to pick, then the first one is chosen again
        for (int strategy : new int[] {1, 0}) {
            tap(form.findViewById(R.id.rl_insurance_stra));
            View strategies = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((NumberPicker) strategies.findViewById(R.id.scroll_pic)).setValue(strategy);
            tap(strategies.findViewById(R.id.confirm_tv));
            if (strategy == 1) {
                tap(form.findViewById(R.id.rl_insurance_link));
                View none = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                // No displayed values means the picker was given no node titles for S2.
                assertEquals(null, ((NumberPicker) none.findViewById(R.id.scroll_pic)).getDisplayedValues());
                // Confirming the empty node picker must not fail, and the test then goes on to
                // choose S1 again.
                tap(none.findViewById(R.id.confirm_tv));
            }
        }
        // After S1 is chosen again, node index 1 is N2 (需求分析). That id is the followProgress in
        // the create body.
        tap(form.findViewById(R.id.rl_insurance_link));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewById(R.id.scroll_pic)).setValue(1);
        tap(picker.findViewById(R.id.confirm_tv));
        assertEquals("需求分析", text(form, R.id.tv_insurance_link));
        // the portrait labels
        tap(form.findViewById(R.id.rl_label));
        ShadowActivity.IntentForResult labelsAsked = shadowOf(form).getNextStartedActivityForResult();
        LabelListActivity labels = Robolectric.buildActivity(LabelListActivity.class, labelsAsked.intent).setup().get();
        // The label screen opened from the form's label row shows this title, not the home flow's
        // "第一步" title.
        assertEquals("客户画像标签", text(labels, R.id.title_title));
        RecyclerView groups = labels.findViewById(R.id.recycleview);
        TestSupport.idleUntil("the labels", () -> tag(groups, "养老") != null);
        // 40-50岁 is L2. Together with the server-ticked L4, the create body must carry
        // ["L2","L4"].
        tap(tag(groups, "40-50岁"));
        tap(labels.findViewById(R.id.btn_add));
        shadowOf(form).receiveResult(labelsAsked.intent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        ViewGroup shown = form.findViewById(R.id.tagLayout);
        // One tag row per group that has a tick: 年龄段 for L2 and 关注点 for L4.
        assertEquals(2, shown.getChildCount());
        // Each row reads "group title-label title".
        assertEquals("年龄段-40-50岁", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // the photo: from the album, as the picker leaves the picked path
        tap(form.findViewById(R.id.rl_avatar));
        // Tapping the avatar opens a popup window. pop_img_album in it starts the album screen.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_img_album));
        assertEquals(AllAlbumActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The album screen is not run. The picked file goes into HeadImgUtil's selection list, and
        // pausing and resuming the form makes it take that file and upload it.
        HeadImgUtil.getSelectImgInfos().add(pictureFile("face.png"));
        controller.pause().resume();
        // The upload is the only PUT the form makes, so the HTTP method alone singles it out.
        TestSupport.idleUntil("the upload", () -> backend.calls().stream().anyMatch(c -> c.method.equals("PUT")));
        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        assertTrue(upload.url, upload.url.startsWith("http://android-audio.oss-cn-beijing.aliyuncs.com/tempimage/"));
        // avatarStr is private, so it is read by reflection. It turns non-null once the upload has
        // finished, and saving before that would send no headImg.
        TestSupport.idleUntil("the uploaded address", () -> ReflectionHelpers.getField(form, "avatarStr") != null);

        // 550 ms passes the half second in which the form ignores a second save tap (see save()).
        TestSupport.idleFor(550);
        tap(form.findViewById(R.id.btn_save));
        TestSupport.idleUntil("the save", form::isFinishing);
        // The result code equals the request code 4 that the list used.
        assertEquals(4, shadowOf(form).getResultCode());
        JsonObject sent = JsonParser.parseString(backend.last("customer/createCustomer").body).getAsJsonObject();
        assertEquals("李先生", sent.get("name").getAsString());
        assertEquals("13911112222", sent.get("phone").getAsString());
        assertEquals("20000", sent.get("amount").getAsString());
        assertEquals("B", sent.get("level").getAsString());
        assertEquals("N2", sent.get("followProgress").getAsString());
        // The birthday is sent as the epoch millis of local midnight on the picked day,
        // 1985-06-01.
        assertEquals(String.valueOf(new GregorianCalendar(1985, 5, 1).getTimeInMillis()), sent.get("birthday").getAsString());
        // The age is not typed. The form works it out from the birthday, so the test checks only
        // that the form and the body agree.
        assertEquals(text(form, R.id.et_age), sent.get("age").getAsString());
        // Born in 1985, so the age is checked only as a lower bound rather than as a fixed number.
        assertTrue(Integer.parseInt(text(form, R.id.et_age)) >= 40);
        // productType "1" is the preselected first amount type, 期缴保费.
        assertEquals("1", sent.get("productType").getAsString());
        assertEquals("[\"L2\",\"L4\"]", sent.get("userLabelList").toString());
        // headImg carries the same URL the PUT went to.
        assertEquals(upload.url, sent.get("headImg").getAsString());
        // the list reloads on the save, and again a moment later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Three calls: the one made on open, one on the save, and one a moment after it.
        TestSupport.idleUntil("the reloads", () -> backend.calls("strategy/customer/queryList").size() >= 3);
    }

    /**
     * The prospect list shows its rows, reacts to a name-search broadcast and a filter broadcast,
     * and opens the details of a row.
     */
    @Test
    public void myProspectsAreListedSearchedFilteredAndOpened() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("strategy/customer/queryList", PROSPECTS);
        backend.answer("customer/customerSearch", ok("[{\"customerId\":\"K3\",\"name\":\"赵先生\",\"age\":\"38\"}]"));
        TestSupport.signIn("TSR");
        AcquisitionMangerActivity prospects = Robolectric.buildActivity(AcquisitionMangerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcquisitionMangerActivity.class).putExtra("userId", "")).setup().get();
        assertEquals("准客户营销技巧列表", text(prospects, R.id.title_title));
        RecyclerView list = prospects.findViewById(R.id.recyclerView);
        TestSupport.idleUntil("my prospects", () -> row(list, "王女士") != null);
        View first = row(list, "王女士");
        // The row shows the age with 岁 appended, and the node and strategy titles from the list
        // item.
        assertEquals("45岁", ((TextView) first.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("待面谈", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("养老规划", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        JsonObject asked = JsonParser.parseString(backend.last("strategy/customer/queryList").body).getAsJsonObject();
        assertEquals("u1001", asked.get("userId").getAsString());
        // The first load sends an empty name and page 1.
        assertEquals("", asked.get("name").getAsString());
        assertEquals("1", asked.get("pageNum").getAsString());

        // a search by name and a filter come as the broadcasts the screen listens for (no screen in the sources sends them)
        backend.answer("strategy/customer/queryList", ok("{\"pageNum\":1,\"hasNextPage\":false,\"list\":[{\"customerId\":\"K4\",\"name\":\"王先生\"}]}"));
        // The broadcast action is the string "AcquisitionMangerActivity". Its "name" extra is
        // shown in tv_name and sent as the query's name.
        prospects.sendBroadcast(new Intent("AcquisitionMangerActivity").putExtra("name", "王"));
        TestSupport.idleUntil("the search", () -> row(list, "王先生") != null);
        assertEquals("王", text(prospects, R.id.tv_name));
        assertEquals("王", JsonParser.parseString(backend.last("strategy/customer/queryList").body).getAsJsonObject().get("name").getAsString());
        // A "refush_qcq" broadcast carries a whole filter as JSON. The list then asks
        // customer/customerSearch instead of queryList.
        prospects.sendBroadcast(new Intent("refush_qcq").putExtra("json", "{\"userId\":\"u1001\",\"level\":\"A\"}"));
        TestSupport.idleUntil("the filtered list", () -> row(list, "赵先生") != null);
        // The level from the broadcast JSON reaches the customerSearch body unchanged.
        assertEquals("A", JsonParser.parseString(backend.last("customer/customerSearch").body).getAsJsonObject().get("level").getAsString());
        // The filtered answer replaces the rows, so the earlier search result is gone.
        assertEquals(null, row(list, "王先生"));

        // Only layout_content in the row opens the details screen, and it passes the row's
        // customerId as "userId".
        tap(row(list, "赵先生").findViewById(R.id.layout_content));
        Intent details = shadowOf(prospects).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("K3", details.getStringExtra("userId"));
    }

    /**
     * The details screen loads the customer by id, lists the recent lessons and links to search,
     * practice reports and the edit form.
     */
    @Test
    public void aCustomerIsViewedWithTheMaterialSeenForHim() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/queryCustomerInfo", CUSTOMER);
        backend.answer("customer/querySaleSupportLatelyClass", ok("[{\"dataId\":\"C7\",\"title\":\"养老话题怎么开\",\"type\":\"3\"}]"));
        TestSupport.signIn("TSR");
        // as the prospect list opens it: CustomerDetailsActivity.startIntent(context, customerId)
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class).putExtra("userId", "K1")).setup().get();
        assertEquals("详情", text(details, R.id.title_title));
        TestSupport.idleUntil("the customer", () -> "王女士".equals(text(details, R.id.tv_name)));
        // The birthday millis from CUSTOMER are formatted as yyyy-MM-dd after a "生日：" prefix.
        assertEquals("生日：1979-03-15", text(details, R.id.tv_source));
        // The "userId" extra is sent as customerId.
        assertEquals("K1", JsonParser.parseString(backend.last("customer/queryCustomerInfo").body).getAsJsonObject().get("customerId").getAsString());
        RecyclerView recent = details.findViewById(R.id.recyclerView_courseList);
        TestSupport.idleUntil("the recent lessons", () -> row(recent, "养老话题怎么开") != null);
        // The save button is part of the shared layout and is hidden on this read-only screen.
        assertEquals(View.GONE, details.findViewById(R.id.btn_save).getVisibility());

        // the support material: search and the kinds of material
        tap(details.findViewById(R.id.ll_search));
        Intent search = shadowOf(details).getNextStartedActivity();
        assertEquals(SearchTypeActivity.class.getName(), search.getComponent().getClassName());
        // Search gets the customer id as "id".
        assertEquals("K1", search.getStringExtra("id"));
        // 实战训练 is a fixed row of the kinds grid. It opens the practice report with the customer id
        // as "cusid" rather than opening the material list.
        tap(row(details.findViewById(R.id.recyclerView), "实战训练"));
        Intent practice = shadowOf(details).getNextStartedActivity();
        assertEquals(SpeechPracticeReportActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("K1", practice.getStringExtra("cusid"));

        tap(details.findViewById(R.id.tv_edit));
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(NewCustomerActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The edit form receives the loaded record as a Serializable "info" extra.
        assertEquals("K1", ((TeamInfo.ResponseInfoBean) edit.intent.getSerializableExtra("info")).id);

        tap(details.findViewById(R.id.title_back));
        // title_back only finishes the screen; no result is checked.
        assertTrue(details.isFinishing());
    }

    /**
     * Editing: the form is filled from the "info" record, a few fields are changed, and
     * updateCustomerInfo is called with the record's id.
     */
    @Test
    public void aCustomerIsEditedAndSaved() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/updateCustomerInfo", ok("{}"));
        TestSupport.signIn("TSR");
        // editIntent() gives the CUSTOMER record, so nothing needs to be loaded before the form
        // shows it.
        NewCustomerActivity form = Robolectric.buildActivity(NewCustomerActivity.class, editIntent()).setup().get();
        assertEquals("编辑客户信息", text(form, R.id.title_title));
        assertEquals("王女士", text(form, R.id.tv_name));
        assertEquals("女", text(form, R.id.tv_sex));
        assertEquals("1979-03-15", text(form, R.id.tv_brithday));
        // Sales progress is hidden when editing, so no strategy answer is needed here.
        assertEquals(View.GONE, form.findViewById(R.id.rl_insurance_link).getVisibility());
        // The stored label L2 is shown as its title from userLabelNameList, without the group
        // prefix used after picking.
        assertEquals("40-50岁", ((TextView) ((ViewGroup) form.findViewById(R.id.tagLayout)).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        ((EditText) form.findViewById(R.id.et_phonecode)).setText("13700009999");
        ((EditText) form.findViewById(R.id.et_address)).setText("幸福路 8 号");
        // Tapping C and then D leaves D, since each tap replaces the level (sent as "D").
        tap(form.findViewById(R.id.tv_c));
        tap(form.findViewById(R.id.tv_d));
        TestSupport.idleFor(550);
        tap(form.findViewById(R.id.btn_save));
        // The form finishes once the update has been answered.
        TestSupport.idleUntil("the save", form::isFinishing);
        JsonObject sent = JsonParser.parseString(backend.last("customer/updateCustomerInfo").body).getAsJsonObject();
        assertEquals("K1", sent.get("id").getAsString());
        assertEquals("王女士", sent.get("name").getAsString());
        assertEquals("13700009999", sent.get("phone").getAsString());
        assertEquals("幸福路 8 号", sent.get("address").getAsString());
        assertEquals("D", sent.get("level").getAsString());
        assertEquals("1", sent.get("sex").getAsString());
        // Labels that were not touched are sent back as the stored ids.
        assertEquals("[\"L2\"]", sent.get("userLabelList").toString());
        // After a successful update the form opens the prospect list.
        assertEquals(AcquisitionMangerActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Deleting: in edit mode title_complete reads 删除 and asks for confirmation. Only the positive
     * button sends deleteCustomerInfo.
     */
    @Test
    public void aCustomerIsDeletedAfterConfirming() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/deleteCustomerInfo", ok("{}"));
        TestSupport.signIn("TSR");
        NewCustomerActivity form = Robolectric.buildActivity(NewCustomerActivity.class, editIntent()).setup().get();
        assertEquals("删除", text(form, R.id.title_complete));
        tap(form.findViewById(R.id.title_complete));
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除吗？", shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        // 300 ms gives a stray request time to be recorded before the check that none was made.
        TestSupport.idleFor(300);
        assertEquals(null, backend.last("customer/deleteCustomerInfo"));

        tap(form.findViewById(R.id.title_complete));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The form finishes after the delete answer arrives, and the request carries the record id
        // as customerId.
        TestSupport.idleUntil("the deletion", form::isFinishing);
        assertEquals("K1", JsonParser.parseString(backend.last("customer/deleteCustomerInfo").body).getAsJsonObject().get("customerId").getAsString());
    }

    /**
     * Retagging from the edit form: the label screen asks by customer id and age, a tag is
     * untapped, and a custom label is added. The save keeps custom labels apart from the picked
     * ids.
     */
    @Test
    public void aCustomersPortraitIsRetaggedWithALabelOfHisOwn() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/queryUserLabelList", LABELS);
        backend.answer("customer/updateCustomerInfo", ok("{}"));
        TestSupport.signIn("TSR");
        NewCustomerActivity form = Robolectric.buildActivity(NewCustomerActivity.class, editIntent()).setup().get();
        tap(form.findViewById(R.id.rl_label));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        LabelListActivity labels = Robolectric.buildActivity(LabelListActivity.class, asked.intent).setup().get();
        // From the edit form title_complete is hidden, unlike the home flow.
        assertEquals(View.GONE, labels.findViewById(R.id.title_complete).getVisibility());
        RecyclerView groups = labels.findViewById(R.id.recycleview);
        TestSupport.idleUntil("the labels", () -> tag(groups, "养老") != null);
        JsonObject sent = JsonParser.parseString(backend.last("customer/queryUserLabelList").body).getAsJsonObject();
        assertEquals("K1", sent.get("customerId").getAsString());
        // The age from the record travels to the label query, which is why the stored 40-50岁 is
        // not re-ticked (see the next comment).
        assertEquals("45", sent.get("age").getAsString());
        // A group with restrictType 1 is labelled 单选.
        assertEquals("单选", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_labeltype)).getText().toString());
        // ticked by the server: 养老; the customer's own 40-50岁 is not restored into the age group when an age is given
        assertTrue(ticked(tag(groups, "养老")));
        assertTrue(!ticked(tag(groups, "40-50岁")));

        // 30-40岁 ticks L1 and 子女教育 ticks L3. Tapping the server-ticked 养老 unticks it, so the ids
        // sent are ["L1","L3"].
        tap(tag(groups, "30-40岁"));
        tap(tag(groups, "子女教育"));
        tap(tag(groups, "养老"));
        // a label of his own in 关注点
        tap(groups.getChildAt(1).findViewById(R.id.iv_add));
        android.app.AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.message)).setText("爱好旅游");
        tap(add.findViewById(R.id.confirm_btn));
        assertTrue(ticked(tag(groups, "爱好旅游")));
        tap(labels.findViewById(R.id.btn_add));
        assertTrue(labels.isFinishing());
        shadowOf(form).receiveResult(asked.intent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        ViewGroup shown = form.findViewById(R.id.tagLayout);
        // Several ticks in one group are joined with "/". The custom label shows alongside the
        // picked one.
        assertEquals("关注点-子女教育/爱好旅游", ((TextView) shown.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        TestSupport.idleFor(550);
        tap(form.findViewById(R.id.btn_save));
        TestSupport.idleUntil("the save", form::isFinishing);
        JsonObject saved = JsonParser.parseString(backend.last("customer/updateCustomerInfo").body).getAsJsonObject();
        // The custom label has no id, so it is left out of userLabelList.
        assertEquals("[\"L1\",\"L3\"]", saved.get("userLabelList").toString());
        JsonObject own = saved.getAsJsonArray("userCustomLabelList").get(0).getAsJsonObject();
        assertEquals("爱好旅游", own.get("title").getAsString());
        // The custom label is sent in userCustomLabelList with its title and the dataId of the
        // group it was added to.
        assertEquals("G2", own.get("parentId").getAsString());
    }

    /**
     * The material list of one kind loads its page for the customer, opens a lesson when tapped
     * and records that the customer was shown it.
     */
    @Test
    public void theMaterialOfOneKindIsListedForTheCustomer() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/queryClassList", ok("{\"hasNextPage\":false,\"list\":[{\"dataId\":\"D5\",\"title\":\"客户说再考虑考虑\",\"type\":\"1\"}]}"));
        backend.answer("customer/addSaleSupportClass", ok("{}"));
        TestSupport.signIn("TSR");
        // as the sales support grid opens it: SupperSpeechActivity.startIntent(activity, customerId, position + 2)
        SupperSpeechActivity material = Robolectric.buildActivity(SupperSpeechActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupperSpeechActivity.class).putExtra("id", "K1").putExtra("labeId", "3")).setup().get();
        // The title follows labeId; "3" gives 实战录音 and "4" gives 营销原理.
        assertEquals("实战录音", text(material, R.id.title_title));
        RecyclerView list = material.findViewById(R.id.recyclerView);
        TestSupport.idleUntil("the material", () -> row(list, "客户说再考虑考虑") != null);
        JsonObject asked = JsonParser.parseString(backend.last("customer/queryClassList").body).getAsJsonObject();
        assertEquals("K1", asked.get("customerId").getAsString());
        // labeId goes out as labelClassType.
        assertEquals("3", asked.get("labelClassType").getAsString());
        assertEquals("u1001", asked.get("userId").getAsString());
        assertEquals("1", asked.get("pageNum").getAsString());

        tap(row(list, "客户说再考虑考虑"));
        Intent lesson = shadowOf(material).getNextStartedActivity();
        // Tapping a row opens the lesson screen, and separately posts addSaleSupportClass.
        assertEquals(DesActivity_.class.getName(), lesson.getComponent().getClassName());
        TestSupport.idleUntil("the material noted as seen", () -> backend.last("customer/addSaleSupportClass") != null);
        JsonObject seen = JsonParser.parseString(backend.last("customer/addSaleSupportClass").body).getAsJsonObject();
        assertEquals("K1", seen.get("customerId").getAsString());
        // The seen record pairs the customer id with the lesson's dataId.
        assertEquals("D5", seen.get("classId").getAsString());
    }

    /**
     * Save checks run in a fixed order, and each refusal is a toast. The first form is refused for
     * name, amount and labels in turn; the bare one shows progress being checked before amount.
     */
    @Test
    public void aNewCustomerIsSavedOnlyWithNameProgressAmountAndLabels() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("strategy/customer/searchConditionList", STRATEGIES);
        backend.answer("customer/queryUserLabelList", LABELS);
        TestSupport.signIn("TSR");
        NewCustomerActivity form = Robolectric.buildActivity(NewCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCustomerActivity.class)).setup().get();
        // The preselected node makes sales progress valid here, so the refusals that follow are
        // about the other fields.
        TestSupport.idleUntil("the strategies", () -> "首次接触".equals(text(form, R.id.tv_insurance_link)));
        save(form, "请输入姓名");
        ((EditText) form.findViewById(R.id.tv_name)).setText("李先生");
        save(form, "请输入金额");
        ((EditText) form.findViewById(R.id.tv_follow_money)).setText("5000");
        save(form, "请选择客户标签");
        TestSupport.idleFor(300);
        // Three refusals and no create call: a refused save sends nothing.
        assertEquals(null, backend.last("customer/createCustomer"));
        assertTrue(!form.isFinishing());

        // with no strategy to follow there is no sales progress to save under, nor an amount type to pick with none given
        backend.answer("strategy/customer/searchConditionList", ok("{\"strategyNodeList\":[]}"));
        backend.answer("BankPremiumTotal/queryProductTypeList", ok("[]"));
        NewCustomerActivity bare = Robolectric.buildActivity(NewCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCustomerActivity.class)).setup().get();
        // At least two calls means the second form's requests were made as well. The same holds
        // for the amount types below.
        TestSupport.idleUntil("the strategies", () -> backend.calls("strategy/customer/searchConditionList").size() >= 2);
        TestSupport.idleUntil("the amount types", () -> backend.calls("BankPremiumTotal/queryProductTypeList").size() >= 2);
        // Waiting for the calls is not enough; the answers must also reach the form before its
        // pickers are used.
        TestSupport.answersDelivered();
        // Confirming the empty amount-type picker leaves no type chosen.
        tap(bare.findViewById(R.id.title_pay_type));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.confirm_tv));
        ((EditText) bare.findViewById(R.id.tv_name)).setText("李先生");
        // With a name but no amount or labels, the refusal is about sales progress, so that check
        // comes before the amount and label checks.
        save(bare, "请选择销售进程");
    }

    /**
     * The label screen keeps one tick in a single-choice group and any number in the other. It
     * refuses to finish while 年龄段 has no tick.
     */
    @Test
    public void theLabelsKeepOneChoiceInASingleChoiceGroupAndInsistOnTheRequiredOnes() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/queryUserLabelList", LABELS);
        TestSupport.signIn("TSR");
        LabelListActivity labels = Robolectric.buildActivity(LabelListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LabelListActivity.class).putExtra("age", "").putExtra("type", (String) null)).setup().get();
        RecyclerView groups = labels.findViewById(R.id.recycleview);
        TestSupport.idleUntil("the labels", () -> tag(groups, "养老") != null);
        tap(tag(groups, "30-40岁"));
        tap(tag(groups, "40-50岁"));
        // The second tap in 年龄段 moves the tick rather than adding one.
        assertTrue(ticked(tag(groups, "40-50岁")) && !ticked(tag(groups, "30-40岁")));
        // the many-choice group keeps both
        tap(tag(groups, "子女教育"));
        // 养老 is the server tick, so 关注点 now holds two.
        assertTrue(ticked(tag(groups, "子女教育")) && ticked(tag(groups, "养老")));

        // 年龄段 must have a tick
        tap(tag(groups, "40-50岁"));
        tap(labels.findViewById(R.id.btn_add));
        // The refusal is a toast, and the screen stays open.
        assertEquals("有必选未选中", ShadowToast.getTextOfLatestToast());
        assertTrue(!labels.isFinishing());
    }

    /**
     * If the label screen is left from the home form without picking, the form closes without
     * creating anything.
     */
    @Test
    public void leavingWithoutLabelsClosesTheHomeFormUnsaved() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/queryUserLabelList", LABELS);
        TestSupport.signIn("TSR");
        // The stored counter "3" becomes the number in the generated name below.
        MyApplication.spUtil.put("newCustomer", "3");
        NewCustomerActivity form = Robolectric.buildActivity(NewCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCustomerActivity.class).putExtra("time", "").putExtra("type", "home")).setup().get();
        assertEquals("虚拟客户 3", text(form, R.id.tv_name));
        // As in the home flow, the form asks for labels right after it opens.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        LabelListActivity labels = Robolectric.buildActivity(LabelListActivity.class, asked.intent).setup().get();
        // Leaving by title_back gives a result that carries no labels.
        tap(labels.findViewById(R.id.title_back));
        shadowOf(form).receiveResult(asked.intent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        // On that result the form finishes at once, with no save.
        assertTrue(form.isFinishing());
        TestSupport.idleFor(300);
        assertEquals(null, backend.last("customer/createCustomer"));
    }

    /**
     * Leaving the home support screen asks whether to keep the analysis. No deletes the new
     * customer; yes keeps it and reopens it in the edit form.
     */
    @Test
    public void leavingTheSalesTipsAsksWhetherToKeepTheAnalysis() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/deleteCustomerInfo", ok("{}"));
        backend.answer("customer/queryCustomerInfo", CUSTOMER);
        TestSupport.signIn("TSR");
        MyApplication.spUtil.put("newCustomer", "1");
        // as a saved home customer opens it: SalesSupportActivity.startIntent(context, customerId, "home", labels)
        Intent tips = new Intent(RuntimeEnvironment.getApplication(), SalesSupportActivity.class)
                .putExtra("userId", "K1").putExtra("type", "home").putStringArrayListExtra("list", new ArrayList<>());
        SalesSupportActivity dropped = Robolectric.buildActivity(SalesSupportActivity.class, tips).setup().get();
        assertEquals("客户能量包", text(dropped, R.id.title_title));
        tap(dropped.findViewById(R.id.title_back));
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本次客情分析需要保留吗？", shadowOf(ask).getMessage().toString());
        // The negative button deletes the customer by the "userId" extra and then finishes.
        tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        TestSupport.idleUntil("the deletion", dropped::isFinishing);
        assertEquals("K1", JsonParser.parseString(backend.last("customer/deleteCustomerInfo").body).getAsJsonObject().get("customerId").getAsString());

        SalesSupportActivity kept = Robolectric.buildActivity(SalesSupportActivity.class, tips).setup().get();
        // The system back key asks the same question as title_back.
        kept.onBackPressed();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Keeping first loads the customer (answered with CUSTOMER) and then finishes.
        TestSupport.idleUntil("the customer", kept::isFinishing);
        // Keeping moves the stored counter on, from "1" to "2", so the next generated name gets a
        // new number.
        assertEquals("2", MyApplication.spUtil.get("newCustomer"));
        ShadowActivity.IntentForResult edit = shadowOf(kept).getNextStartedActivityForResult();
        assertEquals(NewCustomerActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The kept customer reopens in the edit form with type "edit" and the loaded record.
        assertEquals("edit", edit.intent.getStringExtra("type"));
        assertEquals("K1", ((TeamInfo.ResponseInfoBean) edit.intent.getSerializableExtra("info")).id);
        // Still one delete call in total: keeping deleted nothing.
        assertEquals(1, backend.calls("customer/deleteCustomerInfo").size());
    }

    /**
     * When the material query answers a code other than "0", the screen shows its empty note and
     * toasts the server's errorMessage.
     */
    @Test
    public void materialTheServerRefusesShowsTheEmptyNoteAndItsMessage() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("customer/queryClassList", "{\"code\":\"1\",\"errorMessage\":\"暂无权限\"}");
        TestSupport.signIn("TSR");
        SupperSpeechActivity material = Robolectric.buildActivity(SupperSpeechActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupperSpeechActivity.class).putExtra("id", "K1").putExtra("labeId", "4")).setup().get();
        assertEquals("营销原理", text(material, R.id.title_title));
        // The empty note is what shows when the list has no rows.
        TestSupport.idleUntil("the empty note", () -> material.findViewById(R.id.ll_nortask).isShown());
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }

    /** Taps save as a user does, past the half second in which the form takes no second save. */
    private static void save(Activity form, String refusal) {
        // 550 ms clears the half second guard even after an earlier tap, so each call gets a fresh
        // save attempt.
        TestSupport.idleFor(550);
        tap(form.findViewById(R.id.btn_save));
        // Only the latest toast is read, so each call checks the refusal from its own tap.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Gson reads CUSTOMER as a TeamInfo and passes its response bean along. This is the same
     * Serializable type that the details screen puts in "info".
     */
    private static Intent editIntent() {
        TeamInfo.ResponseInfoBean customer = new Gson().fromJson(CUSTOMER, TeamInfo.class).response;
        return new Intent(RuntimeEnvironment.getApplication(), NewCustomerActivity.class).putExtra("info", customer);
    }

    private static boolean ticked(View tag) {
        // tag() returns the title TextView, so its parent is the tag view. A tag counts as ticked
        // when that view's iv_check is visible.
        return ((View) tag.getParent()).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE;
    }

    /** The tag (in any row of the label list) that shows the text, or null. */
    static View tag(RecyclerView groups, String text) {
        for (int i = 0; i < groups.getChildCount(); i++) {
            // Each group row holds its tags in recycleview_g2. Only rows currently attached to the
            // RecyclerView are searched.
            ViewGroup flow = groups.getChildAt(i).findViewById(R.id.recycleview_g2);
            for (int j = 0; j < flow.getChildCount(); j++) {
                TextView name = flow.getChildAt(j).findViewById(R.id.tv_name);
                if (text.equals(name.getText().toString())) {
                    // The TextView itself is returned; ticked() climbs to its parent.
                    return name;
                }
            }
        }
        return null;
    }

    /** The views of the class under root (with the text, if given), in layout order. */
    static List<View> find(View root, Class<?> type, String text) {
        List<View> found = new ArrayList<>();
        // Depth first, with the parent added before its children. text is compared only when
        // given, and it is read from the view cast as a TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return found;
    }

    /** The row of the list that holds a text view showing the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches if any TextView anywhere in its subtree shows the text exactly. The
            // first such row in child order wins.
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView) {
            // A TextView, including an EditText, is a leaf here: its own text decides and nothing
            // beneath it is searched.
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    // Stops at the first match and does not visit the remaining children.
                    return true;
                }
            }
        }
        return false;
    }
}
