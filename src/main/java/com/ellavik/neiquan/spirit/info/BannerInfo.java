package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

/**
 * An entry of a topic's "banner" list. Nothing reads its fields.
 */
public class BannerInfo implements Serializable {
}
