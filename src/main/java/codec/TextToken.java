package codec;

import kotlinx.serialization.json.internal.JsonException;

/**
 * Only passes text on to JsonException and adds no behaviour.
 */
public final class TextToken extends JsonException {
    public TextToken(String text) {
        super(text);
    }
}
