/*
 * Gathers elements in inherited storage and returns them as a frozen list, marking that storage as
 * shared.
 */
package unnamed;

public final class ArrayListBuilder extends ListBuilder {
	@Override
	public final ListBuilder add(Object element) {
		addElement(element);
		return this;
	}

	public final FrozenList build() {
		shared = true;
		Object[] elements = this.elements;
		return FrozenLists.wrap(size, elements);
	}

	public ArrayListBuilder(int initialCapacity) {
		super(initialCapacity);
	}
}
