package codec;

import buffers.TextBuffer;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EncodeContinuation extends ContinuationImpl {
    public t4.b_2 source;
    public TextBuffer codec;
    public LinkedHashMap fields;
    public Object result;
    public final TextBuffer owner;

    public EncodeContinuation(TextBuffer owner, BaseContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public int label;
    public String key;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so TextBuffer.load continues the suspended call for owner
        // instead of starting over.
        label |= Integer.MIN_VALUE;
        return TextBuffer.load(owner, null, this);
    }
}
