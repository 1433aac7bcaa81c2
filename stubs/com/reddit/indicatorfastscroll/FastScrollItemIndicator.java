package com.reddit.indicatorfastscroll;

/**
 * STAND-IN for reddit's indicator-fast-scroll library (com.reddit:indicator-fast-scroll, not
 * served on Maven Central): the indicator one list position shows in the letter index. Only the
 * text form is used by the app.
 */
public abstract class FastScrollItemIndicator {

    /**
     * Only the text indicator exists here; the real library also has an icon indicator.
     */
    public static final class Text extends FastScrollItemIndicator {
        final String text;

        public Text(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Text && ((Text) other).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }
}
