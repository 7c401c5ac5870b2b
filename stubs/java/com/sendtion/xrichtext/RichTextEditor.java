// Stand-in for XRichText's RichTextEditor (com.sendtion.xrichtext, not served): a scrolling vertical list of
// EditTexts and ImageViews; buildEditData returns what it holds, in order.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.xinlan.imageeditlibrary.editimage.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout allLayout;
    private final EditText firstEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        firstEdit = addEditTextAtIndex(0, "");
    }

    public void setRtTextInitHint(String hint) {
        firstEdit.setHint(hint);
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public EditText addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        allLayout.addView(editText, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public void addImageViewAtIndexBit(int index, Bitmap bitmap, String imagePath, Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(imagePath);
        allLayout.addView(imageView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // puts the picture, scaled down to the width, after the text being edited (or at the end) and a text after it
    public void insertImage(String imagePath, int width) {
        View focused = allLayout.getFocusedChild();
        // Unlike the library, which splits the focused text at its cursor and puts the picture
        // between the two halves, this stub leaves the focused text whole and adds the picture
        // after it.
        int index = focused == null ? getLastIndex() : allLayout.indexOfChild(focused) + 1;
        addImageViewAtIndexBit(index, ImageUtils.getSmallBitmap(imagePath, width, width), imagePath, getContext());
        if (!(allLayout.getChildAt(index + 1) instanceof EditText)) {
            addEditTextAtIndex(index + 1, "").requestFocus();
        }
    }

    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else {
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }
}
