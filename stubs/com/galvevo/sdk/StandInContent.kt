// Part of the stories SDK stand-in: reads the local content source (res/raw/galvevo_content.json) into the SDK's
// data objects.
package com.galvevo.sdk

import android.content.Context
import com.galvevo.sdk.banners.BannerData
import com.galvevo.sdk.goods.outercallbacks.ProductCartOffer
import com.galvevo.sdk.inappmessage.InAppMessageData
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData
import org.json.JSONArray
import org.json.JSONObject

class StandInContent(
    @JvmField val stories: List<StoryData>,
    @JvmField val bannerPlaces: Map<String, List<BannerData>>,
    @JvmField val inAppMessages: List<InAppMessageData>,
    @JvmField val games: Map<String, String>,
    /** Offers of the goods widget, by story id. */
    @JvmField val goods: Map<Int, List<ProductCartOffer>>,
) {
    companion object {
        fun load(context: Context): StandInContent {
            val id = context.resources.getIdentifier("galvevo_content", "raw", context.packageName)
            val json = JSONObject(context.resources.openRawResource(id).bufferedReader().use { it.readText() })
            val stories = json.getJSONArray("stories").objects().map {
                StoryData(it.getInt("id"), it.getString("title"), it.getString("feed"), it.getJSONArray("tags").strings(),
                    it.getInt("slides"), it.getString("backgroundColor"), it.getString("image"), it.optString("link").ifEmpty { null })
            }
            val places = json.getJSONObject("bannerPlaces")
            return StandInContent(
                stories,
                places.keys().asSequence().associateWith { place ->
                    places.getJSONArray(place).objects().map { BannerData(it.getInt("id"), place, it.getString("payload")) }
                },
                json.getJSONArray("inAppMessages").objects().map { InAppMessageData(it.getInt("id"), it.optString("event"), it.getString("title")) },
                json.getJSONArray("games").objects().associate { it.getString("id") to it.getString("title") },
                json.getJSONArray("goods").objects().groupBy({ it.getInt("storyId") }) {
                    ProductCartOffer(it.getString("offerId"), null, it.getString("name"), null, null, null, emptyList(), it.getString("currency"),
                        it.getString("price"), null, false, 1, null, null, 1)
                },
            )
        }

        private fun JSONArray.objects() = List(length()) { getJSONObject(it) }
        private fun JSONArray.strings() = List(length()) { getString(it) }
    }
}
