/*
 * Static helpers that build Result instances and convert a Result into the matching Resource
 * state.
 */
package app.network;

import app.network.Result.ResultFailure;
import app.network.Result.ResultValue;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ResultKt {

    public static final <E extends AppError, V> Resource<V> toResource(Result<? extends E, ? extends V> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        if (result instanceof ResultFailure) {
            // Mask 2 leaves the Resource's data null, so a failure converts to an error state with
            // no data.
            return new Resource.ResourceError(((ResultFailure) result).getError(), null, 2, null);
        }
        if ((result instanceof ResultValue)) {
            return new Resource.ResourceSuccess(((ResultValue) result).getValue());
        }
        // Reached only for a Result that is neither a ResultFailure nor a ResultValue.
        throw new NoWhenBranchMatchedException();
    }

    public static final <V> Result success(V v) {
        return new ResultValue(v);
    }

    public static final <E extends AppError> Result failure(E e) {
        Intrinsics.checkNotNullParameter(e, "value");
        return new ResultFailure(e);
    }
}
