// Stand-in for XRichText's RichTextAddShareEditor (com.sendtion.xrichtext, not served): the same editor, used on
// the share screen.
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;

public class RichTextAddShareEditor extends RichTextEditor {

    public RichTextAddShareEditor(Context context) {
        super(context);
    }

    public RichTextAddShareEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
