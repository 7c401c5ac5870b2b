// Stands in for MPAndroidChart's Description (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
