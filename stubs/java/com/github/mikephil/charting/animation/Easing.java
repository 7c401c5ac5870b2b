// Stands in for MPAndroidChart's Easing (written from this project's callers; keeps data, plain drawing).
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
