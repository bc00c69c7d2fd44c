package com.zzhoujay.richtext;

import android.widget.TextView;

/**
 * Stand-in for RichText's settings (see RichText): the builder keeps the tag the text is bound to and
 * shows the text in a TextView.
 */
public final class RichTextConfig {
    private RichTextConfig() {
    }

    public static final class RichTextConfigBuild {
        private final String source;
        private Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Binds the text to a tag (usually the screen), for RichText.clear(tag). */
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Shows the text in the view. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(source);
            if (tag != null) {
                RichText.bind(tag, richText);
            }
            richText.show(textView);
            return richText;
        }
    }
}
