/*
 * Marks classes and functions; kept in class files but not visible through reflection.
 */
package com.yandex.pay.base.api.annotation

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
internal annotation class BaseApi
