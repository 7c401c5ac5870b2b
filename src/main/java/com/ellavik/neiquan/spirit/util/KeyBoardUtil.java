/*
 * Static helpers that show or hide the soft keyboard for an EditText through the
 * InputMethodManager obtained from the given Context.
 */
package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {
    public static void openKeybord(EditText mEditText, Context  mContext)
    {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for this field, then also toggles input with SHOW_FORCED to push
        // it open.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token identifies the window to hide the keyboard from, so this
        // only takes effect while the field is attached.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
