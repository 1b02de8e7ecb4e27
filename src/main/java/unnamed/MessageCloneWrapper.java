/*
 * Builder wrapper for a GeneratedMessageLite: clone returns a copy through cloneBuilder, and the
 * default instance is the inherited defaultInstance cast back.
 */
package unnamed;

public final class MessageCloneWrapper extends MessageBuilder2 implements MessageLite {
   public MessageCloneWrapper(GeneratedMessageLite message) {
      super(message);
   }

   @Override
   public final Object clone() {
      return cloneBuilder();
   }

   @Override
   public final GeneratedMessageLite getDefaultInstanceForType() {
      return (GeneratedMessageLite) defaultInstance;
   }
}
