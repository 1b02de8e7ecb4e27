/*
 * Gathers two jobs: moving sends onto the main thread, and turning SDK callback data into the DTOs
 * that go over the channels. post is an alias of dispatch. Both enqueue work on a Handler bound to
 * the main looper, so tasks run in the order they were posted and only after the caller returns.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.galvevo.sdk.banners.BannerData
import com.galvevo.sdk.inappmessage.InAppMessageData
import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData

/** Runs the plugin's sends to Dart on the main thread, and maps the SDK's data to the pigeon data classes. */
object ViewDispatcher {
    /**
     * Created on the first post, so loading the object does not touch the looper.
     */
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Posts [task] to the main thread; [owner] is the object the task belongs to. */
    @JvmStatic
    fun dispatch(owner: Any?, task: () -> Any?) {
        // The task's return value is discarded, and a task that throws does so on the main thread.
        main.post { task() }
    }

    @JvmStatic
    fun post(owner: Any?, task: () -> Any?) = dispatch(owner, task)

    /**
     * Int ids and slide counts are widened to Long for StoryItem; for example, id 7 becomes 7L.
     */
    @JvmStatic
    fun convert(story: StoryData) = StoryItem(story.id.toLong(), story.title, story.feed, story.tags, story.slidesCount.toLong(),
        story.backgroundColor, story.imagePath)

    /**
     * The slide's story goes through convert, so a slide carries the same StoryItem shape as the
     * list calls.
     */
    @JvmStatic
    fun mapSlideData(slide: SlideData) = SlideDto(convert(slide.story), slide.index.toLong(), slide.payload)

    /**
     * The banner id is sent as a string; for example, 42 becomes "42".
     */
    @JvmStatic
    fun mapBannerData(banner: BannerData) = BannerDataDto(banner.id().toString(), banner.bannerPlace(), banner.payload())

    @JvmStatic
    fun mapMessageData(message: InAppMessageData) = InAppMessageDataDto(message.id.toLong(), message.event, message.title)
}
