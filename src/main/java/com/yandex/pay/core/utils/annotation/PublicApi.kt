/*
 * Marks classes and functions; kept in class files but not visible to reflection.
 */
package com.yandex.pay.core.utils.annotation

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
public annotation class PublicApi
