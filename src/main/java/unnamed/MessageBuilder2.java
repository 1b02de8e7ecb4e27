/*
 * Builder over a copy-on-write message: it starts from a fresh mutable instance of an immutable
 * default, setters write to that instance, and buildPartial freezes it in place and returns it.
 * After a freeze, ensureMutable swaps in a mutable copy merged from the frozen one. Callers must
 * call ensureMutable before every direct write to instance, or they would change a message already
 * handed out.
 */
package unnamed;

public abstract class MessageBuilder2 implements MessageLite, Cloneable {
    public final AliasRegistry defaultInstance;
    public AliasRegistry instance;

    public MessageBuilder2(AliasRegistry aliasRegistry) {
        this.defaultInstance = aliasRegistry;
        if (aliasRegistry.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = this.defaultInstance.newMutableInstance();
    }

    public static void mergeInto(Object obj, Object obj2) {
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.schemaFor(obj.getClass()).mergeFrom(obj, obj2);
    }

    public final AliasRegistry build() {
        AliasRegistry p = buildPartial();
        // build runs the initialization check on buildPartial's result and throws if it fails.
        if (!AliasRegistry.isInitialized(p, true)) {
            throw new MessageNotInitializedException();
        }
        return p;
    }

    public final AliasRegistry buildPartial() {
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        AliasRegistry p = this.instance;
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.schemaFor(p.getClass()).makeImmutable(p);
        p.markImmutable();
        return this.instance;
    }

    public final MessageBuilder2 copy() {
        MessageBuilder2 builder = this.defaultInstance.newBuilderForType();
        // The copy shares this builder's frozen instance; the first later edit on either builder
        // copies it first.
        builder.instance = buildPartial();
        return builder;
    }

    // Replaces a frozen instance with a mutable copy before it is changed
    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            AliasRegistry r = this.defaultInstance.newMutableInstance();
            mergeInto(r, this.instance);
            this.instance = r;
        }
    }

    public final void mergeFrom(AliasRegistry aliasRegistry) {
        // Merging the default instance itself does nothing and avoids an unneeded copy.
        if (this.defaultInstance.equals(aliasRegistry)) {
            return;
        }
        ensureMutable();
        mergeInto(this.instance, aliasRegistry);
    }
}
