/*
 * When type is 0, supports reports whether a class extends GeneratedMessageLite, and resolve
 * builds that class's MessageInfo from its default instance. Any other type supports nothing, and
 * resolve throws IllegalStateException. The shared instance uses type 0.
 */
package unnamed;

public final class MessageInfoFactory2 implements ServiceLookup {
   public static final MessageInfoFactory2 instance = new MessageInfoFactory2(0);
   public final int type;

   public MessageInfoFactory2(int type) {
      this.type = type;
   }

   @Override
   public final MessageInfo resolve(Class clazz) {
      switch (this.type) {
         case 0:
            if (!GeneratedMessageLite.class.isAssignableFrom(clazz)) {
               String className = clazz.getName();
               // A non-message class is rejected with its name in the error, before any reflective
               // lookup is tried.
               throw new IllegalArgumentException(String.valueOf(className).length() != 0 ? "Unsupported message type: ".concat(className) : new String("Unsupported message type: "));
            }

            try {
               MessageInfo info = (MessageInfo)GeneratedMessageLite.getDefaultInstance(clazz.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
               return info;
            } catch (Exception e) {
               String className = String.valueOf(clazz.getName());
               throw new RuntimeException(className.length() != 0 ? "Unable to get message info for ".concat(className) : new String("Unable to get message info for "), e);
            }
         default:
            throw new IllegalStateException("This should never be called.");
      }
   }

   @Override
   public final boolean supports(Class clazz) {
      switch (this.type) {
         case 0:
            return GeneratedMessageLite.class.isAssignableFrom(clazz);
         default:
            return false;
      }
   }
}
