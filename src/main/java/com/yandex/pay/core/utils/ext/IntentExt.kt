/*
 * Builds activity intents, passes enum values through extras by ordinal, and starts activities
 * while reporting failure as false instead of throwing.
 */
package com.yandex.pay.core.utils.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlin.reflect.KClass

internal fun Context.intentFor(activityClass: KClass<*>): Intent =
    createIntent(this, activityClass.java)

internal inline fun <reified T> Context.intentFor(): Intent = Intent(this, T::class.java)

internal fun <T> createIntent(ctx: Context, clazz: Class<out T>): Intent {
    return Intent(ctx, clazz)
}

private inline fun Intent.newTask(): Intent {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return this
}

/**
 * Stores the ordinal under the enum's simple class name, so an intent holds only one value per
 * enum type.
 */
internal inline fun <reified T : Enum<T>> Intent.putExtra(victim: T): Intent =
    putExtra(T::class.simpleName, victim.ordinal)

/**
 * A missing extra defaults to -1, which makes the array lookup throw
 * ArrayIndexOutOfBoundsException.
 */
internal inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T {
    val ordinal = getIntExtra(T::class.simpleName, -1)
    return enumValues<T>()[ordinal]
}

/**
 * Returns false when no activity resolves or the start throws; non-Activity contexts get
 * FLAG_ACTIVITY_NEW_TASK, which Android requires there.
 */
internal fun Context.startActivitySafe(intent: Intent): Boolean {
    if (packageManager.resolveActivity(intent, 0) == null) {
        return false
    }

    if (this !is Activity) {
        intent.newTask()
    }

    try {
        startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        Log.e("contextUtils", "Failed to start activity", e)
    } catch (e: SecurityException) {
        Log.e("contextUtils", "Failed to start activity", e)
    }

    return false
}
