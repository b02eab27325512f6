package codec;

import kotlinx.serialization.json.internal.JsonTreeReader;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EncodeContinuation extends ContinuationImpl {
    public kotlin.DeepRecursiveScope source;
    public JsonTreeReader codec;
    public LinkedHashMap fields;
    public Object result;
    public final JsonTreeReader owner;

    public EncodeContinuation(JsonTreeReader owner, BaseContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public int label;
    public String key;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. The reader's suspending readObject is private, so its public
        // read() reads the object instead.
        label |= Integer.MIN_VALUE;
        return owner.read();
    }
}
