/*
 * Fixed-size, random-access list over an Element array, with a parallel int array stored beside
 * it. Lookups reject non-Element arguments before handing the search to the base class.
 */
package unnamed;

import java.util.RandomAccess;

public final class ElementList extends AbstractElementList implements RandomAccess {
    public final Element[] elements;
    public final int[] indices;

    public ElementList(Element[] elements, int[] indices) {
        super(0);
        this.elements = elements;
        this.indices = indices;
    }

    @Override
    public final boolean contains(Object obj) {
        // Any non-Element argument, null included, gives false without reaching the base search.
        return !(obj instanceof Element) ? false : super.contains((Element) obj);
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final Object get(int i) {
        return this.elements[i];
    }

    @Override
    public final int indexOf(Object obj) {
        // Returns -1 for any non-Element, null included, as the List contract requires for an
        // absent item.
        return !(obj instanceof Element) ? -1 : super.indexOf((Element) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof Element) ? -1 : super.lastIndexOf((Element) obj);
    }
}
