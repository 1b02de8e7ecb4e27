// Stand-in for the stories SDK's favourite story cell data (com.galvevo.sdk is not served).
package com.galvevo.sdk.externalapi

class StoryFavoriteItemAPIData(@JvmField val id: Long, @JvmField val imageFilePath: String?, @JvmField val backgroundColor: String?)
