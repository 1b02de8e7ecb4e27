// Stand-in for the stories SDK's reader timer gradient (com.galvevo.sdk is not served): colours and their stops.
package com.galvevo.sdk.stories.ui.reader

class StoriesGradientObject {
    var colors: List<Int> = emptyList()
        private set
    var locations: List<Float>? = null
        private set

    fun csColors(colors: List<Int>) = apply { this.colors = colors }
    fun csLocations(locations: List<Float>) = apply { this.locations = locations }
}
