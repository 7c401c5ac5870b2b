/*
 * Contract for screens: init receives the saved state, getContentViewId supplies the layout, and
 * helpers cover typed view lookup, starting activities by class, and toasts. Implementers also
 * handle clicks.
 */
package com.ellavik.neiquan.spirit.widget;

import android.os.Bundle;
import android.view.View;

public interface IBaseView extends View.OnClickListener{

    public void init(Bundle savedInstanceState);

    public int getContentViewId();

    /**
     * Generic return lets callers assign without a cast.
     */
    public <T extends View> T getView(int id);

    public void startActivity(Class class1);

    public void startActivity(Class class1, Bundle bundle);

    public void startActivityForResult(Class class1, int requestCode, Bundle bundle);

    public void startActivityForResult(Class class1, int requestCode);

    public void showToast( String msg);

    public void showToast(int resId);

}
