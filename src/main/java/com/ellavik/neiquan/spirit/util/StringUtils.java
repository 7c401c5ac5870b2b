package com.ellavik.neiquan.spirit.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the HTML of a saved rich text back into its text and picture pieces.
 */
public class StringUtils {
    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * The HTML in order, each &lt;img&gt; tag as its own piece: "a&lt;img src=x&gt;b" gives "a",
     * "&lt;img src=x&gt;", "b". Empty pieces are left out.
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> pieces = new ArrayList<>();
        Matcher m = IMG_TAG.matcher(html);
        int last = 0;
        while (m.find()) {
            if (m.start() > last) {
                pieces.add(html.substring(last, m.start()));
            }
            pieces.add(m.group());
            last = m.end();
        }
        if (last < html.length()) {
            pieces.add(html.substring(last));
        }
        return pieces;
    }

    /**
     * The src of the first picture tag, or null.
     */
    public static String getImgSrc(String content) {
        Matcher tag = IMG_TAG.matcher(content);
        if (!tag.find()) {
            return null;
        }
        Matcher src = IMG_SRC.matcher(tag.group());
        return src.find() ? src.group(1) : null;
    }

    /**
     * The text with its tags removed; line breaks and paragraph ends become new lines.
     */
    public static String getString(String html) {
        return html.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "").trim();
    }
}
