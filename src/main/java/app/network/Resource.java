/*
 * Models the state of a piece of data as one of three nested subclasses: success with data, error
 * with an AppError and optional data, or loading with optional data. Resource itself is abstract
 * and cannot be built directly. None of these classes overrides equals, so instances compare by
 * identity.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * [Resource] is a sealed class with success, error and loading states.
 */

public abstract class Resource<T> {
    public Resource() {
    }

    public Resource(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ResourceSuccess<T> extends Resource<T> {
        public final T data;

        public ResourceSuccess(T data) {
            super(null);
            this.data = data;
        }

        public final T getData() {
            return data;
        }
    }

    public static final class ResourceError<T> extends Resource<T> {
        public final AppError error;
        public final T data;

        public ResourceError(AppError error) {
            this(error, null);
        }

        public ResourceError(AppError error, T data) {
            super(null);
            // A null error throws here, so every ResourceError carries an error, while data may
            // stay null.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
            this.data = data;
        }

        /**
         * Bit 2 of i drops obj and leaves data null; bit 1 has no effect because error has no
         * default.
         */
        public ResourceError(AppError appError, Object obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(appError, (T) ((i & 2) != 0 ? null : obj));
        }

        public final T getData() {
            return data;
        }

        public final AppError getError() {
            return error;
        }
    }

    public static final class ResourceLoading<T> extends Resource<T> {
        public final T data;

        public ResourceLoading(T data) {
            super(null);
            this.data = data;
        }

        public ResourceLoading() {
            this(null);
        }
        public ResourceLoading(Object obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((T) ((i & 1) != 0 ? null : obj));
        }
    }
}
