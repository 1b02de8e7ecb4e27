package com.yandex.pay.core.analytics.api

public abstract class Event {
    /**
     * Raw event name without any modifications
     */
    public abstract val name: String

    /**
     * Human-readable execution environment
     */
    public abstract val description: String

    public abstract val additionalParams: Map<String, String>

    /**
     * Null by default; subclasses override this to send nested params next to the flat string
     * ones.
     */
    public open val additionalParamsComplex: ComplexObjectParam? = null
}
