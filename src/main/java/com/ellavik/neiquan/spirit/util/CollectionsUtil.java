package com.ellavik.neiquan.spirit.util;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionsUtil {

    /**
     * The map's values, in the map's iteration order.
     */
    public static ArrayList<String> covertMapToArrayList(HashMap<String, String> map) {
        return new ArrayList<>(map.values());
    }
}
