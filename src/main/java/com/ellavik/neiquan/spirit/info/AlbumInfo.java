package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One album (a folder of pictures): its name and its pictures.
 */
public class AlbumInfo implements Serializable {
    public String bucketName;
    public List<ImgInfo> imageList = new ArrayList<>();
}
