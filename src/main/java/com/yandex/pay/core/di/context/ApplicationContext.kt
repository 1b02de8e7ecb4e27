/*
 * Declares an annotation with no parameters.
 */
package com.yandex.pay.core.di.context

annotation class ApplicationContext
