/*
 * Forwards each story widget event by posting a `WidgetEventTask` to the owner's target. The task
 * carries the slide data, the map and the owner.
 */
package unnamed;

import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData;
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryWidgetCallback;

import java.util.Map;

public final class WidgetEventForwarder implements StoryWidgetCallback {
    public final WidgetHost owner;

    public WidgetEventForwarder(WidgetHost owner) {
        this.owner = owner;
    }

    @Override
    public final void widgetEvent(SlideData data, String jsonObject, Map map) {
        ViewDispatcher.post(this.owner.target, new WidgetEventTask(data, map, this.owner));
    }
}
