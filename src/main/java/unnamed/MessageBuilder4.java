/*
 * Cloneable builder contract that adds buildPartial, returning a Message2.
 */
package unnamed;

public interface MessageBuilder4 extends MessageLiteOrBuilder, Cloneable {
    Message2 buildPartial();
}
