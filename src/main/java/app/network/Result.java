/*
 * Represents an outcome as either a ResultValue holding a value or a ResultFailure holding a
 * non-null AppError, with equality based on the held object. Both nested classes extend the raw
 * Result type, so their E and V do not carry through to Result's parameters and callers must cast
 * when reading them. ResultKt builds these objects and turns them into Resource.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * [Result] is sealed class with two possible state:
 *  1. [ResultValue] hold the value of [V]
 *  2. [ResultFailure] hold the error of [E]
 */
public abstract class Result<E extends AppError, V> {

    public Result() {
    }

    public Result(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ResultFailure<E extends AppError> extends Result {

        public final E error;

        public ResultFailure(E error) {
            super(null);
            // Rejecting a null error here lets hashCode call error.hashCode() without a null
            // check.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final E getError() {
            return error;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Only another ResultFailure with an equal error matches; a ResultValue never
                // does.
                return (obj instanceof ResultFailure) && Intrinsics.areEqual(error, ((ResultFailure) obj).error);
            }
            return true;
        }

        public int hashCode() {
            return error.hashCode();
        }

        public String toString() {
            return "Failure(error=" + error + ")";
        }
    }

    public static final class ResultValue<V> extends Result {
        public final V value;

        public ResultValue(V value) {
            super(null);
            this.value = value;
        }

        public final V getValue() {
            return value;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ResultValue) && Intrinsics.areEqual(value, ((ResultValue) obj).value);
            }
            return true;
        }

        public int hashCode() {
            // Unlike a failure's error, a value may be null, and it then hashes to 0.
            V v = value;
            if (v == null) {
                return 0;
            }
            return v.hashCode();
        }

        public String toString() {
            return "Value(value=" + value + ")";
        }
    }

}
