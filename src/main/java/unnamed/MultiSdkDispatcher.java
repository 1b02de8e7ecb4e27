/*
 * One class implements many callback interfaces, and the kind fixed at construction picks the
 * branch each method takes; any kind a method does not name falls to that method's default branch.
 * Kinds 1 to 5 handle Tink XAES-GCM keys: 2 and 3 write and read parameter templates, 4 and 5
 * write and read key data, and 1 turns key data into a primitive. The default branches do the same
 * for XChaCha20-Poly1305. Kinds 14, 15 and 18 route to AppMetrica helpers, and the SQLite and
 * Throwable checks ignore kind entirely.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;
import android.view.WindowInsets;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.json.JSONObject;

public final class MultiSdkDispatcher implements KeyFactory, KeySerializer, TagMatcher, ValueMapper, KeyTemplateProvider,
        io.appmetrica.analytics.impl.i6, FunctionWithThrowable,
        io.appmetrica.analytics.impl.jn, io.appmetrica.analytics.impl.zo {
    /**
     * Set once and read by every switch below. Each number appears in only one method, so the
     * value must match the interface the instance is used through, or that method quietly takes
     * its default branch.
     */
    public final int kind;

    public MultiSdkDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Static accessor for the platform's shared consumed-insets constant; it does not depend on
     * kind.
     */
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    @Override
    public final JSONObject a(JSONObject first, JSONObject second) {
        // Kind 18 merges the two objects through one helper, and any other kind through another.
        switch (this.kind) {
            case 18:
                return io.appmetrica.analytics.impl.wo.a(first, second);
            default:
                return io.appmetrica.analytics.impl.xo.a(first, second);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 14 expects an Activity, 15 a SubscriptionManager, and every other kind an
        // ActivityManager; a mismatched argument fails with ClassCastException.
        switch (this.kind) {
            case 14:
                return io.appmetrica.analytics.impl.gn.b((Activity) obj);
            case 15:
                return io.appmetrica.analytics.impl.ol.b((SubscriptionManager) obj);
            default:
                return io.appmetrica.analytics.impl.u2.b((ActivityManager) obj);
        }
    }

    @Override
    public final MultiHandler serializeParameters(KeyParameters keyParameters) throws GeneralSecurityException {
        // Kind 2 handles XAES-GCM parameters, and any other kind casts to XChaCha20-Poly1305
        // parameters, so a mismatched parameters object fails at the cast.
        switch (this.kind) {
            // The template's value is a serialized key format holding only a params message with
            // the salt size, and the variant becomes the output prefix type; for example, salt
            // size 12 yields format params carrying 12.
            case 2: {
                XAesGcmParameters xAesGcmParameters = (XAesGcmParameters) keyParameters;
                KeyTemplateBuilder newBuilder = KeyTemplate.newBuilder();
                newBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
                MessageBuilder2 formatBuilder = XAesGcmKeyFormat.newBuilder();
                MessageBuilder2 paramsBuilder = XAesGcmParamsProto.newBuilder();
                int saltSize = xAesGcmParameters.saltSize;
                // Each builder is made mutable before its instance is written to, because the
                // setters act on that instance directly.
                paramsBuilder.ensureMutable();
                XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.instance, saltSize);
                XAesGcmParamsProto xAesGcmParamsProto = (XAesGcmParamsProto) paramsBuilder.build();
                formatBuilder.ensureMutable();
                XAesGcmKeyFormat.setParams((XAesGcmKeyFormat) formatBuilder.instance, xAesGcmParamsProto);
                newBuilder.setValue(((XAesGcmKeyFormat) formatBuilder.build()).toByteString());
                newBuilder.setOutputPrefixType(XAesGcmVariantConverter.toProto(xAesGcmParameters.variant));
                return MultiHandler.wrap((KeyTemplate) newBuilder.build());
            }
            // The XChaCha20-Poly1305 format has no tunable fields, so the empty default format is
            // serialized and only the variant varies.
            default: {
                XChaCha20Poly1305Parameters xChaCha20Poly1305Parameters = (XChaCha20Poly1305Parameters) keyParameters;
                KeyTemplateBuilder newBuilder2 = KeyTemplate.newBuilder();
                newBuilder2.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
                newBuilder2.setValue(XChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString());
                newBuilder2.setOutputPrefixType(XChaCha20Poly1305VariantConverter.toProto(xChaCha20Poly1305Parameters.variant));
                return MultiHandler.wrap((KeyTemplate) newBuilder2.build());
            }
        }
    }

    @Override
    public final KeyParameters parseParameters(MultiHandler multiHandler) throws GeneralSecurityException {
        switch (this.kind) {
            // Kind 3 reads what kind 2 writes: type URL check, format parse, version check, then
            // salt size and variant back into parameters.
            case 3: {
                KeyTemplate keyTemplate = (KeyTemplate) multiHandler.secondary;
                if (!keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                    // A wrong type URL is an argument error, while bad content throws
                    // GeneralSecurityException.
                    throw new IllegalArgumentException("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: " + keyTemplate.getTypeUrl());
                }
                XAesGcmKeyFormat keyFormat;
                try {
                    // Parsed with an empty extension registry; malformed bytes are rethrown as
                    // GeneralSecurityException with the parse failure as cause.
                    keyFormat = XAesGcmKeyFormat.parseFrom(keyTemplate.getValue(), ExtensionRegistry.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
                }
                // Only format version 0 is understood, and any other number is rejected rather
                // than interpreted.
                if (keyFormat.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 parameters are accepted");
                }
                KeyEncoding variant = XAesGcmVariantConverter.fromProto(keyTemplate.getOutputPrefixType());
                return XAesGcmParameters.create(keyFormat.getParams().getSaltSize(), variant);
            }
            default: {
                KeyTemplate keyTemplate2 = (KeyTemplate) multiHandler.secondary;
                if (!keyTemplate2.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: " + keyTemplate2.getTypeUrl());
                }
                XChaCha20Poly1305KeyFormat keyFormat2;
                try {
                    keyFormat2 = XChaCha20Poly1305KeyFormat.parseFrom(keyTemplate2.getValue(), ExtensionRegistry.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e2);
                }
                if (keyFormat2.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 parameters are accepted");
                }
                KeyEncoding variant2 = XChaCha20Poly1305VariantConverter.fromProto(keyTemplate2.getOutputPrefixType());
                return new XChaCha20Poly1305Parameters(variant2);
            }
        }
    }

    @Override
    public final CoroutineUtils parseKey(KeyData keyData) throws GeneralSecurityException {
        // The descriptor cast happens before the switch, so every kind needs this descriptor type.
        KeyDataDescriptor keyDataDescriptor = (KeyDataDescriptor) keyData;
        switch (this.kind) {
            // Kind 5 rebuilds key data from stored bytes: the type URL, version 0 and a 32-byte
            // key are required before the salt size and variant are restored; a 16-byte key value,
            // for example, fails the size check.
            case 5:
                if (!keyDataDescriptor.typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
                }
                try {
                    XAesGcmKey xAesGcmKey = XAesGcmKey.parseFrom(keyDataDescriptor.value, ExtensionRegistry.getEmptyRegistry());
                    if (xAesGcmKey.getVersion() != 0) {
                        // Thrown inside the try but not caught there, since only protobuf parse
                        // errors are mapped below, so it reaches the caller unchanged.
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    if (xAesGcmKey.getKeyValue().size() != 32) {
                        throw new GeneralSecurityException("Only 32 byte key size is accepted");
                    }
                    KeyEncoding variant = XAesGcmVariantConverter.fromProto(keyDataDescriptor.encoding);
                    XAesGcmParameters parameters = XAesGcmParameters.create(xAesGcmKey.getParams().getSaltSize(), variant);
                    byte[] keyBytes = xAesGcmKey.getKeyValue().toByteArray();
                    // The key bytes are copied into a new wrapper, and the stored id requirement
                    // is passed through as is.
                    return XAesGcmKeyData.create(parameters, new KeySalt(ByteStringWrapper.copyFrom(keyBytes), 23), keyDataDescriptor.idRequirement);
                } catch (InvalidProtocolBufferException unused) {
                    throw new GeneralSecurityException("Parsing XAesGcmKey failed");
                }
            default:
                if (!keyDataDescriptor.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
                }
                try {
                    // Same sequence as kind 5 but without a parameters message: version 0 is
                    // required, and the variant comes from the descriptor's encoding.
                    XChaCha20Poly1305Key chaChaKey = XChaCha20Poly1305Key.parseFrom(keyDataDescriptor.value, ExtensionRegistry.getEmptyRegistry());
                    if (chaChaKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeyEncoding variant2 = XChaCha20Poly1305VariantConverter.fromProto(keyDataDescriptor.encoding);
                    byte[] keyBytes2 = chaChaKey.getKeyValue().toByteArray();
                    return XChaCha20Poly1305KeyData.create(variant2, new KeySalt(ByteStringWrapper.copyFrom(keyBytes2), 23), keyDataDescriptor.idRequirement);
                } catch (InvalidProtocolBufferException unused2) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
        }
    }

    @Override
    public final Object getPrimitiveFromKey(CoroutineUtils coroutineUtils) throws GeneralSecurityException {
        switch (this.kind) {
            // Kind 1 turns XAES-GCM key data into a primitive; the salt size must lie in 8 to 12
            // inclusive, so 8 and 12 pass while 7 or 13 throw.
            case 1: {
                XAesGcmKeyData xAesGcmKeyData = (XAesGcmKeyData) coroutineUtils;
                int saltSize = xAesGcmKeyData.parameters.saltSize;
                if (saltSize < 8 || saltSize > 12) {
                    throw new GeneralSecurityException("invalid salt size");
                }
                return new XAesGcmKeyPrimitive(((ByteStringWrapper) xAesGcmKeyData.keyHolder.value).toByteArray(), xAesGcmKeyData.salt, xAesGcmKeyData.parameters.saltSize);
            }
            default: {
                XChaCha20Poly1305KeyData xChaCha20Poly1305KeyData = (XChaCha20Poly1305KeyData) coroutineUtils;
                // Probing the cipher factory decides the implementation. If no cipher can be
                // created, a fallback entry is built from the raw key and salt bytes; otherwise a
                // second cipher is created to hand its provider to the primitive.
                try {
                    EngineFactory.newCipher();
                } catch (GeneralSecurityException unused) {
                    return new KeyManagerEntry(4, ((ByteStringWrapper) xChaCha20Poly1305KeyData.keyHolder.value).toByteArray(), xChaCha20Poly1305KeyData.salt.toByteArray());
                }
                Cipher newCipher = EngineFactory.newCipher();
                return new XChaCha20Poly1305KeyPrimitive(((ByteStringWrapper) xChaCha20Poly1305KeyData.keyHolder.value).toByteArray(), xChaCha20Poly1305KeyData.salt.toByteArray(), newCipher.getProvider());
            }
        }
    }

    @Override
    public final boolean a(SQLiteDatabase database) {
        // This check and the Throwable check below delegate directly and ignore kind.
        return io.appmetrica.analytics.impl.sk.a(database);
    }

    @Override
    public final boolean a(Throwable th) {
        return io.appmetrica.analytics.impl.f2.a(th);
    }

    @Override
    public final KeyDataDescriptor serializeKey(CoroutineUtils coroutineUtils) throws GeneralSecurityException {
        switch (this.kind) {
            // Kind 4 reverses kind 5: the key bytes and a params message with the salt size are
            // packed into a key proto and serialized. The result is labeled with the type URL, the
            // symmetric key type, the output prefix from the variant and the id requirement.
            case 4: {
                XAesGcmKeyData xAesGcmKeyData = (XAesGcmKeyData) coroutineUtils;
                MessageBuilder2 keyBuilder = XAesGcmKey.newBuilder();
                byte[] keyBytes = ((ByteStringWrapper) xAesGcmKeyData.keyHolder.value).toByteArray();
                // Copies the whole key array, offset 0 to its length, into a new byte string.
                ByteString2 keyValue = ByteString3.copyFrom(keyBytes, 0, keyBytes.length);
                keyBuilder.ensureMutable();
                XAesGcmKey.setKeyValue((XAesGcmKey) keyBuilder.instance, keyValue);
                MessageBuilder2 paramsBuilder = XAesGcmParamsProto.newBuilder();
                XAesGcmParameters parameters = xAesGcmKeyData.parameters;
                int saltSize = parameters.saltSize;
                paramsBuilder.ensureMutable();
                XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.instance, saltSize);
                XAesGcmParamsProto xAesGcmParamsProto = (XAesGcmParamsProto) paramsBuilder.build();
                keyBuilder.ensureMutable();
                XAesGcmKey.setParams((XAesGcmKey) keyBuilder.instance, xAesGcmParamsProto);
                ByteString2 serializedKey = ((XAesGcmKey) keyBuilder.build()).toByteString();
                OutputPrefixType outputPrefixType = XAesGcmVariantConverter.toProto(parameters.variant);
                Integer idRequirement = xAesGcmKeyData.idRequirement;
                return KeyDataDescriptor.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", serializedKey, KeyManagementType.SYMMETRIC, outputPrefixType, idRequirement);
            }
            // The XChaCha20-Poly1305 key carries only its key value; the variant travels
            // separately as the output prefix type.
            default: {
                XChaCha20Poly1305KeyData xChaCha20Poly1305KeyData = (XChaCha20Poly1305KeyData) coroutineUtils;
                MessageBuilder2 keyBuilder2 = XChaCha20Poly1305Key.newBuilder();
                byte[] keyBytes2 = ((ByteStringWrapper) xChaCha20Poly1305KeyData.keyHolder.value).toByteArray();
                ByteString2 keyValue2 = ByteString3.copyFrom(keyBytes2, 0, keyBytes2.length);
                keyBuilder2.ensureMutable();
                XChaCha20Poly1305Key.setKeyValue((XChaCha20Poly1305Key) keyBuilder2.instance, keyValue2);
                ByteString2 serializedKey2 = ((XChaCha20Poly1305Key) keyBuilder2.build()).toByteString();
                OutputPrefixType outputPrefixType2 = XChaCha20Poly1305VariantConverter.toProto(xChaCha20Poly1305KeyData.parameters.variant);
                Integer idRequirement2 = xChaCha20Poly1305KeyData.idRequirement;
                return KeyDataDescriptor.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", serializedKey2, KeyManagementType.SYMMETRIC, outputPrefixType2, idRequirement2);
            }
        }
    }
}
