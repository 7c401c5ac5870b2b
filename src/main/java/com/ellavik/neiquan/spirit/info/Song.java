package com.ellavik.neiquan.spirit.info;

/**
 * An audio file of the phone. isvib is whether the row shows under the current filter; selected
 * is whether the user picked it.
 */
public class Song {
    private String title;
    private String fileUrl;
    private long duration;
    private boolean isvib = true;
    private boolean selected;

    public Song(String title, String fileUrl, long duration) {
        this.title = title;
        this.fileUrl = fileUrl;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isIsvib() {
        return isvib;
    }

    public void setIsvib(boolean isvib) {
        this.isvib = isvib;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
