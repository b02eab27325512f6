package codec;

import text.TextValue;

/**
 * Only passes text on to TextValue and adds no behaviour.
 */
public final class TextToken extends TextValue {
    public TextToken(String text) {
        super(text);
    }
}
