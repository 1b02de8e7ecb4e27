/*
 * Relays a story-show request to the widget host by dispatching a task on the host's binding that
 * carries the story data and the host.
 */
package unnamed;

import com.galvevo.sdk.stories.outercallbacks.common.reader.ShowStoryAction;
import com.galvevo.sdk.stories.outercallbacks.common.reader.ShowStoryCallback;
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData;

public final class StoryCallbackAdapter implements ShowStoryCallback {
    public final WidgetHost host;

    public StoryCallbackAdapter(WidgetHost host) {
        this.host = host;
    }

    @Override
    public void showStory(StoryData storyData, ShowStoryAction showStoryAction) {
        ViewDispatcher.dispatch(host.binding, new ShowStoryTask(storyData, host));
    }
}
