/*
 * Binds MessageManinFragment's recycler view and pop-up container from an inflated layout and
 * forwards clicks on title_iv to its onClick; unbind clears those references and the listener, and
 * works once per binding.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class MessageManinFragment_ViewBinding implements Unbinder {
  private MessageManinFragment target;

  /**
   * Holds the title_iv view from the constructor so unbind can remove its click listener.
   */
  private View view2131297033;

  public MessageManinFragment_ViewBinding(final MessageManinFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // findRequiredView throws if title_iv is missing from the layout, and the quoted text names
    // what needed it in that error.
    view = Utils.findRequiredView(source, R.id.title_iv, "method 'onClick'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageManinFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.popLinear = null;

    view2131297033.setOnClickListener(null);
    view2131297033 = null;
  }
}
