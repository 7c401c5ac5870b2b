/*
 * Puts the views of NewCustomerActivity's layout into the activity's fields and sends clicks on
 * sixteen of them to the activity's single onClick(View). unbind later undoes all of this. Every
 * lookup is required, so construction fails when an id is missing under source or when a view has
 * a different class. Each clickable view is also kept in a private field of this class, which lets
 * unbind remove its listener after the activity's fields are nulled. unbind nulls target, so
 * calling it a second time throws.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.FlowTagLayout;

public class NewCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private NewCustomerActivity target;

  /**
   * Each field below holds a view that was given a click listener, so unbind can still reach it
   * after the activity's field is cleared. btn_save, rl_avatar, rl_sex and rl_brithday have no
   * activity field, so these are the only references this binding keeps to them.
   */
  private View viewTvA;
  private View viewTvB;
  private View viewTvC;
  private View viewTvD;
  private View viewRlLabel;
  private View viewRlInsuranceStra;
  private View viewRlInsuranceLink;
  private View viewRlInsuranceTime;
  private View viewTitleBack;
  private View viewTitleComplete;
  private View viewEtAge;
  private View viewTitlePayType;
  private View viewBtnSave;
  private View viewRlAvatar;
  private View viewRlSex;
  private View viewRlBrithday;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered. The
   * activity's content view must be set before this runs, or the required lookups find nothing and
   * throw.
   */
  public NewCustomerActivity_ViewBinding(NewCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched by id. findRequiredView throws IllegalStateException naming the
   * field when the id is absent, and castView or findRequiredViewAsType throws when the view has
   * another class. A layout change that drops or retypes a view therefore fails here at bind time,
   * not later as a null field.
   */
  public NewCustomerActivity_ViewBinding(final NewCustomerActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // activity field, stored for unbind, then given its listener.
    View view;
    // rlMoney and cardMoney are bound as fields only; findRequiredViewAsType does the lookup and
    // the cast in one call.
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.cardMoney = Utils.findRequiredViewAsType(source, R.id.card_money, "field 'cardMoney'", CardView.class);
    // tv_a, tv_b, tv_c and tv_d all forward to the same onClick, so the activity has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_a, "field 'tvA' and method 'onClick'");
    target.tvA = Utils.castView(view, R.id.tv_a, "field 'tvA'", TextView.class);
    viewTvA = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "field 'tvB' and method 'onClick'");
    target.tvB = Utils.castView(view, R.id.tv_b, "field 'tvB'", TextView.class);
    viewTvB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c, "field 'tvC' and method 'onClick'");
    target.tvC = Utils.castView(view, R.id.tv_c, "field 'tvC'", TextView.class);
    viewTvC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d, "field 'tvD' and method 'onClick'");
    target.tvD = Utils.castView(view, R.id.tv_d, "field 'tvD'", TextView.class);
    viewTvD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", LinearLayout.class);
    // The lookup uses the id tv_hunyin, not the field name tvMerried. Renaming the id in the
    // layout means changing it here.
    target.tvMerried = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvMerried'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'rlLabel' and method 'onClick'");
    target.rlLabel = Utils.castView(view, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
    viewRlLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linGuanXI = Utils.findRequiredViewAsType(source, R.id.ll_guanxi, "field 'linGuanXI'", LinearLayout.class);
    // recyclerViewType here and labelRecycleView further down are only bound as fields; no adapter
    // or layout manager is set on them in this class.
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycleviewType, "field 'recyclerViewType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_insurance_stra, "field 'rlInsuraceStra' and method 'onClick'");
    target.rlInsuraceStra = Utils.castView(view, R.id.rl_insurance_stra, "field 'rlInsuraceStra'", RelativeLayout.class);
    viewRlInsuranceStra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_insurance_stra, "field 'tvStrategy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_insurance_link, "field 'rlInsuranceLink' and method 'onClick'");
    target.rlInsuranceLink = Utils.castView(view, R.id.rl_insurance_link, "field 'rlInsuranceLink'", RelativeLayout.class);
    viewRlInsuranceLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInsuranceLink = Utils.findRequiredViewAsType(source, R.id.tv_insurance_link, "field 'tvInsuranceLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_insurance_time, "field 'rlInsuranceTime' and method 'onClick'");
    target.rlInsuranceTime = Utils.castView(view, R.id.rl_insurance_time, "field 'rlInsuranceTime'", RelativeLayout.class);
    viewRlInsuranceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInsuranceTime = Utils.findRequiredViewAsType(source, R.id.tv_insurance_time, "field 'tvInsuranceTime'", TextView.class);
    // etInsurancePrice is bound as a TextView and etMoney as an EditText. The class passed must
    // match the view in the layout, or a subclass of it, or castView throws.
    target.etInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'etInsurancePrice'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.tv_follow_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBirthday'", TextView.class);
    // et_age is bound as a TextView and is also routed to onClick, so the layout's view for this
    // id must be a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.et_age, "field 'etAge' and method 'onClick'");
    target.etAge = Utils.castView(view, R.id.et_age, "field 'etAge'", TextView.class);
    viewEtAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input views from here to the pay-type title are bound as fields only; none of them gets
    // a click listener here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'etNationality'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhoneCode'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'flowTagLayout'", FlowTagLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.labelRecycleView = Utils.findRequiredViewAsType(source, R.id.labelRecycleview, "field 'labelRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_pay_type, "field 'tvTitlePayType' and method 'onClick'");
    target.tvTitlePayType = Utils.castView(view, R.id.title_pay_type, "field 'tvTitlePayType'", TextView.class);
    viewTitlePayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHis = Utils.findRequiredViewAsType(source, R.id.et_his, "field 'etHis'", EditText.class);
    target.etPeitan = Utils.findRequiredViewAsType(source, R.id.et_hpeitan, "field 'etPeitan'", EditText.class);
    target.etMoneyType = Utils.findRequiredViewAsType(source, R.id.et_moneytype, "field 'etMoneyType'", EditText.class);
    target.etHome = Utils.findRequiredViewAsType(source, R.id.et_home, "field 'etHome'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_guanxi, "field 'radioGroup'", RadioGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // These four views are bound for clicks only. The activity has no field for them, so the
    // private view field is the binding's only handle for removing the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    viewRlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brithday, "method 'onClick'");
    viewRlBrithday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCustomerActivity target = this.target;
    // A second unbind ends here with IllegalStateException, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the fields set in the constructor. A field added there must also be nulled
    // here, or the activity keeps referring to that view after unbinding.
    target.rlMoney = null;
    target.cardMoney = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvSex = null;
    target.rlRemark = null;
    target.tvMerried = null;
    target.rlLabel = null;
    target.linGuanXI = null;
    target.recyclerViewType = null;
    target.rlInsuraceStra = null;
    target.tvStrategy = null;
    target.rlInsuranceLink = null;
    target.tvInsuranceLink = null;
    target.rlInsuranceTime = null;
    target.tvInsuranceTime = null;
    target.etInsurancePrice = null;
    target.etMoney = null;
    target.back = null;
    target.tvComplete = null;
    target.title = null;
    target.tvBirthday = null;
    target.etAge = null;
    target.etName = null;
    target.etEmail = null;
    target.etNationality = null;
    target.etPhoneCode = null;
    target.etAddress = null;
    target.flowTagLayout = null;
    target.etRemark = null;
    target.labelRecycleView = null;
    target.tvTitlePayType = null;
    target.etHis = null;
    target.etPeitan = null;
    target.etMoneyType = null;
    target.etHome = null;
    target.radioGroup = null;
    target.ivAvatar = null;
    target.popLinear = null;

    // Listeners are removed through this class's own view fields because the activity's fields
    // were just nulled, and four of the views never had an activity field.
    viewTvA.setOnClickListener(null);
    viewTvA = null;
    viewTvB.setOnClickListener(null);
    viewTvB = null;
    viewTvC.setOnClickListener(null);
    viewTvC = null;
    viewTvD.setOnClickListener(null);
    viewTvD = null;
    viewRlLabel.setOnClickListener(null);
    viewRlLabel = null;
    viewRlInsuranceStra.setOnClickListener(null);
    viewRlInsuranceStra = null;
    viewRlInsuranceLink.setOnClickListener(null);
    viewRlInsuranceLink = null;
    viewRlInsuranceTime.setOnClickListener(null);
    viewRlInsuranceTime = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewEtAge.setOnClickListener(null);
    viewEtAge = null;
    viewTitlePayType.setOnClickListener(null);
    viewTitlePayType = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewRlAvatar.setOnClickListener(null);
    viewRlAvatar = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlBrithday.setOnClickListener(null);
    viewRlBrithday = null;
  }
}
