/*
 * Holds view sizing and layout settings. Every size starts at Integer.MAX_VALUE, and spacing,
 * padding and margin all begin as the same DEFAULT list.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class ViewConfig {
    final public int minWidth = Integer.MAX_VALUE;
    final public int minHeight = Integer.MAX_VALUE;
    final public int maxWidth = Integer.MAX_VALUE;
    final public int maxHeight = Integer.MAX_VALUE;
    public int width = Integer.MAX_VALUE;
    public int height = Integer.MAX_VALUE;
    public boolean dirty = true;

    public final ImmutableLists defaultSpacing = ImmutableList.DEFAULT;

    public final ImmutableLists spacing = defaultSpacing;

    public final int minSize = Integer.MAX_VALUE;
    public final int maxSize = Integer.MAX_VALUE;
    public final ImmutableLists padding = spacing;

    public final Gravity gravity = Gravity.DEFAULT;
    public ImmutableLists margin = padding;

    public int flags = 0;

    public final HashMap attributes = new HashMap();
    public final HashSet listeners = new HashSet();

    /**
     * Stores the new size and marks the config dirty; it returns this so calls can be chained.
     */
    public ViewConfig setSize(int width, int height) {
        this.width = width;
        this.height = height;
        dirty = true;
        return this;
    }

}
