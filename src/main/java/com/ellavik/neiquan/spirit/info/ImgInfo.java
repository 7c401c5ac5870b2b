package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

/**
 * One picture of the phone's album. The album screen hands a list of these to the picture grid
 * as a Serializable extra.
 */
public class ImgInfo implements Serializable {
    public String imagePath;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
