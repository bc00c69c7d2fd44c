package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RichText (com.zzhoujay.richtext), which is not served: the rich text (HTML) is shown
 * through Android's own Html, with its styles and links; pictures are not downloaded. Texts bound to a
 * tag are kept until clear(tag).
 */
public final class RichText {
    private static File cacheDir;
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();

    private final String source;
    private TextView textView;

    RichText(String source) {
        this.source = source;
    }

    /** Where the library keeps downloaded pictures; kept, nothing is written there. */
    public static void initCacheDir(Context context) {
        if (context != null) {
            cacheDir = new File(context.getCacheDir(), "richText");
        }
    }

    /** Rich text from HTML. */
    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Forgets the texts bound to the tag (a screen that goes away). */
    public static void clear(Object tag) {
        synchronized (BOUND) {
            BOUND.remove(tag);
        }
    }

    static void bind(Object tag, RichText richText) {
        synchronized (BOUND) {
            List<RichText> list = BOUND.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                BOUND.put(tag, list);
            }
            list.add(richText);
        }
    }

    void show(TextView textView) {
        this.textView = textView;
        if (textView != null) {
            textView.setText(source == null ? "" : Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /** The view the text was shown in. */
    public TextView getTextView() {
        return textView;
    }
}
