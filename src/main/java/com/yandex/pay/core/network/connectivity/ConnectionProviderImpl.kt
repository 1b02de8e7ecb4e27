/*
 * Tracks whether an internet-capable Wi-Fi or cellular network exists by registering a
 * ConnectivityManager callback and publishing the result as a state flow. The callback keeps a set
 * of networks that are currently available. Each onAvailable publishes Available. Lost is
 * published only when the last network in the set goes away. The state stays Initial until
 * subscribe registers the callback. unsubscribe clears the set but keeps the last published state.
 * isNetworkAvailable ignores the flow and asks the system about the active network directly.
 */
package com.yandex.pay.core.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ay0
import unnamed.be0
import kotlinx.coroutines.flow.StateFlow

internal class ConnectionProviderImpl(context: Context) :
    NetworkConnectionObserver,
    NetworkConnection {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A network matches if it has internet capability and either of the two transports, so Wi-Fi
     * alone or cellular alone counts.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * Keeps the callback from being registered twice, and from being unregistered when it was
     * never registered.
     */
    private var isSubscribed = false

    /**
     * Written from the system's callback thread, so every access is wrapped in synchronized.
     */
    private val availableNetworks = mutableSetOf<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            synchronized(availableNetworks) { availableNetworks.add(network) }
            (internalConnectionState as MutableStateFlow).h(NetworkConnection.State.Available)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Removing and checking for empty happen under one lock. With Wi-Fi and cellular both
            // up, losing Wi-Fi leaves cellular in the set and publishes nothing.
            val noneLeft = synchronized(availableNetworks) {
                availableNetworks.remove(network)
                availableNetworks.isEmpty()
            }
            if (noneLeft) {
                (internalConnectionState as MutableStateFlow).h(NetworkConnection.State.Lost)
            }
        }
    }

    /**
     * Declared after the callback, but the callback reads it only when it runs, and that happens
     * after construction and subscribe.
     */
    private val internalConnectionState: MutableStateFlow = ay0.F(NetworkConnection.State.Initial)

    // Read-only view over the mutable connection state
    override val state: StateFlow
        get() = be0(internalConnectionState)

    /**
     * Also requires VALIDATED, so a network that claims internet but has not been verified by the
     * system returns false.
     */
    override fun isNetworkAvailable(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    override fun subscribe() {
        if (isSubscribed.not()) {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            isSubscribed = true
        }
    }

    override fun unsubscribe() {
        if (isSubscribed) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            // Cleared so that a later subscribe starts from an empty set, because the system
            // reports available networks again once the callback is registered.
            synchronized(availableNetworks) { availableNetworks.clear() }
            isSubscribed = false
        }
    }
}
