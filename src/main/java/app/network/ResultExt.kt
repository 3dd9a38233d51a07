@file:JvmName("ResultExt")

package app.network

// The Kotlin forms in which the repositories use the statics of ResultKt.java.

@Suppress("UNCHECKED_CAST")
fun <V> success(value: V): Result<AppError, V> = ResultKt.success(value) as Result<AppError, V>

@JvmName("successOf")
fun <V> V.success(): Result<AppError, V> = success(this)

@Suppress("UNCHECKED_CAST")
fun <V> failure(error: AppError): Result<AppError, V> = ResultKt.failure(error) as Result<AppError, V>

@JvmName("failureOf")
fun <V> AppError.failure(): Result<AppError, V> = failure(this)

fun <V> Result<out AppError, out V>.toResource(): Resource<V> = ResultKt.toResource(this)

@JvmName("toResourceOf")
fun <V> toResource(result: Result<out AppError, out V>): Resource<V> = ResultKt.toResource(result)
