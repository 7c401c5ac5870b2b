/*
 * Exposes getSource to WebView JavaScript and turns a page's HTML into bare text. It strips all
 * whitespace and tags and drops leading brace-delimited script text. It then uses a Jsoup parse of
 * the same HTML to remove the title, the text of guid-img elements and table text, keeping the
 * result in speechText as well as returning it.
 */
package com.ellavik.neiquan.spirit.util;

import android.webkit.JavascriptInterface;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.util.regex.Pattern;

public final class InJavaScriptLocalObj {
    private String speechText;
    @JavascriptInterface
    public String getSource(String html) {
        String text = html.replaceAll("\\s*|\t|\r|\n", "");   //去除html所有空格
        text = text.replaceAll("<[^>]*>", "");  //去除html标签。
        speechText = text;
        // Cuts everything up to and including the first closing brace; with no brace, indexOf
        // gives -1 and the +1 keeps the whole string. Doing this twice skips two brace blocks.
        text = speechText.substring(speechText.indexOf("}") + 1); //去除JS代码
        speechText = text;
        text = speechText.substring(speechText.indexOf("}") + 1); //去除JS代码
        speechText = text;
        Document doc = Jsoup.parseBodyFragment(html);    //解析原始html。
        String title = doc.select("title").text();   //选择标题。

        // The title is quoted so regex characters in it match literally, and only its first
        // occurrence is removed.
        speechText = speechText.replaceFirst(Pattern.quote(title), "");
        Elements elements = doc.getElementsByClass("guid-img");
        if (!(elements == null || elements.isEmpty())) {
            for (int i = 0; i < elements.size(); i++) {
                String img = elements.get(i).text();
                speechText = speechText.replace(img, "");
            }
        }
        Elements table = doc.select("table");
        String tableStr = table.text();
        // Spaces are removed so the table text can match speechText, which lost all whitespace in
        // the first step.
        tableStr = tableStr.replaceAll(" ", "");
        speechText = speechText.replace(tableStr, "");
        return speechText;
    }
}
